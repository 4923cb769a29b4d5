/*
 * Tests the activity that asks QQ or WeChat for authorization on behalf of the mini game SDK. It
 * is built with a "type" extra, should size its window to 1 by 1, and must finish once the answer
 * arrives. QQ answers come back as an activity result; WeChat answers come from the error code set
 * on Wechat.nextErrCode once the main looper runs. Each answer is checked by its toast and by what
 * MiniSDK.loginResults recorded.
 */
package com.tencent.qqminisdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.tencent.qqmini.sdk.MiniSDK
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QQMiniGameOpenLoginActivityTest {
    private fun login(type: String, answer: (QQMiniGameOpenLoginActivity) -> Unit): String? {
        // The recorded results are cleared on every call, so each answer in the loop below is
        // checked against its own results alone.
        MiniSDK.loginResults.clear()
        val c = Robolectric.buildActivity(QQMiniGameOpenLoginActivity::class.java, Intent().putExtra("type", type)).setup()
        val a = c.get()
        // The window is expected to be 1 by 1 pixel, which keeps the activity practically
        // invisible while it waits for the answer.
        assertEquals(1 to 1, a.window.attributes.width to a.window.attributes.height)
        answer(a)
        assertTrue(a.isFinishing)
        c.destroy()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun qq(resultCode: Int) = login(QQ.NAME) {
        // The QQ login is expected to have started an activity for result; that request's own
        // intent is answered with the given result code.
        val request = shadowOf(it).nextStartedActivityForResult
        shadowOf(it).receiveResult(request.intent, resultCode, Intent())
    }

    private fun wechat(errCode: Int): String? {
        Wechat.nextErrCode = errCode
        return login(Wechat.NAME) { shadowOf(getMainLooper()).idle() }
    }

    @Test
    fun qqGrantedAsksToPayAgainAndSendsNoResult() {
        // Only a granted QQ answer sends no result; instead it asks the user to pay again.
        assertEquals("授权成功，请重新进行支付", qq(Activity.RESULT_OK))
        assertEquals(0, MiniSDK.loginResults.size)
    }

    @Test
    fun everyOtherAnswerSendsAnEmptyResult() {
        for ((toast, answer) in listOf("授权取消" to { qq(Activity.RESULT_CANCELED) }, "授权失败" to { qq(Activity.RESULT_FIRST_USER) },
                "授权取消" to { wechat(-2) }, "拒绝授权" to { wechat(-4) }, "授权失败" to { wechat(-1) })) {
            assertEquals(toast, answer())
            // Every cancel, refusal or failure is expected to send exactly one null login result.
            assertEquals(listOf(null), MiniSDK.loginResults)
        }
    }

    @Test
    fun otherTypeFinishesAtOnce() {
        // An unknown type is expected to finish at once, without a toast.
        assertNull(login("x") {})
    }
}
