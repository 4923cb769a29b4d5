/*
 * Singleton holding the storage keys, bundle extra names and type, state and platform codes used
 * by the ad plugin, plus one replaceable callback and a sender of extra parameters.
 * notifyStateChanged and notifyAdEvent forward to whatever callback was last stored through
 * setCallback or resetCallback. They do nothing when none is stored and swallow any throwable, so
 * a failing callback never reaches the caller. sendAdExtraBundle depends on a plugin package name
 * having been saved earlier under spPkgNameKey.
 */
package com.a3733.gamebox.magic

import android.os.Bundle
import com.a3733.cwbgamebox.utils.SandBoxSpUtils
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.callback.IAdPluginCallback

object AdPluginMagic {
    //插件包名存储key
    val spPkgNameKey = "SP_AD_PLUGIN_PKG_NAME"

    //广告插件间隔存储key
    val spIntervalKey = "SP_AD_PLUGIN_Interval"

    /**
     * userId is appended as is, so each user gets its own key, and a null id yields a key ending
     * in the text null.
     */
    fun interstitialShowKey(userId: String?): String {
        return "SP_AD_PLUGIN_SHOW_INTERSTITIAL$userId"
    }

    // 广告类型
    val typeOne = 1
    val typeTwo = 2

    //广告状态变化 EXTRA
    val extraStateChange = "EXTRA_AD_STATE_CHANGE"

    //广告插件包名 EXTRA
    val extraPkgName = "EXTRA_AD_PKG_NAME"

    //广告所属userId EXTRA
    val extraUserId = "EXTRA_AD_USER_ID"

    //广告所属平台Id EXTRA
    val extraPlatform = "EXTRA_AD_PLATFORM"

    //广告类型 Id EXTRA
    val extraType = "EXTRA_AD_TYPE"

    // 广告状态
    val STATE_SHOW = 1
    val STATE_CLICK = 2

    // 广告平台
    val platformOne = 1
    val platformTwo = 2

    /**
     * Only one callback is held at a time; storing a new one replaces the previous one, and
     * storing null stops all notifications.
     */
    private var callback: IAdPluginCallback? = null

    fun getCallback(): IAdPluginCallback? {
        return callback
    }

    /**
     * 通知回调广告状态变化
     */
    fun notifyStateChanged(pkgName: String?, userId: Int?, adType: Int) {
        try {
            callback?.onStateChanged(pkgName, userId, adType)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 通知回调广告事件
     */
    fun notifyAdEvent(pkgName: String?, userId: Int?, adType: Int) {
        try {
            callback?.onAdEvent(pkgName, userId, adType)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun setCallback(callback: IAdPluginCallback?) {
        this.callback = callback
    }

    fun resetCallback(callback: IAdPluginCallback?) {
        this.callback = callback
    }

    /**
     * 发送广告插件扩展参数
     */
    fun sendAdExtraBundle(pkgName: String?, userId: Int) {
        //读取缓存的插件包名
        val adPkgName = SandBoxSpUtils.getString(spPkgNameKey, "")
        // Without a saved package name there is no plugin to address, so nothing is sent.
        if (!adPkgName.isNullOrEmpty()) {
            val bundle = Bundle()

            //发送广告插件信息
            bundle.putInt("AD_TYPE", 1)
            bundle.putString("EXTRA_PKG_NAME", pkgName)
            bundle.putInt("EXTRA_USER_ID", userId)
            bundle.putString("EXTRA_HOST_PKG", "com.hys.ios.app")
            SandboxMagic.sendPluginBundle(adPkgName, userId, "AD_EXTRA_BUNDLE", bundle)
        }
    }

}
