package com.tencent.qqminisdk.activity

import android.content.Intent
import android.net.Uri
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.magic.UserMagic
import com.a3733.gamebox.ui.HysMainActivity
import com.google.gson.Gson
import com.tencent.qqmini.sdk.MiniSDK
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JumpActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val link = "hysminigame://open?link=L1"

    @Before
    fun setUp() {
        MiniSDK.linksStarted.clear()
        MiniSDK.appIdsStarted.clear()
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /**
     * The activity is only built here, so the preferences, user and task-root flag are all in
     * place before create(). Passing null to putString removes the key, so cookie = null means no
     * cookie at all. The default user "{}" gives a BeanUser with default fields, while null passes
     * no user.
     */
    private fun open(link: String, checked: Boolean = false, root: Boolean = false, cookie: String? = "c", user: String? = "{}") =
        Robolectric.buildActivity(JumpActivity::class.java, view(link)).also {
            app.getSharedPreferences("app_config", 0).edit().putBoolean("checked", checked).putString("cookie", cookie).commit()
            UserMagic.getInstance().setUser(user?.let { u -> Gson().fromJson(u, BeanUser::class.java) })
            shadowOf(it.get()).setIsTaskRoot(root)
        }

    private fun toastOf(link: String): String? {
        assertTrue(open(link).create().get().isFinishing)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun checkedOrTaskRootHandsTheLinkToTheMainScreen() {
        for (opening in listOf({ open(link, checked = true) }, { open(link, root = true) })) {
            val a = opening().create()
            val sent = shadowOf(a.get()).nextStartedActivity
            assertEquals("a3733://action?data=" + Uri.encode(link), sent.dataString)
            assertEquals(app.packageName, sent.`package`)
            // The intent names only a package and data, so resolving it through the manifest
            // checks that HysMainActivity is what would receive it.
            assertEquals(HysMainActivity::class.java.name, app.packageManager.resolveActivity(sent, 0)!!.activityInfo.name)
            assertTrue(a.get().isFinishing)
        }
    }

    @Test
    fun noCookieFinishesSilently() {
        val a = open(link, cookie = null).create().get()
        assertTrue(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun loggedInStartsTheGameByLinkThenByAidAgainOnNewIntent() {
        val c = open(link).create()
        // The ext parameter is the JSON {"aid":"x"}; the activity is expected to start that app id
        // on the new intent and stay open.
        c.newIntent(view("hysminigame://open?ext=" + Uri.encode("{\"aid\":\"x\"}")))
        assertEquals(listOf("L1"), MiniSDK.linksStarted)
        assertEquals(listOf("x"), MiniSDK.appIdsStarted)
        assertFalse(c.get().isFinishing)
    }

    @Test
    fun missingAppIdLinkOrSchemeFinishes() {
        // "ext=x" is not JSON and "ext=%7B%7D" is {} with no aid, so both are expected to give the
        // empty-appId toast.
        assertEquals("游戏appId为空，无法跳转", toastOf("hysminigame://open?ext=x"))
        assertEquals("游戏appId为空，无法跳转", toastOf("hysminigame://open?ext=%7B%7D"))
        assertEquals("schema解析link为空，无法跳转", toastOf("hysminigame://open"))
        // The toast record is reset so that the null check below cannot be met or broken by the
        // toast of an earlier call.
        ShadowToast.reset()
        assertNull(toastOf("other://open?link=L1"))
        assertEquals(listOf<String>(), MiniSDK.linksStarted)
    }

    @Test
    fun loggedOutOpensTheMainScreenWithTheLink() {
        val a = open(link, user = null).create().get()
        val sent = shadowOf(a).nextStartedActivity
        assertEquals(HysMainActivity::class.java.name, sent.component!!.className)
        assertEquals(link, sent.dataString)
        assertTrue(a.isFinishing)
    }
}
