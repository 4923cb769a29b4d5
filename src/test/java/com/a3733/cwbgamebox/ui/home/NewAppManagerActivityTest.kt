/*
 * Checks under Robolectric the game manager screen's toolbar title, its five custom tab views and
 * the styling of the selected tab. It also checks the capped badge on the update tab and page
 * choice from the "index" extra. The helpers list the tabs and confirm that the pager's page and
 * every tab's style agree.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.a3733.gamebox.magic.SharedPreferMagic
import com.google.android.material.tabs.TabLayout
import com.hys.ios.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewAppManagerActivityTest {

    /**
     * Sets the class on the given intent so its extras survive, then runs the activity through
     * create, start and resume.
     */
    private fun start(intent: Intent = Intent()) = Robolectric.buildActivity(
        NewAppManagerActivity::class.java,
        intent.setClass(RuntimeEnvironment.getApplication(), NewAppManagerActivity::class.java)
    ).setup()

    private fun NewAppManagerActivity.tabs() = findViewById<TabLayout>(R.id.tabLayout).let { t ->
        (0 until t.tabCount).map { t.getTabAt(it)!! }
    }

    private fun TabLayout.Tab.text(id: Int) = customView!!.findViewById<TextView>(id)

    private fun assertSelected(a: NewAppManagerActivity, selected: Int) {
        assertEquals(selected, a.findViewById<ViewPager>(R.id.viewPager).currentItem)
        a.tabs().forEachIndexed { i, tab ->
            val title = tab.text(R.id.tabTitle)
            val on = i == selected
            // The selected title is 16 in size, bold and color_111111; every other tab is 15,
            // normal and color_7c.
            assertEquals(if (on) 16f else 15f, title.textSize, 0f)
            assertEquals(if (on) Typeface.BOLD else Typeface.NORMAL, title.typeface.style)
            assertEquals(a.getColor(if (on) R.color.color_111111 else R.color.color_7c), title.currentTextColor)
        }
    }

    @Test
    fun showsFiveStyledTabsOnTheDownloadPage() {
        val a = start().get()
        val page = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(a.getString(R.string.my_game), (page.getChildAt(0) as Toolbar).title.toString())
        val titles = listOf(R.string.playing, R.string.can_to_update, R.string.download, R.string.make_an_appointment, R.string.collection)
        assertEquals(titles.map(a::getString), a.tabs().map { it.text(R.id.tabTitle).text.toString() })
        // With no index extra the page opens on index 2, the download tab.
        assertSelected(a, 2)
        a.tabs()[4].view.performClick()
        // Idling the main looper lets the tab click's page change and restyling run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertSelected(a, 4)
        assertFalse(SharedPreferMagic.getInstance().shouldMarkAppManager())
    }

    @Test
    fun badgeOnTheUpdateTabIsCappedAndHiddenAtZero() {
        val a = start().get()
        fun badges() = a.tabs().map { tab ->
            tab.text(R.id.tvNumber).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        }
        a.updateTabBadge(7)
        // Only tab 1, the update tab, shows a number; every other tab's number view stays hidden.
        assertEquals(listOf(null, "7", null, null, null), badges())
        a.updateTabBadge(150)
        // Counts above 99 show as "99+", so 150 is capped.
        assertEquals(listOf(null, "99+", null, null, null), badges())
        a.updateTabBadge(0)
        assertEquals(List(5) { null }, badges())
    }

    @Test
    fun indexOutOfRangeStaysOnFirstPageAndNewIntentSwitches() {
        val c = start(Intent().putExtra("index", 9))
        // Index 9 lies outside the five tabs, so the screen falls back to page 0.
        assertSelected(c.get(), 0)
        // A later intent with index 3, delivered through onNewIntent, switches the existing
        // activity to that page.
        c.newIntent(Intent().putExtra("index", 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertSelected(c.get(), 3)
    }
}
