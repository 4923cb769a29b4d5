/*
 * Checks under Robolectric that the filter screen's title bar is padded by exactly the status bar
 * height. It also checks that the search, my games and back buttons open SearchActivity, open
 * NewAppManagerActivity at index 0, and finish the screen.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Looper
import android.view.View
import cn.luhaoming.libraries.util.DisplayUtils
import com.a3733.gamebox.ui.game.SearchActivity
import com.hys.ios.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewGameFilterActivityTest {

    @Test
    fun headerSitsBelowStatusBarAndItsButtonsWork() {
        val a = Robolectric.buildActivity(NewGameFilterActivity::class.java).setup().get()
        val statusBar = DisplayUtils.getStatusBarHeight(a.resources)
        // A zero height would let the padding check pass trivially, so it must be positive first.
        assertTrue(statusBar > 0)
        assertEquals(statusBar, a.findViewById<View>(R.id.titleLayout).paddingTop)
        fun click(id: Int) {
            a.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        click(R.id.ivSearch)
        // nextStartedActivity takes the intent off the queue, so the next check sees only what the
        // following click starts.
        assertEquals(SearchActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        click(R.id.ivMineGame)
        val mine = shadowOf(a).nextStartedActivity
        assertEquals(NewAppManagerActivity::class.java.name, mine.component!!.className)
        assertEquals(0, mine.getIntExtra("index", -1))
        click(R.id.ivBack)
        assertTrue(a.isFinishing)
    }
}
