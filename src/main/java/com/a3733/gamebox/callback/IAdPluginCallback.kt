/*
 * Both callbacks take a nullable package name and user id plus an ad type.
 */
package com.a3733.gamebox.callback

interface IAdPluginCallback {
    fun onStateChanged(pkgName: String?, userId: Int?, adType: Int)

    fun onAdEvent(pkgName: String?, userId: Int?, adType: Int)
}
