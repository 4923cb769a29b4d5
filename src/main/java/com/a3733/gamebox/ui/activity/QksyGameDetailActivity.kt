/*
 * Shows one game's details, looked up by the game_id intent extra, and lets a logged-in user claim
 * a redeem code for it. The claim button reads three states from the user manager. If the user is
 * not logged in, a tap opens the login screen. If a code is already claimed, a tap reopens the
 * saved code in the result dialog. Otherwise a tap disables the button, waits two seconds on the
 * main-thread handler, then makes a code locally, stores it with addClaimedCode and shows it.
 * onDestroy removes the handler's pending callbacks, and onResume refreshes the button only while
 * no claim is in progress.
 */
package com.a3733.gamebox.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import com.a3733.gamebox.R
import com.a3733.gamebox.bean.HysBeanGame
import com.a3733.gamebox.manager.HysGameDataManager
import com.a3733.gamebox.manager.HysUserManager
import com.bumptech.glide.Glide

import java.util.UUID

/**
 * 游戏详情页面
 * 展示游戏信息和领取功能
 */
class QksyGameDetailActivity : QksyBaseActivity() {

    // 控件引用
    private lateinit var ivGameIcon: ImageView
    private lateinit var tvGameTitle: TextView
    private lateinit var tvGameSubtitle: TextView
    private lateinit var tvCategory: TextView
    private lateinit var ratingBar: RatingBar
    private lateinit var tvDownloadCount: TextView
    private lateinit var tvVersion: TextView
    private lateinit var tvDescription: TextView
    private lateinit var btnClaimNow: Button

    // 用户管理器
    private lateinit var userManager: HysUserManager

    /**
     * If the extra is missing, this keeps its initial value, and the claim checks and storage
     * still run under that id.
     */
    private var gameId: String = ""

    /**
     * It is bound to the main looper so that the delayed claim completion updates views on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_detail_qksy)

        userManager = HysUserManager(this)

        setupToolbar("免费领号", true)
        // The views must be bound before loadGameDetails and updateClaimButton use them, and
        // loadGameDetails must set gameId before updateClaimButton checks it.
        bindViews()
        loadGameDetails()
        setupClaimButton()
        updateClaimButton()
    }

    private fun bindViews() {
        ivGameIcon = findViewById(R.id.iv_game_detail_icon_qksy)
        tvGameTitle = findViewById(R.id.tv_game_detail_title_qksy)
        tvGameSubtitle = findViewById(R.id.tv_game_detail_subtitle_qksy)
        tvCategory = findViewById(R.id.tv_category_qksy)
        ratingBar = findViewById(R.id.rating_bar_qksy)
        tvDownloadCount = findViewById(R.id.tv_download_count_qksy)
        tvVersion = findViewById(R.id.tv_version_qksy)
        tvDescription = findViewById(R.id.tv_game_description_qksy)
        btnClaimNow = findViewById(R.id.btn_claim_now_qksy)
    }

    /**
     * It returns early when the extra is missing or no game has a matching id, leaving the
     * layout's own texts in place. The title set here is later reused for the code prefix and the
     * result dialog.
     */
    private fun loadGameDetails() {
        // 从 Intent 中获取游戏 ID
        gameId = intent.getStringExtra("game_id") ?: return

        // 从数据管理器获取游戏信息
        val hysGame = findGameById(gameId) ?: return

        // 显示游戏信息
        tvGameTitle.text = hysGame.title
        tvGameSubtitle.text = hysGame.subtitle
        tvCategory.text = hysGame.type.joinToString(" ")
        // score10 is halved for the star bar, so a score of 8 shows 4 stars; the raw score10 goes
        // into tv_size_qksy with a 分 suffix.
        ratingBar.rating = (hysGame.score10 / 2).toFloat()
        tvDownloadCount.text = "${hysGame.totaldown}"
        findViewById<TextView>(R.id.tv_size_qksy).text = "${hysGame.score10}分"
        tvVersion.text = "${hysGame.version}"
        tvDescription.text = hysGame.yxftitle

        Glide.with(this)
            .load(hysGame.titlepic)
            .placeholder(android.R.drawable.ic_menu_gallery)
            .into(ivGameIcon)
    }

    override fun onResume() {
        super.onResume()
        // Back from the login screen the button shows the new state; a claim in progress keeps
        // its disabled button.
        if (btnClaimNow.isEnabled) {
            updateClaimButton()
        }
    }

    override fun onDestroy() {
        // A claim still pending when the screen closes is dropped with it.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setupClaimButton() {
        btnClaimNow.setOnClickListener {
            Log.d("QksyGameDetail", "Button clicked, currentGameId: $gameId, isLoggedIn: ${userManager.isLoggedIn()}")
            if (!userManager.isLoggedIn()) {
                val intent = Intent(this, HysLoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }

            // A stored code is shown again instead of claiming twice. If getClaimedCode returns
            // null here, the tap does nothing.
            if (userManager.hasClaimedCode(gameId)) {
                Log.d("QksyGameDetail", "Already claimed, showing dialog")
                val code = userManager.getClaimedCode(gameId) ?: return@setOnClickListener
                showClaimResultDialog(tvGameTitle.text.toString(), code, true)
                return@setOnClickListener
            }

            Log.d("QksyGameDetail", "Not claimed yet, performing fake claim")
            simulateClaim()
        }
    }

    /**
     * Every branch leaves the button enabled. Only simulateClaim disables it, and onResume relies
     * on that to skip a claim in progress.
     */
    private fun updateClaimButton() {
        val newText: String
        val newEnabled: Boolean

        if (!userManager.isLoggedIn()) {
            newText = "请先登录"
            // Enabled, so that a tap opens the login screen.
            newEnabled = true
        } else if (userManager.hasClaimedCode(gameId)) {
            newText = "已领取"
            newEnabled = true
        } else {
            newText = "立即领取"
            newEnabled = true
        }

        btnClaimNow.isEnabled = newEnabled
        btnClaimNow.text = newText
    }

    private fun simulateClaim() {
        btnClaimNow.isEnabled = false
        btnClaimNow.text = "领取中..."

        // The 2000 ms wait is posted rather than blocking the thread. If the activity is destroyed
        // first, onDestroy removes this callback and no code is saved.
        handler.postDelayed({
            onClaimComplete()
        }, 2000)
    }

    /**
     * The title is read back from the TextView, so the prefix and the dialog use whatever text the
     * view holds.
     */
    private fun onClaimComplete() {
        val gameTitle = tvGameTitle.text.toString()
        val fakeCode = generateRedeemCode(gameTitle)

        userManager.addClaimedCode(gameId, fakeCode)
        Log.d("QksyGameDetail", "Code saved: $fakeCode for game: $gameId")

        showClaimResultDialog(gameTitle, fakeCode, false)

        btnClaimNow.isEnabled = true
        btnClaimNow.text = "已领取"
    }

    /**
     * Four fixed titles map to their own prefix, and any other title maps to GAME. The first 8
     * characters of a UUID string are the hex digits before its first hyphen, so the result is the
     * prefix plus 8 uppercase hex characters. For example, an unlisted title gives GAME followed
     * by something like 3F9A1C0B, 12 characters in all.
     */
    private fun generateRedeemCode(gameTitle: String): String {
        val prefix = when (gameTitle) {
            "王者荣耀" -> "WZRY"
            "原神" -> "YS"
            "和平精英" -> "HPJY"
            "英雄联盟手游" -> "LOLM"
            else -> "GAME"
        }

        val random = UUID.randomUUID().toString()
            .substring(0, 8)
            .uppercase()

        return "$prefix$random"
    }

    /**
     * A new dialog is built on each call. isAlreadyClaimed only changes the heading, and the same
     * code string is both displayed and copied.
     */
    private fun showClaimResultDialog(gameTitle: String, code: String, isAlreadyClaimed: Boolean) {
        val dialogBuilder = android.app.AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_claim_result_qksy, null)

        val tvResultTitle = dialogView.findViewById<TextView>(R.id.tv_result_title_qksy)
        val tvResultGameName = dialogView.findViewById<TextView>(R.id.tv_result_game_name_qksy)
        val tvResultCode = dialogView.findViewById<TextView>(R.id.tv_result_code_qksy)
        val btnCopyResult = dialogView.findViewById<Button>(R.id.btn_copy_result_qksy)
        val btnCloseResult = dialogView.findViewById<Button>(R.id.btn_close_result_qksy)

        tvResultGameName.text = gameTitle
        tvResultCode.text = code

        // The dialog is created before the listeners are set so that the close button can capture
        // and dismiss this instance.
        val dialog = dialogBuilder.setView(dialogView).create()

        val title = if (isAlreadyClaimed) "账号已领取" else "领取成功"
        tvResultTitle.text = title

        btnCopyResult.setOnClickListener {
            onCopyCodeClick(code)
        }

        btnCloseResult.setOnClickListener {
            dismissResultDialog(dialog)
        }

        dialog.show()
    }

    private fun onCopyCodeClick(code: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("兑换码", code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "兑换码已复制", Toast.LENGTH_SHORT).show()
    }

    private fun dismissResultDialog(dialog: android.app.AlertDialog) {
        dialog.dismiss()
    }

    private fun findGameById(gameId: String): HysBeanGame? {
        val allHysGames = HysGameDataManager.getGames(this)
        // It compares each game's id, converted to a string, against the extra and returns the
        // first match, or null when none matches.
        return allHysGames.find { it.id.toString() == gameId }
    }
}
