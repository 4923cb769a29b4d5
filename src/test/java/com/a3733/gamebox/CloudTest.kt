/*
 * Robolectric tests of the cloud plugin path. CloudPluginMagic.startCloud either sends the user to
 * log in, or downloads and installs the plugin package, binds CloudService, and hands the plugin a
 * launch bundle through SandboxMagic. The bound service, reached through its AIDL interface, is
 * also checked for the app values and token-error callbacks it exposes. Shared static state in
 * CloudPluginMagic, SandboxMagic and UserMagic is reset in the initializer, and a local
 * BackendServer serves the downloads.
 */
package com.a3733.gamebox

import android.app.*
import android.content.ComponentName
import android.os.Looper.getMainLooper
import android.widget.TextView
import com.a3733.cwbgamebox.bean.BeanSimulatorInfo
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.DownloadSmltDialog
import com.a3733.gamebox.api.ApiDomain
import com.a3733.gamebox.bean.*
import com.a3733.gamebox.magic.*
import com.a3733.gamebox.service.CloudService
import com.a3733.gamebox.ui.activity.HysLoginActivity
import com.google.gson.Gson
import com.hys.backend.BackendServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class CloudTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = "com.a3733.plugin.cloud"
    /**
     * Port 0 lets the system choose a free port; the chosen port is read back from backend.port.
     */
    private val backend = BackendServer.start(0)
    private val user = Gson().fromJson("""{"user_id":"7","token":"tk"}""", BeanUser::class.java)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * JUnit builds a new instance for each test, so this block runs before every test. It clears
     * the static simulator info, current game id and sandbox maps left behind by an earlier test,
     * then logs the user in.
     */
    init {
        domain("localhost:" + backend.port)
        CloudPluginMagic.setSimulatorInfo(null)
        CloudPluginMagic.setCurrentGameId(null)
        SandboxMagic.installed.clear()
        SandboxMagic.bundles.clear()
        // Without this registration Robolectric would not deliver the service's binder when the
        // app calls bindService for CloudService.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CloudService::class.java), bindService())
        UserMagic.getInstance().setUser(user)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * refreshDomain is called after storing the domain so that ApiDomain rebuilds its URLs from
     * the new value.
     */
    private fun domain(domain: String) {
        SharedPreferMagic.getInstance().setDomain(domain)
        ApiDomain.getInstance().refreshDomain()
    }

    private fun bindService() = Robolectric.buildService(CloudService::class.java).create().get().onBind(null)

    /**
     * Polls up to 501 times with 20 ms sleeps, about 10 s in all, idling the main looper each time
     * so results posted by background work are delivered. It returns the key and bundle that
     * SandboxMagic recorded for the plugin package.
     */
    private fun launched(): Pair<String, android.os.Bundle> {
        for (i in 0..500) {
            SandboxMagic.bundles[pkg]?.let { return it }
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        throw AssertionError("not launched")
    }

    @Test
    fun boundClientReadsAppValuesAndHearsTokenErrors() {
        // CC_TEST mode gives the "ccapi." and "ccu." host prefixes expected below.
        ApiDomain.getInstance().setTestMode(ApiDomain.TestMode.CC_TEST)
        val api = ICloudserverAPI.Stub.asInterface(bindService())
        var tokenErrors = 0
        api.setTokenErrorListener(object : IResponseErrorListener.Stub() {
            override fun onTokenError() {
                tokenErrors++
            }
        })
        val host = "localhost:" + backend.port
        assertEquals(listOf("http://ccapi.$host/", "http://image.$host/", "http://ccu.$host/", true, false, "7", "tk", true, 1, "com.hys.ios.app", "游戏盒子", "6"),
            listOf(api.apiBaseUrl, api.imageBaseUrl, api.sdkBaseUrl, api.isTestC, api.isTestA, api.userId, api.token, api.isLoggedIn,
                api.mainVersionCode, api.mainPkg, api.appName, api.from()))
        api.setGameId("9")
        assertEquals("9", CloudPluginMagic.getCurrentGameId())
        UserMagic.getInstance().setUser(user)
        // Right after logout no token error has been counted; the listener only fires once the
        // main looper runs, so the callback is posted rather than called inline.
        api.logout()
        assertEquals(0, tokenErrors)
        shadowOf(getMainLooper()).idle()
        assertEquals(false to 1, UserMagic.getInstance().isLoggedIn to tokenErrors)
    }

    @Test
    fun startCloudDownloadsInstallsBindsAndLaunchesOrAsksToLogIn() {
        // On the first start the plugin is not installed yet, so the download dialog appears,
        // version 102 is recorded as installed, and the plugin is launched with equipment id e1.
        CloudPluginMagic.startCloud(activity, BeanGame("5", "g"), "e1")
        val (key, bundle) = launched()
        val dialog = ShadowDialog.getLatestDialog() as DownloadSmltDialog
        assertEquals("云挂机插件加载中", dialog.findViewById<TextView>(R.id.tvTitle).text)
        // The download dialog has been dismissed by the time the launch bundle exists.
        assertFalse(dialog.isShowing)
        assertEquals(102L, SandboxMagic.installed[pkg])
        assertEquals("extra_cloud_plugin" to "e1", key to bundle.getString("extra_cloud_equip_id"))
        assertTrue(bundle.getString("extra_cloud_game_info")!!.contains("\"id\":\"5\""))
        assertNotNull(ICloudserverAPI.Stub.asInterface(bundle.getBinder("extra_cloud_server")))

        // Port 1 has no server behind it, so this second start can only succeed because the
        // installed plugin is reused without downloading again; the latest dialog is still the
        // first one, so no new dialog was shown.
        domain("localhost:1")
        SandboxMagic.bundles.clear()
        CloudPluginMagic.startCloud(activity, BeanGame("6", "h"), "e2")
        assertEquals("e2", launched().second.getString("extra_cloud_equip_id"))
        assertSame(dialog, ShadowDialog.getLatestDialog())

        // Once logged out, startCloud opens the login screen instead of launching the plugin.
        UserMagic.getInstance().logout(null)
        CloudPluginMagic.startCloud(activity, BeanGame("5", "g"), "e1")
        assertEquals(HysLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlyAnotherRunningGameIsStoppedFirst() {
        // The simulator info reports version 102, matching the installed version, so no download
        // dialog is shown.
        CloudPluginMagic.setSimulatorInfo(BeanSimulatorInfo(null, 102L))
        SandboxMagic.installed[pkg] = 102L
        CloudPluginMagic.setCurrentGameId("5")
        // The requested game is already the current one, so it launches without stopping anything
        // and without a dialog.
        CloudPluginMagic.startCloud(activity, BeanGame("5", "g"), "e1")
        launched()
        assertNull(ShadowDialog.getLatestDialog())

        SandboxMagic.bundles.clear()
        // A different game shows a ProgressDialog and first stops the running plugin. The relaunch
        // is delayed by 1000 ms: at 999 ms there is still no bundle, and one more millisecond
        // brings it.
        CloudPluginMagic.startCloud(activity, BeanGame("6", "h"), "e2")
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertFalse(pkg in SandboxMagic.running)
        shadowOf(getMainLooper()).idleFor(999, MILLISECONDS)
        assertNull(SandboxMagic.bundles[pkg])
        shadowOf(getMainLooper()).idleFor(1, MILLISECONDS)
        assertEquals("e2", launched().second.getString("extra_cloud_equip_id"))
        assertTrue(pkg in SandboxMagic.running)
    }
}
