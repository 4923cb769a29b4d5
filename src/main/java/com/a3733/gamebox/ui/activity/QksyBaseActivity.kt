/*
 * Provides a shared base for screens. onCreate sets a white window background and runs the
 * library's activity and status bar setup, and onStart pads the window's top by the status bar
 * height. Subclasses call setupToolbar after setContentView so that the toolbar views exist, and
 * the toolbar's up arrow is handled as a back press.
 */
package com.a3733.gamebox.ui.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import cn.luhaoming.libraries.util.ActivityUtils
import cn.luhaoming.libraries.util.StatusBarUtil

import com.a3733.gamebox.R
import com.blankj.utilcode.util.BarUtils

open class QksyBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setBackgroundResource(R.color.white)
        ActivityUtils.initActivity(this)
        StatusBarUtil.initStatusBar(this)
    }

    /**
     * This runs on every start, but setPadding replaces the padding rather than adding to it, so
     * the top stays one status bar height.
     */
    override fun onStart() {
        super.onStart()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        window?.decorView?.setPadding(0, statusBarHeight, 0, 0)
    }

    fun setupToolbar(title: String, showBackButton: Boolean = true) {
        // Any exception is swallowed, and a layout without toolbar_qksy is left as is, so the
        // screen still opens with no toolbar.
        try {
            val toolbar = findViewById<Toolbar>(R.id.toolbar_qksy)
            if (toolbar != null) {
                setSupportActionBar(toolbar)
                val titleView = findViewById<TextView>(R.id.toolbar_title_qksy)
                titleView?.text = title
                if (supportActionBar != null) {
                    supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
                    supportActionBar?.setDisplayShowHomeEnabled(showBackButton)
                    // The built-in title is hidden so that only toolbar_title_qksy shows the text.
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
