/*
 * A JUnit rule and shared helpers for tests that talk to a local BackendServer. before() starts
 * the server and points the stored domain and ApiDomain at it, and after() stops the server and
 * replaces the ApiDomain singleton. The companion offers a polling wait, a reader that binds every
 * row of a list, and a host activity for fragments.
 */
package com.a3733.gamebox.api

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.luhaoming.libraries.widget.HMRecyclerView
import com.a3733.gamebox.magic.SharedPreferMagic
import com.hys.backend.BackendServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The backend stand-in on a free port with the app pointed at it; afterwards it is stopped and
 * ApiDomain is made anew, as a new process would have it, for the tests that follow.
 */
class BackendRule : ExternalResource() {
    /**
     * Set in before(); tests may stop it early to simulate an unreachable server, and after()
     * stops it again.
     */
    lateinit var server: BackendServer

    override fun before() {
        // Port 0 lets the system choose a free port, which is then written into the stored domain.
        server = BackendServer.start(0)
        SharedPreferMagic.getInstance().setDomain("localhost:" + server.port)
        ApiDomain.getInstance().refreshDomain()
    }

    override fun after() {
        server.stop()
        // A new singleton drops the URLs built for this run's port.
        ApiDomain.INSTANCE = ApiDomain()
    }

    companion object {
        /** Idles the main looper until the condition holds or the time is up; returns the condition. */
        fun waitUntil(millis: Long = 5000, condition: () -> Boolean): Boolean {
            // The deadline is in nanoseconds; the default 5000 ms becomes 5,000,000,000 ns.
            val end = System.nanoTime() + millis * 1_000_000
            while (!condition() && System.nanoTime() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
            // The condition is checked once more after the loop, so a condition that became true
            // exactly at the deadline still counts.
            return condition()
        }

        /** The list inside a pull-to-refresh list. */
        val HMRecyclerView.list: RecyclerView
            get() = (0 until childCount).map(::getChildAt).filterIsInstance<RecyclerView>().single()

        /** The text of view textId in every row, each row bound as the list binds it. */
        @Suppress("UNCHECKED_CAST")
        fun RecyclerView.rowTexts(textId: Int): List<String> {
            // A fresh holder is created and bound for each position, so the result does not depend
            // on which rows are laid out on screen.
            val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            return (0 until rows.itemCount).map {
                val holder = rows.createViewHolder(this, rows.getItemViewType(it))
                rows.bindViewHolder(holder, it)
                holder.itemView.findViewById<TextView>(textId).text.toString()
            }
        }

        /**
         * Adds the fragment to a new resumed AppCompatActivity's content view; commitNow runs the
         * transaction at once, so the fragment is attached when this returns.
         */
        fun <T : Fragment> host(fragment: T): T {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return fragment
        }
    }
}
