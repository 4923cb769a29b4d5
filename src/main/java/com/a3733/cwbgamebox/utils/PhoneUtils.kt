package com.a3733.cwbgamebox.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.a3733.gamebox.app.App

object PhoneUtils {
    fun getSimOperatorName(): String? =
        (App.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simOperatorName
}
