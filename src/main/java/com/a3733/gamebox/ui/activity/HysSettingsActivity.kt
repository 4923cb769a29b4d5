/*
 * Shows a settings screen with three actions: clearing the cache and logging out each go through a
 * confirm dialog, while cancelling the account opens its own screen. The cancel-account and logout
 * entries are shown only when the user manager reports a login, and that state is read once while
 * the click listeners are bound in onCreate. Confirming logout calls logout on a new user manager
 * built from the application context and then closes this screen.
 */
package com.a3733.gamebox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.luhaoming.libraries.util.ToastUtils

import com.a3733.gamebox.R
import com.a3733.gamebox.manager.HysUserManager

class HysSettingsActivity : QksyBaseActivity() {

    private lateinit var userManager: HysUserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_hys)
        setupToolbar("设置", true)
        // Must be assigned before bindClickListeners, because refreshAccountButtons reads the
        // login state from it.
        userManager = HysUserManager(this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<View>(R.id.tv_clear_cache_qksy).setOnClickListener { onClearCacheClick() }
        findViewById<View>(R.id.tv_cancel_account_qksy).setOnClickListener { onCancelAccountClick() }
        findViewById<View>(R.id.tv_logout_qksy).setOnClickListener { onLogoutClick() }

        refreshAccountButtons()
    }

    private fun onClearCacheClick() {
        showClearCacheDialog()
    }

    private fun onCancelAccountClick() {
        startCancelAccountActivity()
    }

    private fun onLogoutClick() {
        showLogoutDialog()
    }

    /**
     * It hides the view cv_logout_qksy rather than the clicked tv_logout_qksy. It runs only from
     * bindClickListeners, so the visibility reflects the login state when the screen was created.
     */
    private fun refreshAccountButtons() {
        val logged = userManager.isLoggedIn()
        findViewById<View>(R.id.tv_cancel_account_qksy).visibility = if (logged) View.VISIBLE else View.GONE
        findViewById<View>(R.id.cv_logout_qksy).visibility = if (logged) View.VISIBLE else View.GONE
    }

    private fun showClearCacheDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("清除缓存")
        builder.setMessage("确定要清除所有缓存吗？")
        builder.setPositiveButton("确定") { _, _ -> onClearCacheConfirmed() }
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * A positive button closes the dialog by itself, so confirming only has to show the cleared
     * toast.
     */
    private fun onClearCacheConfirmed() {
        ToastUtils.show(this, "缓存已清除")
    }

    private fun showLogoutDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("退出登录")
        builder.setMessage("确定要退出当前账号吗？")
        builder.setPositiveButton("确定") { _, _ -> onLogoutConfirmed() }
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * finish runs right after logout, so the user lands on whichever screen is beneath this one.
     */
    private fun onLogoutConfirmed() {
        HysUserManager(applicationContext).logout()
        finish()
    }

    private fun startCancelAccountActivity() {
        startActivity(Intent(this, HysCancelAccountActivity::class.java))
    }
}
