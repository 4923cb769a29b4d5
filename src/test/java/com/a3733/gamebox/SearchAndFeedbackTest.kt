/*
 * Robolectric tests of keyword search and the feedback form against a BackendRule server. Strategy
 * search, game search and feedback submission all share the submit helper, which types text and
 * clicks a button. Results that arrive asynchronously are awaited with waitUntil, which idles the
 * main looper.
 */
package com.a3733.gamebox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.a3733.cwbgamebox.ui.mine.FeedBackActivity
import com.a3733.gamebox.api.BackendRule
import com.a3733.gamebox.api.BackendRule.Companion.rowTexts
import com.a3733.gamebox.api.BackendRule.Companion.waitUntil
import com.a3733.gamebox.tab.activity.StrategySearchActivity
import com.a3733.gamebox.ui.game.SearchActivity
import com.hys.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchAndFeedbackTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Sets the text of an input field and clicks the given button, the same way a user submits.
     */
    private fun Activity.submit(field: Int, button: Int, text: String) {
        findViewById<EditText>(field).setText(text)
        findViewById<View>(button).performClick()
    }

    @Test
    fun strategySearchListsMatchesOfEveryCategory() {
        val a = Robolectric.buildActivity(StrategySearchActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rvResult)
        // The keyword has spaces on both sides, and the matching rows are still found.
        a.submit(R.id.etSearch, R.id.btnSearch, " 副本 ")
        // The response arrives asynchronously, so the test waits until the adapter has rows.
        assertTrue(waitUntil { list.adapter!!.itemCount > 0 })
        // rowTexts binds every row through the adapter, so rows that are off screen are read too.
        assertEquals(listOf("副本组队须知", "材料副本速通", "高阶副本走位"), list.rowTexts(R.id.tvTitle))
        a.submit(R.id.etSearch, R.id.btnSearch, "不存在")
        assertTrue(waitUntil { list.adapter!!.itemCount == 0 })
    }

    @Test
    fun gameSearchStartsWithTheKeywordAndListsMatchingTitles() {
        // The keyword comes in through the "keyword" intent extra, and clicking search without
        // typing anything searches for it.
        val a = Robolectric.buildActivity(SearchActivity::class.java, Intent().putExtra("keyword", "英雄")).setup().get()
        val rows = a.findViewById<ListView>(R.id.lvResult).adapter
        a.findViewById<View>(R.id.btnSearch).performClick()
        // The rows are checked right after the click without any waiting.
        assertEquals(listOf("英雄联盟手游", "弹弹英雄"), (0 until rows.count).map(rows::getItem))
        a.submit(R.id.etSearch, R.id.btnSearch, "不存在")
        assertEquals(0, rows.count)
    }

    @Test
    fun feedbackIsSentOrTheRefusalShown() {
        BackendServer.FEEDBACK.clear()
        val a = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // Input made only of spaces gives a toast asking for content, and nothing is sent.
        a.submit(R.id.et_feedback_qksy, R.id.btn_submit_qksy, "  ")
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // The server stores the text without its surrounding spaces.
        a.submit(R.id.et_feedback_qksy, R.id.btn_submit_qksy, " 希望增加夜间模式 ")
        assertTrue(waitUntil { a.isFinishing })
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("希望增加夜间模式"), BackendServer.FEEDBACK)

        // With the server stopped the submission fails: the toast changes away from the success
        // message, the activity stays open, and the server still holds only the first entry.
        backend.server.stop()
        val b = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        b.submit(R.id.et_feedback_qksy, R.id.btn_submit_qksy, "再试一次")
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() != "提交成功，感谢您的反馈" })
        assertFalse(b.isFinishing)
        assertEquals(1, BackendServer.FEEDBACK.size)
    }
}
