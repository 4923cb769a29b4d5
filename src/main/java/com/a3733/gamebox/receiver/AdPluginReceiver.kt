/*
 * Reads ad state, package name, user id, platform and type from a callback broadcast and forwards
 * click and show events to AdPluginMagic. When the broadcast has no package name, every value is
 * taken from a nested intent instead. Other states are only logged, and any error is printed and
 * swallowed.
 */
package com.a3733.gamebox.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.a3733.gamebox.magic.AdPluginMagic
import com.a3733.gamebox.util.DebugUtils

class AdPluginReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent != null && "com.hys.ios.app.yy3733.CALL_BACK" == intent.action) {
                var adState = intent.getIntExtra(AdPluginMagic.extraStateChange, -1)
                var extrasPkgName: String? = intent.getStringExtra(AdPluginMagic.extraPkgName)
                var extraUserId = intent.getIntExtra(AdPluginMagic.extraUserId, -1)
                var platform: String? = intent.getStringExtra(AdPluginMagic.extraPlatform)
                var type = intent.getIntExtra(AdPluginMagic.extraType, -1)
                // Without a package name the values are read from the wrapped target intent
                if (extrasPkgName.isNullOrEmpty()) {
                    try {
                        val target =
                            intent.extras?.getParcelable<Intent>("_B_|_target_")
                        // A missing nested intent resets state and user id to -1 and the strings
                        // to null, overwriting the outer values.
                        adState = target?.getIntExtra(AdPluginMagic.extraStateChange, -1) ?: -1
                        extrasPkgName = target?.getStringExtra(AdPluginMagic.extraPkgName)
                        extraUserId = target?.getIntExtra(AdPluginMagic.extraUserId, -1) ?: -1
                        platform = target?.getStringExtra(AdPluginMagic.extraPlatform)
                        try {
                            // Here a missing type extra defaults to 1, unlike -1 for the outer
                            // broadcast; -1 is used only when the nested intent itself is null.
                            type = target?.getIntExtra(AdPluginMagic.extraType, 1)
                                ?: -1
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    } catch (e: Throwable) {
                        // An exception partway leaves earlier fields holding nested values and
                        // later ones holding the broadcast's own values.
                        e.printStackTrace()
                    }
                }
                DebugUtils.log(
                    "AdPluginReceiver",
                    "onReceive ${extrasPkgName} ${extraUserId} state:${adState} ${platform}"
                )
                if (adState == AdPluginMagic.STATE_CLICK) {
                    AdPluginMagic.notifyAdEvent(extrasPkgName, extraUserId, type)
                } else if (adState == AdPluginMagic.STATE_SHOW) {
                    AdPluginMagic.notifyStateChanged(extrasPkgName, extraUserId, type)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
