/*
 * Copies the view's text into a SpannableString and swaps each URLSpan for a ClickableSpan over
 * the same range, drawn with the given color and underline setting. The copy is then set back on
 * the view. LinkMovementMethod is what lets the spans receive taps.
 */
package com.a3733.gamebox.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

object URLSpanUtil {

    /** Replaces the text's links with ones in [color] that hand their URL to [callback]. */
    fun process(textView: TextView, color: Int, underline: Boolean, callback: (String) -> Unit) {
        val text = SpannableString(textView.text)
        // getSpans returns an array taken before the loop, so removing spans inside it does not
        // disturb the iteration.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                // Each replacement keeps its own span's URL and passes it raw to the callback.
                override fun onClick(widget: View) = callback(span.url)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
