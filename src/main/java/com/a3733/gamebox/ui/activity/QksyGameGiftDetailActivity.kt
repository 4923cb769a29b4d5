/*
 * Shows one game's name, icon and gift list, found by the "game_id" string extra among the games
 * that HysGameDataManager.getGames returns. onCreate creates the user manager before
 * showGameGifts, because the gift adapter receives that same instance. initViews must run before
 * showGameGifts so the lateinit views are assigned before they are filled.
 */
package com.a3733.gamebox.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.QksyGameGiftDetailAdapter
import com.a3733.gamebox.bean.HysBeanGameWithGifts
import com.a3733.gamebox.manager.HysGameDataManager
import com.a3733.gamebox.manager.HysUserManager
import com.bumptech.glide.Glide

/**
 * 游戏礼包详情Activity
 */
class QksyGameGiftDetailActivity : QksyBaseActivity() {

    private lateinit var ivGameIcon: ImageView
    private lateinit var tvGameName: TextView
    private lateinit var rvGiftList: RecyclerView
    private lateinit var qksyUserManager: HysUserManager

    /**
     * Keeps its default value until showGameGifts reads the extra.
     */
    private var gameId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_gift_detail_qksy)

        qksyUserManager = HysUserManager(this)
        setupToolbar("游戏礼包", true)

        initViews()
        // If the extra is missing or matches no game, this leaves the name, icon and list
        // unfilled.
        showGameGifts()
        refreshUser()
    }

    private fun initViews() {
        ivGameIcon = findViewById(R.id.iv_game_icon_detail_qksy)
        tvGameName = findViewById(R.id.tv_game_name_detail_qksy)
        rvGiftList = findViewById(R.id.rv_gift_list_detail_qksy)
        rvGiftList.layoutManager = LinearLayoutManager(this)
    }

    private fun showGameGifts() {
        // The elvis return exits the whole method when the extra is absent, so nothing below runs.
        gameId = intent.getStringExtra("game_id") ?: return
        val gameWithGifts = getGameWithGifts(gameId) ?: return

        tvGameName.text = gameWithGifts.gameName
        
        Glide.with(this)
            .load(gameWithGifts.gameIcon)
            .placeholder(android.R.drawable.ic_menu_gallery)
            .into(ivGameIcon)

        // The gift list comes straight from the looked-up game, and the user manager created in
        // onCreate is shared with the adapter.
        val adapter = QksyGameGiftDetailAdapter(gameWithGifts.gifts, qksyUserManager)
        rvGiftList.adapter = adapter
    }

    private fun refreshUser() {
        qksyUserManager.isLoggedIn()
    }

    /**
     * Compares each id's string form with the extra, so id 15 matches "15" but not "015". With
     * duplicate ids the first match wins. A null gift list becomes an empty list.
     */
    private fun getGameWithGifts(gameId: String): HysBeanGameWithGifts? {
        val game = HysGameDataManager.getGames(this)
            .firstOrNull { it.id.toString() == gameId } ?: return null

        return HysBeanGameWithGifts(
            gameId = game.id.toString(),
            gameName = game.title,
            gameIcon = game.titlepic,
            gifts = game.gifts ?: emptyList()
        )
    }
}
