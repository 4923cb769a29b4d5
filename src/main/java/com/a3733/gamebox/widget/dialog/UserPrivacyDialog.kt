/*
 * Sets its title, message and two buttons in the constructor, and each button reports true or
 * false to the listener. The listener is read at tap time, so setOnUserChoose may come after
 * construction. With no listener, a tap only closes the dialog.
 */
package com.a3733.gamebox.widget.dialog

import android.app.Activity
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

/**
 * Asks for consent to the user agreement and privacy policy; either button closes it.
 */
class UserPrivacyDialog(activity: Activity) : AlertDialog(activity) {

    private var onUserChoose: ((Boolean) -> Unit)? = null

    init {
        setTitle("用户协议与隐私政策")
        setMessage("请阅读并同意《用户协议》和《隐私政策》后登录")
        setButton(DialogInterface.BUTTON_POSITIVE, "同意") { _, _ -> onUserChoose?.invoke(true) }
        setButton(DialogInterface.BUTTON_NEGATIVE, "不同意") { _, _ -> onUserChoose?.invoke(false) }
    }

    fun setOnUserChoose(listener: (Boolean) -> Unit) {
        onUserChoose = listener
    }
}
