/*
 * Writes the given message at debug level to the system log.
 */
package com.a3733.gamebox.util

import android.util.Log

object DebugUtils {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
