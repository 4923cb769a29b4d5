/*
 * Opens a push ad in the in-app WebViewActivity, passing its url on unchanged, null included.
 */
package com.a3733.gamebox.util

import android.app.Activity
import com.a3733.gamebox.bean.BeanPushAd
import com.a3733.gamebox.ui.etc.WebViewActivity

object AppUtils {

    /** Opens the ad's link. */
    @JvmStatic
    fun openPushAd(activity: Activity, ad: BeanPushAd) {
        WebViewActivity.start(activity, ad.url)
    }
}
