/*
 * Immutable game entry whose gifts list may be null, unlike the other list and string fields, so
 * readers must handle a missing list.
 */
package com.a3733.gamebox.bean

data class HysBeanGame(
    val id: Int,
    val title: String,
    val subtitle: String,
    val type: List<String>,
    val score10: Double,
    val totaldown: String,
    val version: String,
    val yxftitle: String,
    val titlepic: String,
    val gifts: List<HysBeanGift>?
)
