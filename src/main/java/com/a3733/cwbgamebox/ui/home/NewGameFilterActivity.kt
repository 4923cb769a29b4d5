/*
 * Shows a header with three buttons that close the screen, open search or open the app manager.
 * init calls initView, which styles the toolbar and pushes the title layout down by the status bar
 * height. It then wires each button through RxViewUtils to a private companion function that
 * receives the activity explicitly. start and launch both open the screen through ActivityUtils
 * with no extras.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.view.View

import cn.luhaoming.libraries.util.ActivityUtils
import cn.luhaoming.libraries.util.DisplayUtils
import cn.luhaoming.libraries.util.ViewUtil

import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.databinding.ActivityNewGameFilterBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.util.RxViewUtils
import com.hys.ios.app.R

/**
 * 新游筛选
 */
class NewGameFilterActivity : BaseVBTabActivity<ActivityNewGameFilterBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_new_game_filter
    }

    /**
     * The screen is started without extras, so there is nothing to read.
     */
    override fun parseIntent() {
    }

    override fun init() {
        initView()
    }

    override fun getActName(): String {
        return "新游"
    }

    fun initView() {
        applyToolbarStyle()
        setToolbarLineViewVisibility(View.GONE)

        // The title layout is sized from the height returned by DisplayUtils.getStatusBarHeight, so
        // the header lines up with the system bar area.
        val titleBarHeight = DisplayUtils.getStatusBarHeight(resources)
        ViewUtil.addTopOffset(binding.titleLayout, titleBarHeight)

        // Each lambda passes this activity to a companion handler; the click payload o goes
        // unused.
        RxViewUtils.setOnClick(binding.ivBack) { o: Any? -> onBackClick(this, o) }
        RxViewUtils.setOnClick(binding.ivSearch) { o: Any? -> onSearchClick(this, o) }
        RxViewUtils.setOnClick(binding.ivMineGame) { o: Any? -> onMineGameClick(this, o) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // start only delegates, so the two entry points behave the same.
            launch(context)
        }

        @JvmStatic
        fun launch(context: Context) {
            ActivityUtils.startActivity(context, Intent(context, NewGameFilterActivity::class.java))
        }

        @JvmStatic
        private fun onBackClick(activity: NewGameFilterActivity, o: Any?) {
            // The back button only finishes this activity; it opens no other screen.
            activity.finish()
        }

        @JvmStatic
        private fun onSearchClick(activity: NewGameFilterActivity, o: Any?) {
            // Search starts from this screen's activity, with null as its second argument.
            SearchActivity.start(activity.activity, null)
        }

        @JvmStatic
        private fun onMineGameClick(activity: NewGameFilterActivity, o: Any?) {
            // Opens the app manager, NewAppManagerActivity, on its first page (index 0).
            activity.startActivity(Intent(activity, NewAppManagerActivity::class.java).putExtra("index", 0))
        }
    }
}
