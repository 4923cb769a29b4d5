/*
 * Binds a clickNoFast data binding attribute that wraps a view's click listener and drops repeat
 * taps.
 */
package com.a3733.cwbgamebox.widget.viewbinding

import android.view.View
import androidx.databinding.BindingAdapter
import com.hys.ios.app.R

object AnyViewBinding {
    @BindingAdapter("clickNoFast")
    @JvmStatic
    fun bindClickNoFast(view: View, listener: View.OnClickListener?) {
        // Ignores clicks that come within one second of the last handled click
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            val lastClickTime = view.getTag(R.id.last_click_time) as Long?
            if (lastClickTime == null || now - lastClickTime > 1000L) {
                listener?.onClick(it)
                // Only handled clicks update the tag, so taps at 0, 800 and 1200 ms run the
                // listener twice.
                view.setTag(R.id.last_click_time, now)
            }
        }
    }
}
