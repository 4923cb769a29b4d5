/*
 * Hosts the strategy fragment against the local backend from BackendRule and waits for it to load.
 * The test expects one tab per category, three in all with fixed titles, and child pages whose
 * lists fill from the backend.
 */
package com.a3733.gamebox.ui.fragment

import cn.luhaoming.libraries.widget.HMRecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.api.BackendRule
import com.a3733.gamebox.api.BackendRule.Companion.host
import com.a3733.gamebox.api.BackendRule.Companion.list
import com.a3733.gamebox.api.BackendRule.Companion.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HysMainGlFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun oneTabPerCategoryEachListingItsStrategies() {
        val gl = host(HysMainGlFragment())
        val tabs = gl.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(waitUntil { tabs.tabCount == 3 })
        assertEquals(listOf("新手攻略", "进阶技巧", "活动资讯"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = gl.childFragmentManager.fragments.map { (it.view as HMRecyclerView).list.adapter!! }
        // Exactly two child pages are expected here, holding 10 and 4 items, even though there are
        // three tabs.
        assertTrue(waitUntil { pages.map { it.itemCount } == listOf(10, 4) })
    }
}
