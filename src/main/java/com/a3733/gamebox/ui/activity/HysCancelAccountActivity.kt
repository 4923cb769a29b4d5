/*
 * Shows an account-deletion screen guarded by a five-second countdown, during which the confirm
 * button stays disabled and shows the seconds left. When the timer finishes it enables the button
 * with the danger background and sets countdownFinished. A click after that opens an AlertDialog:
 * its positive button deletes the current user through HysUserManager and restarts HysMainActivity
 * in a fresh task, while the negative button only dismisses the dialog. onDestroy cancels the
 * timer.
 */
package com.a3733.gamebox.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import cn.luhaoming.libraries.util.ToastUtils

import com.a3733.gamebox.R
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.ui.HysMainActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class HysCancelAccountActivity : QksyBaseActivity() {

    private lateinit var userManager: HysUserManager
    private lateinit var btnConfirmCancel: Button
    private var countDownTimer: CountDownTimer? = null
    /**
     * Checked in onConfirmClick on top of the button's disabled state, so a click before the
     * countdown ends opens nothing.
     */
    private var countdownFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_account_hys)
        setupToolbar("注销账号", true)

        // setupButton must run before startCountdown because the timer callbacks write to
        // btnConfirmCancel, which is lateinit and would throw if still unbound.
        userManager = HysUserManager(this)
        setupButton()
        startCountdown()
    }

    private fun setupButton() {
        btnConfirmCancel = findViewById(R.id.btn_confirm_cancel_qksy)
        btnConfirmCancel.setOnClickListener { onConfirmClick(it) }
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        if (countdownFinished) {
            showConfirmDialog()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle("确认注销")
            .setMessage("账号注销后将无法恢复，确定要继续吗？")
            .setPositiveButton("确定注销") { dialog, which -> onConfirmDialogClick(dialog, which) }
            .setNegativeButton("取消") { dialog, which -> onCancelDialogClick(dialog, which) }
            .show()
    }

    @SensorsDataInstrumented
    private fun onConfirmDialogClick(dialog: DialogInterface, which: Int) {
        logoutAndRestart()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @SensorsDataInstrumented
    private fun onCancelDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    private fun logoutAndRestart() {
        userManager.deleteCurrentUser()
        ToastUtils.show(this, "账号已注销")

        val intent = Intent(this, HysMainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, including this one
        // and any earlier main screen, so back cannot return to screens of the deleted account.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun startCountdown() {
        // Runs 5,000 ms with a 1,000 ms interval. The integer division floors the remaining time,
        // so 4,987 ms shows as "4s".
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                btnConfirmCancel.text = "确认注销 (${seconds}s)"
                btnConfirmCancel.isEnabled = false
                btnConfirmCancel.setBackgroundResource(R.drawable.btn_primary_hys)
            }

            override fun onFinish() {
                countdownFinished = true
                btnConfirmCancel.text = "确认注销"
                btnConfirmCancel.isEnabled = true
                btnConfirmCancel.setBackgroundResource(R.drawable.btn_danger_hys)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the button after the screen is gone.
        countDownTimer?.cancel()
    }
}
