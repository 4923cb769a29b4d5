/*
 * Tests the home fragment's news list against the local backend. It should show category 22 ten
 * items per page, load the next page when scrolled to the end, go back to page 1 on refresh, keep
 * its rows when a refresh fails, and open the search screen only once on a double click. setUp
 * waits for the first page before every test.
 */
package com.a3733.gamebox.ui.fragment

import android.view.View
import android.view.ViewGroup
import cn.luhaoming.libraries.widget.HMRecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.api.BackendRule
import com.a3733.gamebox.api.BackendRule.Companion.host
import com.a3733.gamebox.api.BackendRule.Companion.list
import com.a3733.gamebox.api.BackendRule.Companion.rowTexts
import com.a3733.gamebox.api.BackendRule.Companion.waitUntil
import com.a3733.gamebox.tab.activity.StrategySearchActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HysMainHomeFragmentTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var home: HysMainHomeFragment
    private lateinit var list: HMRecyclerView

    /**
     * The expected titles come from the same news.json the backend answers from. The relative path
     * only resolves when the tests run from the project directory.
     */
    private val cate22 = JsonParser.parseString(File("stubs/backend/data/news.json").readText()).asJsonObject["22"].asJsonArray
        .map { it.asJsonObject["title"].asString }

    private fun titles() = list.list.rowTexts(R.id.tvTitle)

    @Before
    fun setUp() {
        home = host(HysMainHomeFragment())
        // The list is taken to be the second child of the fragment's root view.
        list = (home.requireView() as ViewGroup).getChildAt(1) as HMRecyclerView
        assertTrue(waitUntil { list.list.adapter!!.itemCount == 10 && !list.isRefreshing })
    }

    @Test
    fun listsCategory22PageByPageAndOpensSearchOnce() {
        assertEquals(cate22.take(10), titles())
        // Position 9 is the last row of page 1, and reaching it is expected to load page 2, giving
        // 10 + 10 = 20 rows.
        list.list.scrollToPosition(9)
        assertTrue(waitUntil { list.list.adapter!!.itemCount == 20 })
        assertEquals(cate22.take(20), titles())

        val search = home.requireView().findViewById<View>(R.id.enterEdit)
        search.performClick()
        // Two clicks in a row must start the search screen only once, so the second
        // nextStartedActivity call finds nothing.
        search.performClick()
        val shadow = shadowOf(home.requireActivity())
        assertEquals(StrategySearchActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun refreshReplacesWithPage1AndFailureKeepsTheList() {
        list.list.scrollToPosition(9)
        assertTrue(waitUntil { list.list.adapter!!.itemCount == 20 })
        list.refresh()
        // A refresh after two pages is expected to drop back to page 1, so 20 rows become 10.
        assertTrue(waitUntil { list.list.adapter!!.itemCount == 10 && !list.isRefreshing })
        assertEquals(cate22[0], titles()[0])

        // With the server stopped the refresh request fails, and the fragment is expected to end
        // refreshing and keep its first ten titles.
        backend.server.stop()
        list.refresh()
        assertTrue(waitUntil { !list.isRefreshing })
        assertEquals(cate22.take(10), titles())
    }
}
