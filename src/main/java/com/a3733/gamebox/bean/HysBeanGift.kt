package com.a3733.gamebox.bean

/**
 * 礼包数据实体
 */
data class HysBeanGift(
    val id: String,        // 礼包ID
    val gameId: Int,       // 游戏ID
    val gameName: String,  // 游戏名称
    val giftName: String,  // 礼包名称
    val giftDesc: String,  // 礼包描述
    val giftCode: String,  // 兑换码
    val expireDate: String = "", // 兑换码有效期（可选）
    val iconUrl: String = "" // 礼包图标URL（可选）
)
