package com.a3733.gamebox.ui.fragment

import android.view.View
import android.view.ViewGroup
import cn.luhaoming.libraries.widget.HMRecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.api.BackendRule
import com.a3733.gamebox.api.BackendRule.Companion.host
import com.a3733.gamebox.api.BackendRule.Companion.waitUntil
import com.a3733.gamebox.tab.activity.StrategySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HysMainHomeFragmentTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var home: HysMainHomeFragment
    private lateinit var list: HMRecyclerView

    private fun ids() = home.adapter!!.items.map { it.id }

    @Before
    fun setUp() {
        home = host(HysMainHomeFragment())
        list = (home.requireView() as ViewGroup).getChildAt(1) as HMRecyclerView
        assertTrue(waitUntil { ids().size == 10 && !list.isRefreshing })
    }

    @Test
    fun listsCategory22PageByPageAndOpensSearchOnce() {
        assertEquals((1..10).map { "22%02d".format(it) }, ids())
        list.recyclerView.scrollToPosition(9)
        assertTrue(waitUntil { ids().size == 20 })
        assertEquals((1..20).map { "22%02d".format(it) }, ids())

        val search = home.requireView().findViewById<View>(R.id.enterEdit)
        search.performClick()
        search.performClick()
        val shadow = shadowOf(home.requireActivity())
        assertEquals(StrategySearchActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun refreshReplacesWithPage1AndFailureKeepsTheList() {
        list.recyclerView.scrollToPosition(9)
        assertTrue(waitUntil { ids().size == 20 })
        list.refresh()
        assertTrue(waitUntil { ids().size == 10 && !list.isRefreshing })
        assertEquals("2201", ids()[0])

        backend.server.stop()
        list.refresh()
        assertTrue(waitUntil { !list.isRefreshing })
        assertEquals((1..10).map { "22%02d".format(it) }, ids())
    }
}
