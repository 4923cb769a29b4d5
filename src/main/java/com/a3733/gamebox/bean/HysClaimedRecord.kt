/*
 * Holds one claimed code for a game with its claim time.
 */
package com.a3733.gamebox.bean

data class HysClaimedRecord(
    val gameId: String,
    val code: String,
    val claimTime: Long
)
