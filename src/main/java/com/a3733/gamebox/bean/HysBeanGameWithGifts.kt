/*
 * Immutable game summary with a non-null gift list and ids kept as strings.
 */
package com.a3733.gamebox.bean

data class HysBeanGameWithGifts(
    val gameId: String,
    val gameName: String,
    val gameIcon: String,
    val gifts: List<HysBeanGift>
)
