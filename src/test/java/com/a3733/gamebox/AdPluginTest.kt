/*
 * Drives AdPluginReceiver with real broadcasts on the callback action and records each callback
 * call as text. It checks which intents reach the show and click callbacks, and how a wrapped
 * intent and a missing type are read. It also checks which inputs are ignored and where
 * sendAdExtraBundle sends its bundle.
 */
package com.a3733.gamebox

import android.content.Intent
import android.os.Looper.getMainLooper
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.callback.IAdPluginCallback
import com.a3733.gamebox.magic.AdPluginMagic
import com.a3733.gamebox.receiver.AdPluginReceiver
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val action = "com.hys.ios.app.yy3733.CALL_BACK"
    private val calls = mutableListOf<String>()

    /**
     * Set before every test, because the callback lives in AdPluginMagic beyond each test instance
     * and one test swaps in a throwing one.
     */
    @Before
    fun setUp() = AdPluginMagic.setCallback(object : IAdPluginCallback {
        override fun onStateChanged(pkgName: String?, userId: Int?, adType: Int) {
            calls += "show $pkgName $userId $adType"
        }

        override fun onAdEvent(pkgName: String?, userId: Int?, adType: Int) {
            calls += "click $pkgName $userId $adType"
        }
    })

    /**
     * Builds an ad intent with user id 3 and type 2; when type is null the type extra is left out.
     */
    private fun ad(state: Int, pkg: String?, type: Int? = 2) = Intent().putExtra(AdPluginMagic.extraStateChange, state)
        .putExtra(AdPluginMagic.extraPkgName, pkg).putExtra(AdPluginMagic.extraUserId, 3).also { if (type != null) it.putExtra(AdPluginMagic.extraType, type) }

    private fun send(intent: Intent) {
        app.sendBroadcast(intent.setAction(action))
        // Idling the main looper delivers the broadcast before the recorded calls are checked.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun broadcastShowAndClickReachTheCallback() {
        send(ad(AdPluginMagic.STATE_SHOW, "g.pkg"))
        send(ad(AdPluginMagic.STATE_CLICK, "g.pkg"))
        assertEquals(listOf("show g.pkg 3 2", "click g.pkg 3 2"), calls)
    }

    @Test
    fun withoutPackageTheWrappedIntentIsRead() {
        send(Intent().putExtra("_B_|_target_", ad(AdPluginMagic.STATE_CLICK, "w.pkg", null)))
        // With no top-level package the inner intent is read, and with no type extra the receiver
        // reports type 1.
        assertEquals(listOf("click w.pkg 3 1"), calls)
    }

    @Test
    fun otherStatesActionsAndMissingIntentsAreIgnored() {
        send(ad(99, "g.pkg"))
        send(Intent())
        AdPluginReceiver().onReceive(app, ad(AdPluginMagic.STATE_SHOW, "g.pkg").setAction("other"))
        AdPluginReceiver().onReceive(app, null)
        assertEquals(listOf<String>(), calls)
        AdPluginMagic.setCallback(object : IAdPluginCallback {
            override fun onStateChanged(pkgName: String?, userId: Int?, adType: Int) = error("plugin")
            override fun onAdEvent(pkgName: String?, userId: Int?, adType: Int) = error("plugin")
        })
        // No assertion follows: the test fails if the callback's exception escapes the receiver.
        send(ad(AdPluginMagic.STATE_SHOW, "g.pkg"))
    }

    @Test
    fun extraBundleGoesToTheSavedAdPluginOnly() {
        SandboxMagic.bundles.clear()
        AdPluginMagic.sendAdExtraBundle("g.pkg", 3)
        // With no ad plugin package saved in the "sandbox" preferences, nothing is sent.
        assertEquals(0, SandboxMagic.bundles.size)
        app.getSharedPreferences("sandbox", 0).edit().putString(AdPluginMagic.spPkgNameKey, "ad.plugin").commit()
        AdPluginMagic.sendAdExtraBundle("g.pkg", 3)
        val (key, b) = SandboxMagic.bundles["ad.plugin"]!!
        // The bundle carries type 1, the game package, user id 3 and the host app's package name.
        assertEquals(listOf("AD_EXTRA_BUNDLE", 1, "g.pkg", 3, "com.hys.ios.app"),
            listOf(key, b.getInt("AD_TYPE"), b.getString("EXTRA_PKG_NAME"), b.getInt("EXTRA_USER_ID"), b.getString("EXTRA_HOST_PKG")))
    }
}
