/*
 * Shows five pages in a pager under a tab strip: playing, updatable, downloads, reservations and
 * favorites. The starting page comes from the "index" intent extra, which parseIntent reads and
 * which defaults to 2. onNewIntent reads it again when the instance is reused. Each tab gets a
 * custom view whose tabTitle is restyled by setTabStyle as selection changes. The update page
 * reports a count through a callback, and updateTabBadge shows it in the second tab's tvNumber.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter

import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.play.MyGameDownloadFragment
import com.a3733.cwbgamebox.ui.play.MyGameSubscribeFragment
import com.a3733.cwbgamebox.ui.play.MyGameUpdateFragment
import com.a3733.cwbgamebox.ui.play.PlayListFragment
import com.a3733.gamebox.databinding.ActivityNewAppManagerBinding
import com.a3733.gamebox.magic.SharedPreferMagic
import com.a3733.gamebox.ui.user.FavoriteGameFragment
import com.google.android.material.tabs.TabLayout
import com.hys.ios.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class NewAppManagerActivity : BaseVBTabActivity<ActivityNewAppManagerBinding>() {

    /**
     * Page to open, applied only when it is below the page count; with five pages, an index of 7
     * leaves the pager on its default page.
     */
    var index = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_new_app_manager
    }

    override fun parseIntent() {
        // With no extra, 2 selects the third page, downloads.
        index = intent.getIntExtra("index", 2)
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitleText(getString(R.string.my_game))
        setToolbarLineViewVisibility(View.GONE)
        applyToolbarStyle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the marked flag only when shouldMarkAppManager reports true, so later visits
        // skip the write.
        if (SharedPreferMagic.getInstance().shouldMarkAppManager()) {
            SharedPreferMagic.getInstance().setAppManagerMarked(true)
        }
        // Only selection changes restyle a tab; reselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabStyle(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The order of addItem calls fixes tab positions, and updateTabBadge hard-codes position
        // 1, so the update page must stay second.
        pagerAdapter = HMFragmentPagerAdapter(true, supportFragmentManager)
        pagerAdapter.addItem(PlayListFragment.getInstance(1, 1), getString(R.string.playing))
        // The fragment's callback hands its count straight to updateTabBadge for the second tab.
        pagerAdapter.addItem(MyGameUpdateFragment.getInstance(1, 2) { number ->
            updateTabBadge(number)
        }, getString(R.string.can_to_update))
        pagerAdapter.addItem(
            MyGameDownloadFragment.getInstance(1, 3),
            getString(R.string.download)
        )
        pagerAdapter.addItem(
            MyGameSubscribeFragment.getInstance(1, 4),
            getString(R.string.make_an_appointment)
        )
        pagerAdapter.addItem(FavoriteGameFragment(), getString(R.string.collection))
        // The loop below reads tabs by position, so it runs after setupTabs; a missing tab is
        // skipped by the null-safe calls.
        setupTabs()
        for (i in 0 until pagerAdapter.count) {
            val tab = tabLayout.getTabAt(i)
            tab?.setCustomView(R.layout.item_tab_app_manager)
            val tvTitle = tab?.customView?.findViewById<TextView>(R.id.tabTitle)
            tvTitle?.text = pagerAdapter.getPageTitle(i)
            // Only page 0 starts in the selected style here.
            setTabStyle(tab, i == 0)
        }

        if (pagerAdapter.count > index) {
            viewPager.currentItem = index
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance gets its page from the new intent, so parseIntent runs again before
        // switching pages.
        setIntent(intent)
        parseIntent()
        if (pagerAdapter.count > index) {
            viewPager?.currentItem = index
        }
    }

    /**
     * Selected tabs get 16sp bold text in color_111111, unselected ones 15sp normal text in
     * color_7c; a null tab, or a custom view without tabTitle, is left unchanged.
     */
    fun setTabStyle(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab == null) {
            return
        }

        val tvTitle = tab.customView?.findViewById<TextView>(R.id.tabTitle)
        if (tvTitle != null) {
            tvTitle.textSize = if (isSelect) 16f else 15f
            tvTitle.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
            tvTitle.setTextColor(activity.getColor(if (isSelect) R.color.color_111111 else R.color.color_7c))
        }
    }

    // 第二个标签（可更新）上的数量角标
    fun updateTabBadge(number: Int) {
        // The loop stops at position 1; with fewer than two tabs nothing changes.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (i == 1) {
                val tvNumber = tab?.customView?.findViewById<TextView>(R.id.tvNumber)
                if (tvNumber != null) {
                    // A count of 150 shows "99+", 5 shows "5"; 0 sets the text to "0" but the next
                    // line hides the view.
                    tvNumber.text = if (number > 99) "99+" else number.toString()
                    tvNumber.visibility = if (number > 0) View.VISIBLE else View.GONE
                }
                break
            }
        }
    }
}
