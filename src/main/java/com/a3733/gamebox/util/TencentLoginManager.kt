/*
 * Holds one shared instance whose QQ client is created by init. Every sign-in answer, from the QQ
 * listener or the WeChat callback, leaves as a result code on RxBus. The QQ listener posts 1 on
 * completion, 2 on error and 3 on cancel, and getUiListener hands out that same listener.
 */
package com.a3733.gamebox.util

import android.app.Activity
import cn.luhaoming.libraries.magic.RxBus
import cn.sharesdk.wechat.friends.Wechat
import com.a3733.gamebox.R
import com.tencent.qqminisdk.event.QQMiniGameLoginResultEvent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * QQ and WeChat sign-in for the mini games; each answer is posted on RxBus as a QQMiniGameLoginResultEvent.
 */
class TencentLoginManager private constructor() {
    companion object {
        private val instance = TencentLoginManager()

        fun getInstance(): TencentLoginManager = instance
    }

    private var tencent: Tencent? = null
    private val uiListener = object : IUiListener {
        override fun onComplete(response: Any?) = post(1)

        override fun onError(error: UiError?) = post(2)

        override fun onCancel() = post(3)
    }

    private fun post(result: Int) {
        RxBus.getDefault().post(QQMiniGameLoginResultEvent(result))
    }

    fun init(activity: Activity) {
        tencent = Tencent.createInstance(activity.getString(R.string.qq_app_id), activity.applicationContext)
    }

    fun loginQQ(activity: Activity) {
        // Before init the client is null, so this call does nothing and no event is posted.
        tencent?.login(activity, "all", uiListener)
    }

    fun loginWechat(activity: Activity, action: Int) {
        Wechat.authorize(activity, action) { errCode ->
            post(
                when (errCode) {
                    // WeChat code 0 posts 1, -2 posts 3 and -4 posts 4; any other code posts 2.
                    0 -> 1
                    -2 -> 3
                    -4 -> 4
                    else -> 2
                }
            )
        }
    }

    fun getUiListener(): IUiListener = uiListener
}
