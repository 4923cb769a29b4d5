/*
 * A ViewPager whose height follows its pages instead of staying fixed. While idle, onMeasure gives
 * the pager exactly the current page's measured height. During a swipe, the page-change listener
 * blends the heights of the two pages involved into targetHeight and requests a layout, and
 * onMeasure then applies that height. The adapter must implement AutoHeightPager, which supplies
 * each page's view. settledPosition tells forward swipes from backward ones.
 */
package com.a3733.cwbgamebox.widget.vp

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class AutoHeightViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * This is the last width spec from onMeasure, reused so that pages are measured at the pager's
     * width.
     */
    private var widthSpec = 0
    private var targetHeight = 0
    /**
     * This is the page the pager last came to rest on, updated only when scrolling goes idle.
     */
    private var settledPosition = 0
    /**
     * This is true while a swipe is partway through, so onMeasure uses targetHeight.
     */
    private var scrolling = false

    init {
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    settledPosition = currentItem
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (positionOffset == 0f) {
                    scrolling = false
                } else {
                    // Interpolate between the heights of the page being left and the page being entered
                    val startPos = if (position >= settledPosition) position else position + 1
                    val endPos = if (position >= settledPosition) position + 1 else position
                    val startHeight = measureItemHeight(startPos)
                    val endHeight = measureItemHeight(endPos)
                    targetHeight = (startHeight + (endHeight - startHeight) * if (position >= settledPosition) positionOffset else (1 - positionOffset)).toInt()
                    scrolling = true
                }
                requestLayout()
            }
        })
    }

    private fun measureItemHeight(position: Int): Int {
        // This returns 0 when the adapter is missing or has no view for the position.
        val pagerAdapter = adapter as? AutoHeightPager ?: return 0
        val view: View = pagerAdapter.getView(position) ?: return 0
        // An UNSPECIFIED height lets the page report its full natural height.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        widthSpec = widthMeasureSpec
        var spec = heightMeasureSpec
        if (scrolling) {
            spec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY)
        } else {
            val height = measureItemHeight(currentItem)
            // A height of 0 means no page is measured, so the parent's own height spec is kept.
            if (height > 0) {
                spec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, spec)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter != null) {
            // A null adapter is still allowed, which clears the pager.
            if (adapter !is AutoHeightPager) {
                throw IllegalArgumentException("PagerAdapter must implement AutoHeightPager.")
            }
        }
        super.setAdapter(adapter)
    }
}
