/*
 * Routes an incoming deep link once on create and again on each new intent, then usually closes
 * itself. handleIntent reads the stored flag, the cookie, the task position and the login state,
 * then takes one of three paths. It can open a mini game straight from the link's query, send a
 * logged-out user to HysMainActivity, or rewrap the link for the app's own action scheme.
 */
package com.tencent.qqminisdk.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import cn.luhaoming.libraries.util.ToastUtils

import com.a3733.gamebox.magic.SharedPreferMagic
import com.a3733.gamebox.magic.UserMagic
import com.a3733.gamebox.ui.HysMainActivity
import com.hys.ios.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqminisdk.manager.QQMiniGameManager

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own; every decision is read fresh from the intent and the
 * SharedPreferMagic and UserMagic singletons.
 */
class JumpActivity : Activity() {
    companion object {
        const val TAG = "JumpActivity"
    }


    fun handleIntent() {
        val intent: Intent? = getIntent()
        if (intent == null) {
            QMLog.e(TAG, "Failed to start mini app. intent is null")
        } else {
            val uri: Uri? = intent.getData()
            if (uri != null) {
                val checked: Boolean = SharedPreferMagic.getInstance().isChecked()
                val cookie: String? = SharedPreferMagic.getInstance().getCookie()
                // The direct mini-game path runs only when the flag is unset and another activity
                // sits below this one in the task; otherwise the link is rewrapped below.
                if (!checked && !isTaskRoot()) {
                    // With no stored cookie the link is dropped without any message.
                    if (TextUtils.isEmpty(cookie)) {
                        finish()
                        return
                    }
                    if (UserMagic.getInstance().isLoggedIn()) {
                        val schemeIn = uri.scheme
                        val scheme: String = getString(R.string.mini_share_scheme)
                        // The scheme match ignores case; a link with any other scheme falls
                        // through to the finish below with no toast.
                        if (!TextUtils.isEmpty(scheme) && scheme.equals(schemeIn, true)) {
                            val queryLink = uri.getQueryParameter("link")
                            val querySubScene = uri.getQueryParameter("scene")
                            val queryExt: String? = uri.getQueryParameter("ext")
                            QMLog.i(TAG, "Get link: " + queryLink + ",scene = " + querySubScene)
                            // link wins over ext: when both are present, ext is never parsed.
                            // Starting the game returns without calling finish, so this activity
                            // stays open.
                            if (!TextUtils.isEmpty(queryLink)) {
                                QQMiniGameManager.get().startMiniAppByLink(this, queryLink)
                                return
                            } else if (!TextUtils.isEmpty(queryExt)) {
                                try {
                                    val extJson = JSONObject(queryExt)
                                    // Example: ext={"aid":"1001"} starts app 1001, while
                                    // {"aid":""} or an object with no aid key shows the
                                    // empty-appId toast and finishes.
                                    if (extJson.has("aid") && !TextUtils.isEmpty(extJson.optString("aid"))) {
                                        val appId = extJson.optString("aid")
                                        QQMiniGameManager.get().startMiniAppById(this, appId)
                                        return
                                    } else {
                                        ToastUtils.show(this, "游戏appId为空，无法跳转")
                                        finish()
                                        return
                                    }
                                } catch (e: JSONException) {
                                    // ext that is not JSON holds no app id either.
                                    ToastUtils.show(this, "游戏appId为空，无法跳转")
                                    finish()
                                    return
                                }
                            } else {
                                // Neither link nor ext is set; after the toast the finish at the
                                // end of the logged-in block runs.
                                ToastUtils.show(this, "schema解析link为空，无法跳转")
                            }
                        }
                        finish()
                        return
                    }
                    // A user who is not logged in is sent to HysMainActivity with the full link, and
                    // this activity finishes.
                    startActivity(Intent(this, HysMainActivity::class.java).setData(uri))
                } else {
                    // Hand the original link over to the app's own action scheme
                    val builder = Uri.Builder()
                        .scheme("a3733")
                        .authority("action")
                        .appendQueryParameter("data", uri.toString())
                    val actionIntent = Intent()
                    actionIntent.setData(builder.build())
                    actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Only components of this app can receive the rewrapped link.
                    actionIntent.setPackage(getPackageName())
                    startActivity(actionIntent)
                }
            } else {
                QMLog.e(TAG, "Failed to start mini app. uri is null")
            }
        }
        // Reached by every path that did not return early, including a null intent, a null uri and
        // both redirect paths.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // handleIntent reads getIntent(), so the new intent must be stored first or the previous
        // link would be handled again.
        setIntent(intent)
        handleIntent()
    }

}
