/*
 * Robolectric tests of the app's start-up path. The launcher activity finishes and hands its
 * intent to HysMainActivity. The main screen's three bottom tabs each show exactly one fragment,
 * and two back presses exit. A recreated activity still has one fragment per tab, and a push ad
 * carried in the intent opens a web page. Each test builds activities through Robolectric and
 * idles the main looper so that posted fragment transactions run before visibility is checked.
 */
package com.a3733.gamebox


import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.a3733.gamebox.bean.BeanPushAd
import com.a3733.gamebox.ui.HysMainActivity
import com.a3733.gamebox.ui.LauncherActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensMainScreenWhoseTabsSwitchAndBackTwiceExits() {
        // The intent comes from the manifest's launcher entry; the !! fails the test at once if
        // the package declares no launchable activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // The launcher finishes during setup, so its only observable effect is the activity it
        // started.
        assertTrue(launcher.isFinishing)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(HysMainActivity::class.java.name, next.component!!.className)

        // The main screen is built from the launcher's own intent, so any extras the launcher adds
        // reach it exactly as they would on a device.
        val main = Robolectric.buildActivity(HysMainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = listOf(main.getHomeFragment(), main.getWelfareFragment(), main.getMineFragment())
        assertTrue(pages[0].isVisible)
        // The order 2, 3, 1 ends on the first tab again, so the last pass checks switching back to
        // a fragment that was already added and then hidden.
        for ((tab, page) in listOf(R.id.rbTab2 to pages[1], R.id.rbTab3 to pages[2], R.id.rbTab1 to pages[0])) {
            main.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            pages.forEach { assertEquals(it === page, it.isVisible) }
        }
        // After every tab has been shown, all three page instances are still attached to the
        // manager, so switching tabs hides and shows them rather than removing them.
        assertEquals(3, main.supportFragmentManager.fragments.count { it in pages })

        // The first back press only shows the exit toast; the second one finishes the activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_once_again), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun recreatedMainScreenKeepsOneFragmentPerTab() {
        val c = Robolectric.buildActivity(HysMainActivity::class.java).setup()
        c.get().findViewById<View>(R.id.rbTab3).performClick()
        // recreate() restores the fragments from saved state, so the activity must reuse them
        // instead of adding a second set to the container.
        c.recreate()
        val main = c.get()
        main.findViewById<View>(R.id.rbTab2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.fragments.filter { it.id == R.id.layoutContainer }
        assertEquals(3, tabs.size)
        // The single visible fragment must be the instance getWelfareFragment() returns, so the
        // activity's reference points at the restored fragment and not at a detached copy.
        assertEquals(listOf(main.getWelfareFragment()), tabs.filter { it.isVisible })
    }

    @Test
    fun pushAdInTheIntentIsOpened() {
        // The ad travels under the "serializable" extra, and its URL must arrive at
        // WebViewActivity under the "url" extra.
        val intent = android.content.Intent(app, HysMainActivity::class.java)
            .putExtra("serializable", BeanPushAd("ad", "http://hys.localhost/ad"))
        val main = Robolectric.buildActivity(HysMainActivity::class.java, intent).setup().get()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("http://hys.localhost/ad", opened.getStringExtra("url"))
    }
}
