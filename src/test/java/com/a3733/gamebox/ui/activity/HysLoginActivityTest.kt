/*
 * Tests the login screen under Robolectric. Each step fills the username and password fields,
 * clicks a button and runs the main looper, then checks the visible error text under a field, the
 * latest toast or dialog, the consent checkbox, whether the activity is finishing, and the user
 * that HysUserManager reports. Logging in with consent unticked is expected to open a dialog
 * first. Its positive button ticks the box and completes the login, and its negative button leaves
 * the box unticked and logs nobody in.
 */
package com.a3733.gamebox.ui.activity

import android.graphics.Color
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.a3733.gamebox.R
import com.a3733.gamebox.api.ApiUrl
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.ui.etc.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HysLoginActivityTest {
    /**
     * JUnit creates a new test-class instance for every test, so each test gets a freshly set-up
     * activity. The tests register alice anew each time and expect no user left over from an
     * earlier test.
     */
    private val act = Robolectric.buildActivity(HysLoginActivity::class.java).setup().get()
    /**
     * The consent checkbox; its text also carries the two policy links checked in the last test.
     */
    private val cb = act.findViewById<CheckBox>(R.id.cbCheck)

    /**
     * Both fields are rewritten before every click, so earlier text never carries over. Idling the
     * main looper runs what the click posted, such as dialogs, toasts or finish, before the caller
     * asserts.
     */
    private fun press(id: Int, name: String, password: String) {
        act.findViewById<EditText>(R.id.et_username_qksy).setText(name)
        act.findViewById<EditText>(R.id.et_password_qksy).setText(password)
        act.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Returns null when the view is not VISIBLE, so a hidden error view and one that was never
     * filled read the same.
     */
    private fun shown(id: Int) = act.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * button1 and button2 are the positive and negative buttons of an AlertDialog.
     */
    private fun choosePrivacy(button: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun registerThenLoginWithConsentClosesTheScreen() {
        // The padded input is expected to be trimmed, since the later login with plain "alice" and
        // "secret1" must succeed.
        press(R.id.btn_register_qksy, "  alice ", " secret1  ")
        assertEquals("注册成功，请登录", shown(R.id.tv_username_error_qksy))
        // The success message reuses the username error view and is told apart by its green
        // colour.
        assertEquals(Color.GREEN, act.findViewById<TextView>(R.id.tv_username_error_qksy).currentTextColor)

        press(R.id.btn_login_qksy, "alice", "secret1")
        choosePrivacy(android.R.id.button1)
        assertTrue(cb.isChecked)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(act.isFinishing)
        assertEquals("alice", HysUserManager(act).getCurrentUser()!!.username)
    }

    @Test
    fun declinedConsentLogsNobodyIn() {
        press(R.id.btn_register_qksy, "alice", "secret1")
        press(R.id.btn_login_qksy, "alice", "secret1")
        choosePrivacy(android.R.id.button2)
        assertFalse(cb.isChecked)
        assertFalse(act.isFinishing)
        assertNull(HysUserManager(act).getCurrentUser())
    }

    @Test
    fun errorsAppearUnderTheirField() {
        // A username of only spaces counts as empty, so trimming comes before the empty check.
        press(R.id.btn_login_qksy, "   ", "secret1")
        assertEquals("账号不能为空", shown(R.id.tv_username_error_qksy))
        press(R.id.btn_register_qksy, "alice", "   ")
        assertEquals("密码不能为空", shown(R.id.tv_password_error_qksy))
        // Showing the password error is expected to hide the username error left by the previous
        // press.
        assertNull(shown(R.id.tv_username_error_qksy))
        // " abc12 " is 7 characters but 5 after trimming, which is under the 6-character minimum.
        press(R.id.btn_register_qksy, "alice", " abc12 ")
        assertEquals("密码长度不能少于6位", shown(R.id.tv_password_error_qksy))
        press(R.id.btn_register_qksy, "alice", "secret1")
        press(R.id.btn_register_qksy, "alice", "other12")
        assertEquals("该账号已被注册", shown(R.id.tv_username_error_qksy))

        // Consent is ticked directly, so the logins below are expected to reach their account
        // checks without a dialog.
        cb.isChecked = true
        press(R.id.btn_login_qksy, "bob", "secret1")
        assertEquals("账号不存在或未注册", shown(R.id.tv_username_error_qksy))
        press(R.id.btn_login_qksy, "alice", "secret2")
        assertEquals("密码错误", shown(R.id.tv_password_error_qksy))
        assertFalse(act.isFinishing)
    }

    @Test
    fun consentLinksOpenTheirPagesAndBackCloses() {
        val text = cb.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        // The links are expected in this order: the agreement link first, then the privacy link.
        for ((link, url) in links.zip(listOf(ApiUrl.App.getAgreementUrl(), ApiUrl.App.getPrivacyUrl()))) {
            link.onClick(cb)
            // Each nextStartedActivity call takes the next started intent, so every loop pass sees
            // only the page its own link opened.
            val next = shadowOf(act).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, next.component!!.className)
            assertEquals(url, next.getStringExtra("url"))
        }
        act.findViewById<View>(R.id.btn_back_qksy).performClick()
        assertTrue(act.isFinishing)
    }
}
