/*
 * Robolectric tests of the welfare tab and its detail screens. Tests reach the tab through
 * launcher → main activity → second bottom tab, with the free-account page and the gift page
 * inside a TabLayout and ViewPager2. Account and claim state lives in HysUserManager, which is
 * shared across tests here through the application context. Claims on the detail screen finish
 * after a 2000 ms delay, so tests advance the main looper clock with idle(ms) before reading the
 * result dialog.
 */
package com.a3733.gamebox

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.a3733.gamebox.bean.HysBeanGame
import com.a3733.gamebox.manager.HysGameDataManager
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.ui.HysMainActivity
import com.a3733.gamebox.ui.LauncherActivity
import com.a3733.gamebox.ui.activity.*
import com.a3733.gamebox.ui.fragment.*
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelfareTest {
    /**
     * Built lazily on the application context; the test and the screens read the same users and
     * claimed codes through it.
     */
    private val um by lazy { HysUserManager(RuntimeEnvironment.getApplication()) }

    /**
     * Advances the main looper clock by ms, running everything that falls due; with the default of
     * 0 only the work already due runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Registers the name with a fixed password and then logs in; the value returned is register's
     * result.
     */
    private fun login(name: String = "tester") = um.register(name, "123456").also { um.login(name, "123456") }
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity
    private fun startsLogin(a: Activity) = assertEquals(HysLoginActivity::class.java.name, started(a).component!!.className)
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = window.decorView.text(id)
    /**
     * The decor view of the latest dialog, so its result fields can be read by id.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * Builds and starts detail activity T with the "game_id" extra the list rows pass.
     */
    private inline fun <reified T : Activity> open(id: String) =
        Robolectric.buildActivity(T::class.java, Intent().putExtra("game_id", id)).setup().get()

    // launcher -> main activity -> rbTab2, optionally the second page
    private fun welfare(page: Int = 0): HysMainActivity {
        // The main activity is started with the intent the launcher itself produced.
        val main = Robolectric.buildActivity(HysMainActivity::class.java,
            started(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())).setup().get()
        main.window.decorView.click(R.id.rbTab2)
        idle()
        main.findViewById<TabLayout>(R.id.tab_welfare_hys).getTabAt(page)!!.view.performClick()
        // One second of idling lets the pager settle and the page fragment load its list before
        // the tests inspect it.
        idle(1000)
        return main
    }

    /**
     * single() fails unless exactly one fragment of type T is attached.
     */
    private inline fun <reified T> FragmentActivity.page() = supportFragmentManager.fragments.filterIsInstance<T>().single()
    /**
     * Only rows that have been laid out have a view holder; the !! fails for rows that are off
     * screen.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun j3_welfareTabHasTwoPages() {
        val main = welfare(1)
        val tabs = main.findViewById<TabLayout>(R.id.tab_welfare_hys)
        val pager = main.findViewById<ViewPager2>(R.id.vp_welfare_hys)
        assertEquals(listOf("免费领号", "福利礼包"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, pager.currentItem)
        assertTrue(main.page<HysGiftFragment>().isResumed)
        // Moving the pager also moves the tab selection and resumes the first page's fragment.
        pager.currentItem = 0
        idle(1000)
        assertEquals(0, tabs.selectedTabPosition)
        assertTrue(main.page<HysClaimFragment>().isResumed)
    }

    // row 0: logged out -> login; its button logged in -> detail with its game_id
    private fun listRow(main: Activity, rv: RecyclerView, title: Int, button: Int, detail: Class<*>): Pair<View, HysBeanGame> {
        // The test expects 20 rows in the list. The game is looked up by the row's title, and
        // single() requires that title to be unique in the data.
        assertEquals(20, rv.adapter!!.itemCount)
        val row = rv.row(0)
        val game = HysGameDataManager.getGames(main).single { it.title == row.text(title) }
        row.performClick()
        // This step assumes nobody is logged in when the test starts, so the first click on the
        // row leads to login.
        startsLogin(main)
        login()
        row.click(button)
        val i = started(main)
        assertEquals(detail.name, i.component!!.className)
        assertEquals(game.id.toString(), i.getStringExtra("game_id"))
        return row to game
    }

    @Test
    fun j4_claimListOpensLoginThenDetail() {
        val main = welfare()
        val (row, game) = listRow(main, main.page<HysClaimFragment>().recyclerView,
            R.id.tv_game_title_claim_hys, R.id.btn_claim_code_hys, QksyGameDetailActivity::class.java)
        // The description line is the game's types joined by single spaces.
        assertEquals(game.type.joinToString(" "), row.text(R.id.tv_game_desc_claim_hys))
    }

    @Test
    fun j5_detailClaimsCode() {
        // Logging in first makes the claim button read "立即领取" as soon as the screen opens.
        login()
        val a = open<QksyGameDetailActivity>("1")
        assertEquals(listOf("免费领号", "王者荣耀", "5v5公平对战", "MOBA 竞技", "9999万", "9.0分", "3.81.1", "经典5v5对战手游"),
            listOf(R.id.toolbar_title_qksy, R.id.tv_game_detail_title_qksy, R.id.tv_game_detail_subtitle_qksy, R.id.tv_category_qksy,
                R.id.tv_download_count_qksy, R.id.tv_size_qksy, R.id.tv_version_qksy, R.id.tv_game_description_qksy).map { a.text(it) })
        assertEquals(4.5f, a.findViewById<RatingBar>(R.id.rating_bar_qksy).rating)
        assertNotNull(a.findViewById<ImageView>(R.id.iv_game_detail_icon_qksy).drawable)
        val btn = a.findViewById<Button>(R.id.btn_claim_now_qksy)
        assertEquals("立即领取", btn.text)
        // A click disables the button and shows "领取中..." until the delayed claim completes 2000 ms
        // later.
        btn.performClick()
        assertEquals("领取中...", btn.text)
        assertFalse(btn.isEnabled)
        idle(2000)
        val dv = dialog()
        val code = dv.text(R.id.tv_result_code_qksy)
        assertEquals("领取成功 王者荣耀", dv.text(R.id.tv_result_title_qksy) + " " + dv.text(R.id.tv_result_game_name_qksy))
        // Codes for this game are "WZRY" followed by eight hexadecimal digits, and the same code
        // is stored for game "1".
        assertTrue(code.matches(Regex("WZRY[0-9A-F]{8}")))
        assertEquals(code, um.getClaimedCode("1"))
        dv.click(R.id.btn_copy_result_qksy)
        assertEquals(code, a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        dv.click(R.id.btn_close_result_qksy)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("已领取", btn.text)
        // A second click shows the stored code immediately, with the "already claimed" title and
        // no delay.
        btn.performClick()
        val again = dialog()
        assertEquals("账号已领取 $code", again.text(R.id.tv_result_title_qksy) + " " + again.text(R.id.tv_result_code_qksy))
    }

    @Test
    fun j6_giftListOpensLoginThenGiftDetail() {
        val main = welfare(1)
        val (row, game) = listRow(main, main.page<HysGiftFragment>().recyclerView,
            R.id.tv_gift_game_name_hys, R.id.btn_go_receive_hys, QksyGameGiftDetailActivity::class.java)
        // The count text is the number of gifts followed by "个礼包", and a game with null gifts
        // counts as 0.
        assertEquals("${game.gifts?.size ?: 0}个礼包", row.text(R.id.tv_gift_count_hys))
    }

    @Test
    fun j7_giftDetailClaimsOnce() {
        login()
        val a = open<QksyGameGiftDetailActivity>("1")
        assertEquals("王者荣耀", a.text(R.id.tv_game_name_detail_qksy))
        assertNotNull(a.findViewById<ImageView>(R.id.iv_game_icon_detail_qksy).drawable)
        val rv = a.findViewById<RecyclerView>(R.id.rv_gift_list_detail_qksy)
        assertEquals(2, rv.adapter!!.itemCount)
        val row = rv.row(0)
        assertEquals(listOf("新手礼包", "钻石×50", "WZRYXS01", "有效期至: 2026-12-31"),
            listOf(R.id.tv_gift_name_detail_qksy, R.id.tv_gift_desc_detail_qksy, R.id.tv_gift_code_detail_qksy,
                R.id.tv_gift_expire_date_detail_qksy).map { row.text(it) })
        val copy = row.findViewById<View>(R.id.btn_copy_code_detail_qksy)
        // The first copy claims the gift; a second copy on the same row only reports that it was
        // already claimed.
        copy.performClick()
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        copy.performClick()
        assertEquals("已领取过", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun giftCopyLoggedOutOpensLogin() {
        // Logged out, the copy button on a gift row opens login instead of claiming.
        val a = open<QksyGameGiftDetailActivity>("2")
        a.findViewById<RecyclerView>(R.id.rv_gift_list_detail_qksy).row(0).click(R.id.btn_copy_code_detail_qksy)
        startsLogin(a)
    }

    @Test
    fun claimsAreKeptPerUserAndPerGame() {
        fun btn(id: String) = open<QksyGameDetailActivity>(id).findViewById<Button>(R.id.btn_claim_now_qksy)
        // A controller is kept here so the same activity can be paused, resumed and destroyed.
        val c = Robolectric.buildActivity(QksyGameDetailActivity::class.java, Intent().putExtra("game_id", "5")).setup()
        val out = c.get().findViewById<Button>(R.id.btn_claim_now_qksy)
        assertEquals("请先登录", out.text)
        assertTrue(out.isEnabled)
        out.performClick()
        startsLogin(c.get())
        login("alice")
        // The button text is refreshed on resume, so after logging in it offers the claim.
        c.pause().resume()
        assertEquals("立即领取", out.text)
        out.performClick()
        // A claim in progress keeps its pending state across pause and resume.
        c.pause().resume()
        assertEquals("领取中...", out.text)
        // Destroying the activity before the 2000 ms delay drops the pending claim: no code is
        // stored and no dialog appears.
        c.pause().stop().destroy()
        idle(2000)
        assertNull(um.getClaimedCode("5"))
        assertNull(ShadowDialog.getLatestDialog())
        btn("5").performClick()
        idle(2000)
        val code = dialog().text(R.id.tv_result_code_qksy)
        // Codes for game 5 start with "GAME".
        assertTrue(code.startsWith("GAME"))
        // Claims belong to each user: bob has none for game 5, while alice, logged in again, has
        // game 5 claimed but not game 6.
        login("bob")
        assertEquals("立即领取", btn("5").text)
        um.login("alice", "123456")
        assertEquals("已领取", btn("5").text)
        assertEquals("立即领取", btn("6").text)
        assertEquals(code, um.getClaimedCode("5"))
    }

    @Test
    fun gameWithoutGiftsShowsZeroAndEmptyDetail() {
        login()
        val main = welfare(1)
        val rv = main.page<HysGiftFragment>().recyclerView
        // Finds the first game with no gifts and scrolls it into view, so that its view holder
        // exists.
        val i = (rv.adapter as HysGiftFragment.GameListAdapter).games.indexOfFirst { it.gifts.isEmpty() }
        rv.scrollToPosition(i)
        idle(1000)
        val row = rv.row(i)
        assertEquals("0个礼包", row.text(R.id.tv_gift_count_hys))
        row.performClick()
        // The gift detail is built from the intent the row click started, so it receives that
        // row's game_id.
        val d = Robolectric.buildActivity(QksyGameGiftDetailActivity::class.java, started(main)).setup().get()
        assertEquals(row.text(R.id.tv_gift_game_name_hys), d.text(R.id.tv_game_name_detail_qksy))
        assertEquals(0, d.findViewById<RecyclerView>(R.id.rv_gift_list_detail_qksy).adapter!!.itemCount)
    }

    @Test
    fun unknownGameIdLeavesDetailsEmpty() {
        // For an unknown id the detail screens show an empty title, and the gift list gets no
        // adapter at all.
        assertEquals("", open<QksyGameDetailActivity>("999").text(R.id.tv_game_detail_title_qksy))
        val g = open<QksyGameGiftDetailActivity>("999")
        assertEquals("", g.text(R.id.tv_game_name_detail_qksy))
        assertNull(g.findViewById<RecyclerView>(R.id.rv_gift_list_detail_qksy).adapter)
    }
}
