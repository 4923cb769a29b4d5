package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.a3733.gamebox.R

/**
 * Shown while a simulator plugin downloads: a title, a spinner and a hint.
 */
class DownloadSmltDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_download_smlt)
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun setHit(hit: String?) {
        findViewById<TextView>(R.id.tvHit).text = hit
    }
}
