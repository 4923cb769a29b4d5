/*
 * Lists randomly chosen games, each row showing the title, the game's types joined by spaces, and
 * the icon. A tap on a row or on its claim button runs the same callback. The callback checks
 * login at the moment of the click: a logged-in user goes to the game detail screen with the id as
 * "game_id", and anyone else goes to the login screen. The adapter keeps the list fetched once in
 * onViewCreated and never reloads it.
 */
package com.a3733.gamebox.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.HysBeanGame
import com.a3733.gamebox.manager.HysGameDataManager
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.ui.activity.HysLoginActivity
import com.a3733.gamebox.ui.activity.QksyGameDetailActivity
import com.bumptech.glide.Glide

class HysClaimFragment : Fragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ClaimGameAdapter
    private lateinit var hysUserManager: HysUserManager
    /**
     * Passes false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_claim_hys, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hysUserManager = HysUserManager(requireContext())
        recyclerView = view.findViewById(R.id.mRecyclerView)
        val games = getClaimGames()
        // Login is checked on every click rather than at bind time, so a user who logs in and
        // comes back gets the detail screen without the list being rebuilt.
        adapter = ClaimGameAdapter(games,hysUserManager) { game ->
            if(hysUserManager.isLoggedIn()){
                val intent = Intent(activity, QksyGameDetailActivity::class.java)
                // The id is sent as a string under the "game_id" key.
                intent.putExtra("game_id", game.id.toString())
                startActivity(intent)
            } else {
                val intent = Intent(activity, HysLoginActivity::class.java)
                startActivity(intent)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }


    private fun getClaimGames(): List<HysBeanGame> {
        // Requests 20 games; the list holds however many the manager returns.
        return HysGameDataManager.getRandomGames(requireContext(), 20)
    }

    /**
     * Binds rows from a fixed list and hands each click back to the fragment through onItemClick.
     */
    class ClaimGameAdapter(
        private val games: List<HysBeanGame>,
        private val hysUserManager: HysUserManager,
        private val onItemClick: (HysBeanGame) -> Unit
    ) : RecyclerView.Adapter<ClaimGameAdapter.ClaimGameViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimGameViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_game_claim_hys, parent, false)
            return ClaimGameViewHolder(itemView)
        }
        override fun onBindViewHolder(holder: ClaimGameViewHolder, position: Int) {
            // The position indexes games directly, so the list must not change while the adapter
            // shows it.
            holder.bind(games[position])
        }
        override fun getItemCount() = games.size
        inner class ClaimGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val icon: ImageView = itemView.findViewById(R.id.iv_game_icon_claim_hys)
            private val title: TextView = itemView.findViewById(R.id.tv_game_title_claim_hys)
            private val desc: TextView = itemView.findViewById(R.id.tv_game_desc_claim_hys)
            private val claimButton: Button = itemView.findViewById(R.id.btn_claim_code_hys)
            /**
             * Listeners are set again on each bind, so a recycled holder always acts on the game
             * it currently shows.
             */
            fun bind(game: HysBeanGame) {
                title.text = game.title
                // Joins the type entries with single spaces, so ["RPG", "Action"] becomes "RPG
                // Action".
                desc.text = game.type.joinToString(" ")
                Glide.with(itemView.context)
                    .load(game.titlepic)
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(icon)
                // The claim button passes the same game as a tap on the row.
                claimButton.setOnClickListener { onItemClick(game)
                }

                itemView.setOnClickListener {
                    onItemClick(game)
                }

            }
        }


    }
}
