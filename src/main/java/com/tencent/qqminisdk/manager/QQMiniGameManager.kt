/*
 * One shared instance passes straight through to MiniSDK. It opens a mini game by link (unchecked
 * and possibly null) or by app id, and hands a login result JSON back to the SDK.
 */
package com.tencent.qqminisdk.manager

import android.app.Activity
import com.tencent.qqmini.sdk.MiniSDK
import org.json.JSONObject

/**
 * The app's door to the QQ mini game SDK.
 */
class QQMiniGameManager private constructor() {
    companion object {
        private val instance = QQMiniGameManager()

        fun get(): QQMiniGameManager = instance
    }

    fun startMiniAppByLink(activity: Activity, link: String?) {
        MiniSDK.startMiniAppByLink(activity, link)
    }

    fun startMiniAppById(activity: Activity, appId: String) {
        MiniSDK.startMiniAppById(activity, appId)
    }

    fun sendLoginResult(activity: Activity, result: JSONObject?) {
        MiniSDK.onLoginResult(activity, result)
    }
}
