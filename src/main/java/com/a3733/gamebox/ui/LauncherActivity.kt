/*
 * Starts the screen the app's vest controller picks: its welcome activity, or its main activity
 * when that is null. It then finishes itself, so back does not return here.
 */
package com.a3733.gamebox.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.a3733.gamebox.app.App

/**
 * The launcher: opens the vest controller's welcome activity, or its main activity when it has none.
 */
class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = App.getInstance().vestController
        startActivity(Intent(this, controller.welcomeActivity ?: controller.mainActivity))
        finish()
    }
}
