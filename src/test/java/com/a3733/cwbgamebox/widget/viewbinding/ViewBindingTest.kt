/*
 * Tests bindClickNoFast, which drops clicks that come too soon after the last handled one by using
 * a time kept in the view's last_click_time tag. Also tests submitList, which replaces an
 * HMBaseAdapter's items and leaves a RecyclerView without an adapter as it is.
 */
package com.a3733.cwbgamebox.widget.viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.luhaoming.libraries.base.HMBaseAdapter
import com.hys.ios.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun clickNoFastLetsOneClickASecondThrough() {
        val view = View(context)
        var clicks = 0
        AnyViewBinding.bindClickNoFast(view) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Moving the stored time 1001 ms back lets the next click through, while 700 ms back still
        // drops it, so the window lies between those two.
        view.setTag(R.id.last_click_time, view.getTag(R.id.last_click_time) as Long - 1001)
        view.performClick()
        assertEquals(2, clicks)
        view.setTag(R.id.last_click_time, view.getTag(R.id.last_click_time) as Long - 700)
        view.performClick()
        assertEquals(2, clicks)
        // 1.1 s after the last handled click: passes only if the dropped click left the window alone.
        Thread.sleep(400)
        view.performClick()
        assertEquals(3, clicks)
    }

    @Test
    fun submitListReplacesTheItemsOfAnAdapterIfAny() {
        val adapter = object : HMBaseAdapter<Any>(null) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        adapter.addItems(listOf("old"), false)
        RecycleViewBinding.submitList(RecyclerView(context).apply { this.adapter = adapter }, listOf("a", "b"))
        // The old item is gone, so submitList replaces the items rather than appending to them.
        assertEquals(listOf("a", "b"), (0 until adapter.itemCount).map(adapter::getItem))
        val bare = RecyclerView(context)
        RecycleViewBinding.submitList(bare, listOf("a"))
        assertNull(bare.adapter)
    }
}
