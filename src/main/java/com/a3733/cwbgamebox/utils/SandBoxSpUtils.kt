package com.a3733.cwbgamebox.utils

import android.content.Context
import com.a3733.gamebox.app.App

/**
 * Preferences shared with the plugins that run in the sandbox.
 */
object SandBoxSpUtils {
    fun getString(key: String, default: String?): String? =
        App.getInstance().getSharedPreferences("sandbox", Context.MODE_PRIVATE).getString(key, default)
}
