/*
 * Subscribes onClick to the view's RxBinding click stream through throttleFirst, which opens a
 * one-second window at each click it lets through.
 */
package com.a3733.gamebox.util

import android.annotation.SuppressLint
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

object RxViewUtils {
    /** Clicks within a second of the last one that passed are dropped. */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun setOnClick(view: View, onClick: (Any?) -> Unit) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClick(it) }
    }
}
