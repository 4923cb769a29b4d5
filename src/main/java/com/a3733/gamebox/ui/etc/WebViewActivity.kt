/*
 * Builds a WebView in code as the whole content and loads the URL that start put in the "url"
 * extra. A missing extra falls back to an empty string.
 */
package com.a3733.gamebox.ui.etc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page at the "url" extra.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
        }
    }
}
