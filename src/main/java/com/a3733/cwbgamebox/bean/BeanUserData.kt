/*
 * Holds a user's membership, sign-in, game and registration fields.
 */
package com.a3733.cwbgamebox.bean

/**
 * Every field has a default (false, empty or 0), so no argument is required.
 */
data class BeanUserData(
    val is_money_card: Boolean = false, //月卡是否开通
    val is_svip: Boolean = false, //Svip是否开通
    val is_sign: Boolean = false, //是否签到
    val game_type: String = "",
    val game_id: String = "", //游戏id
    val reg_time_days: Int = 0, //距离注册时间天数
    val is_activate_svip: Boolean = false, //svip是否被激活
    val is_activate_money_card: Boolean = false //月卡是否激活
)
