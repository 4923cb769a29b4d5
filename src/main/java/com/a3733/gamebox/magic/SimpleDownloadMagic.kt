/*
 * Builder style: each setter returns the same object so calls chain, then start runs the transfer
 * on a new thread and reports back through runOnUiThread.
 */
package com.a3733.gamebox.magic

import android.app.Activity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a URL to a file off the main thread; the listener hears on the activity's main thread whether it worked.
 */
class SimpleDownloadMagic {
    private var activity: Activity? = null
    private var savePath: String? = null
    private var url: String? = null
    private var listener: ((Boolean) -> Unit)? = null

    fun setActivity(activity: Activity?) = apply { this.activity = activity }

    fun setSavePath(savePath: String?) = apply { this.savePath = savePath }

    fun setUrl(url: String?) = apply { this.url = url }

    fun setListener(listener: (Boolean) -> Unit) = apply { this.listener = listener }

    fun start() {
        Thread {
            val success = try {
                // A missing path throws here, and a missing or bad url throws on the next lines;
                // both land in the catch and report false.
                val file = File(savePath!!)
                file.parentFile?.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // use closes both streams even on failure, and finally always drops the
                    // connection.
                    connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // With no activity set, the listener is never called.
            activity?.runOnUiThread { listener?.invoke(success) }
        }.start()
    }
}
