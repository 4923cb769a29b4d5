/*
 * Data-binding adapters that load a URL into an ImageView through GlideUtils, either plain or with
 * rounded corners. A null URL is passed on as an empty string, and the view's context must be an
 * Activity because it is cast to one.
 */
package com.a3733.cwbgamebox.widget.viewbinding

import android.app.Activity
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import cn.luhaoming.libraries.glide.GlideUtils

object ImageViewBinding {

    @JvmStatic
    @BindingAdapter("glideSrc")
    fun loadSrc(view: ImageView, url: String?) {
        GlideUtils.loadImage(view.context as Activity, url ?: "", view)
    }

    @JvmStatic
    @BindingAdapter("glideRoundSrc", "radius")
    fun loadRoundSrc(view: ImageView, url: String?, radius: Float) {
        // The radius comes straight from the layout's "radius" attribute, and the trailing 0 is a
        // fixed extra argument.
        GlideUtils.loadRoundImage(view.context as Activity, url ?: "", view, radius, 0)
    }

}
