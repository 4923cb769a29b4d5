/*
 * Checks that AutoHeightViewPager sizes itself to the page it shows, reading each page through the
 * AutoHeightPager interface. It also checks that the height blends between neighbouring pages
 * during a swipe, and that adapters lacking that interface are rejected while null is accepted.
 */
package com.a3733.cwbgamebox.widget.vp

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class AutoHeightViewPagerTest {
    private val context = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Uses each page's view as its page object, and getView returns the same view so the pager can
     * measure it.
     */
    private class Pages(val views: List<View>) : PagerAdapter(), AutoHeightPager {
        override fun getCount() = views.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int) = views[position].also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        override fun getView(position: Int) = views[position]
    }

    private fun AutoHeightViewPager.layOut(): Int {
        // The width is exactly 200 and the height may go up to 1000, so the measured height comes
        // from the pages rather than the limit.
        measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        layout(0, 0, 200, measuredHeight)
        return measuredHeight
    }

    @Test
    fun heightFollowsThePageAndGoesBetweenPagesWhileSwiping() {
        val pager = AutoHeightViewPager(context)
        pager.adapter = Pages(listOf(100, 300).map { h -> View(context).apply { minimumHeight = h } })
        // A pager lays out its pages only once it is in a window.
        context.setContentView(pager)
        assertEquals(100, pager.layOut())
        pager.beginFakeDrag()
        // Dragging 100 px left on a 200 px pager moves partway towards the 300 px page, so the
        // height must fall strictly between 100 and 300.
        pager.fakeDragBy(-100f)
        assertTrue(pager.layOut() in 101..299)
    }

    @Test
    fun refusesAdaptersThatAreNotAutoHeightPagers() {
        val pager = AutoHeightViewPager(context)
        pager.adapter = null
        assertThrows(IllegalArgumentException::class.java) {
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = 0
                override fun isViewFromObject(view: View, obj: Any) = false
            }
        }
    }
}
