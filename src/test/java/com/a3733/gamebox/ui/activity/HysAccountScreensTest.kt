/*
 * Robolectric tests of the account screens: the mine tab's links, the settings page's clear-cache
 * and logout options, and account cancellation after a countdown. Users are registered and logged
 * in directly through HysUserManager. Taps idle the main looper and return the next started
 * intent, and dialog choices are made by clicking the AlertDialog buttons.
 */
package com.a3733.gamebox.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.a3733.cwbgamebox.ui.mine.FeedBackActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.api.ApiDomain
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.manager.LoginResult
import com.a3733.gamebox.ui.HysMainActivity
import com.a3733.gamebox.ui.etc.AboutUsActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HysAccountScreensTest {

    /**
     * Registers and logs in the name, and if a code is given records it as claimed for the game id
     * "g-" followed by the name.
     */
    private fun signIn(name: String, code: String? = null) {
        HysUserManager(RuntimeEnvironment.getApplication()).run {
            register(name, "secret1")
            login(name, "secret1")
            code?.let { addClaimedCode("g-$name", it) }
        }
    }

    private fun View.clickAndIdle() {
        performClick()
        // Idling runs the work the click posted before the test checks the result.
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Returns the intent started by the tap, or null if the tap started nothing.
     */
    private fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).clickAndIdle()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Clicks a button of the latest dialog; android.R.id.button1 is the positive button and
     * button2 the negative one.
     */
    private fun choose(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button).clickAndIdle()

    @Test
    fun mineTabShowsTheUserAndOpensItsPages() {
        val controller = Robolectric.buildActivity(HysMainActivity::class.java).setup()
        val main = controller.get()
        main.tap(R.id.rbTab3)
        val nickname = main.findViewById<TextView>(R.id.tvNickname)
        // Logged out, the nickname reads "请登录" and the profile row opens login.
        assertEquals("请登录", nickname.text.toString())
        assertEquals(HysLoginActivity::class.java.name, main.tap(R.id.llProfile)!!.component!!.className)

        val api = ApiDomain.getInstance().apiUrl
        // Both pages are opened in WebViewActivity, with URLs built on the current API base URL.
        for ((id, url) in listOf(R.id.flPrivacy to api + "html/privacyNew/c/hys", R.id.flAgreement to api + "html/agreement")) {
            val page = main.tap(id)!!
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("url"))
        }
        for ((id, screen) in listOf(R.id.flFeedback to FeedBackActivity::class, R.id.flAboutUs to AboutUsActivity::class,
                R.id.flSet to HysSettingsActivity::class)) {
            assertEquals(screen.java.name, main.tap(id)!!.component!!.className)
        }

        signIn("alice")
        // Pausing and resuming refreshes the nickname; once logged in, the profile row starts
        // nothing.
        controller.pause().resume()
        assertEquals("alice", nickname.text.toString())
        assertNull(main.tap(R.id.llProfile))
    }

    @Test
    fun settingsClearCacheAndLogout() {
        val loggedOut = Robolectric.buildActivity(HysSettingsActivity::class.java).setup().get()
        // The cancel-account and logout entries are hidden while logged out, but clearing the
        // cache still works.
        assertEquals(View.GONE, loggedOut.findViewById<View>(R.id.tv_cancel_account_qksy).visibility)
        assertEquals(View.GONE, loggedOut.findViewById<View>(R.id.cv_logout_qksy).visibility)
        loggedOut.tap(R.id.tv_clear_cache_qksy)
        choose(android.R.id.button1)
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast())

        signIn("alice")
        val settings = Robolectric.buildActivity(HysSettingsActivity::class.java).setup().get()
        assertEquals(HysCancelAccountActivity::class.java.name, settings.tap(R.id.tv_cancel_account_qksy)!!.component!!.className)
        // Confirming logout logs the user out and finishes the settings screen.
        settings.tap(R.id.tv_logout_qksy)
        choose(android.R.id.button1)
        assertFalse(HysUserManager(settings).isLoggedIn())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun cancelAccountAfterCountdownDeletesOnlyThatUser() {
        signIn("bob", "B-1")
        signIn("alice", "A-1")
        val act = Robolectric.buildActivity(HysCancelAccountActivity::class.java).setup().get()
        val button = act.findViewById<Button>(R.id.btn_confirm_cancel_qksy)
        shadowOf(getMainLooper()).idle()
        // The confirm button starts disabled with a 5-second countdown in its text and becomes
        // enabled once 5 s have passed.
        assertEquals("确认注销 (5s)", button.text.toString())
        assertFalse(button.isEnabled)
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals("确认注销", button.text.toString())
        assertTrue(button.isEnabled)

        act.tap(R.id.btn_confirm_cancel_qksy)
        // The negative button closes the dialog and the user stays logged in.
        choose(android.R.id.button2)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(HysUserManager(act).isLoggedIn())

        act.tap(R.id.btn_confirm_cancel_qksy)
        choose(android.R.id.button1)
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        val restart = shadowOf(act).nextStartedActivity
        assertEquals(HysMainActivity::class.java.name, restart.component!!.className)
        // After cancellation the main screen is restarted with CLEAR_TASK and NEW_TASK so that no
        // earlier screens remain.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        val users = HysUserManager(act)
        // Only alice is deleted: logging in as her finds no user and her codes are gone, while
        // bob's code "B-1" remains.
        assertEquals(LoginResult.UserNotFound, users.login("alice", "secret1"))
        assertTrue(users.getClaimedCodes("alice").isEmpty())
        assertEquals(listOf("B-1"), users.getClaimedCodes("bob").map { it.code })
    }
}
