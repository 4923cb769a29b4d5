package com.a3733.gamebox.bean

/**
 * 用户实体
 * password：登录时的密码
 * createTime：账号创建时间（时间戳）
 */
data class HysUser(
    val username: String,
    val password: String,
    val createTime: Long = System.currentTimeMillis()
)
