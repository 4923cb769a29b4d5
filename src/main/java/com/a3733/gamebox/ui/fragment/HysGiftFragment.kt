/*
 * Shows a vertical list of games, each with its gift count, and sends a tap on a row or its button
 * either to the gift detail screen or to the login screen. onViewCreated builds the user manager
 * and the RecyclerView reference, turns the 20 games from HysGameDataManager into
 * HysBeanGameWithGifts rows through loadGames, then hands them to GameListAdapter with a click
 * callback. The adapter's holders call that callback, and the fragment checks the login state only
 * when the tap happens.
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
import com.a3733.gamebox.bean.HysBeanGameWithGifts
import com.a3733.gamebox.manager.HysGameDataManager
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.ui.activity.HysLoginActivity
import com.a3733.gamebox.ui.activity.QksyGameGiftDetailActivity
import com.bumptech.glide.Glide

class HysGiftFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: GameListAdapter
    /**
     * All three lateinit fields are first set in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qksyUserManager: HysUserManager

    // 获取20个游戏并转换为带礼包的列表数据
    fun loadGames(): List<HysBeanGameWithGifts> {
        // requireContext throws if the fragment is not attached, so this only works once the view
        // exists, as it does when called from onViewCreated.
        val games = HysGameDataManager.getRandomGames(requireContext(), 20)
        
        // A null gifts list becomes an empty list, so a game with no gifts later shows "0个礼包"
        // instead of failing on size. The id is turned into a String because it travels as a
        // String extra.
        return games.map { game ->
            HysBeanGameWithGifts(
                gameId = game.id.toString(),
                gameName = game.title,
                gameIcon = game.titlepic,
                gifts = game.gifts ?: emptyList()
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gift_hys, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        qksyUserManager = HysUserManager(requireContext())
        recyclerView = view.findViewById(R.id.mRecyclerView)
        
        val games = loadGames()

        // Login is checked on each tap, not when binding, so a user who logs in and comes back
        // reaches the detail screen without the list being rebuilt.
        adapter = GameListAdapter(games) { game ->
            // 检查登录状态
            if (qksyUserManager.isLoggedIn()) {
                // 已登录，跳转到礼包详情界面
                val intent = Intent(activity, QksyGameGiftDetailActivity::class.java)
                // The detail activity must read "game_id" as a String extra under this exact key.
                intent.putExtra("game_id", game.gameId)
                startActivity(intent)
            } else {
                // 未登录，跳转到登录界面
                val intent = Intent(activity, HysLoginActivity::class.java)
                startActivity(intent)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * The list is fixed when the adapter is built and nothing here calls notify methods, so
     * showing different games means making a new adapter.
     */
    class GameListAdapter(
        val games: List<HysBeanGameWithGifts>,
        val onItemClick: (HysBeanGameWithGifts) -> Unit
    ) : RecyclerView.Adapter<GameListAdapter.GameViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gift_hys, parent, false)
            return GameViewHolder(view)
        }

        override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
            holder.bind(games[position])
        }

        override fun getItemCount() = games.size

        /**
         * The holder is inner so bind can reach the adapter's onItemClick.
         */
        inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView = itemView.findViewById(R.id.iv_gift_game_icon_hys)
            val name: TextView = itemView.findViewById(R.id.tv_gift_game_name_hys)
            val desc: TextView = itemView.findViewById(R.id.tv_gift_game_desc_hys)
            val count: TextView = itemView.findViewById(R.id.tv_gift_count_hys)
            val receiveButton: Button = itemView.findViewById(R.id.btn_go_receive_hys)

            fun bind(game: HysBeanGameWithGifts) {
                name.text = game.gameName
                // The description is a fixed sentence with the game name inserted, not text from
                // the game data.
                desc.text = "${game.gameName}是一款非常受欢迎的游戏，拥有众多玩家。"
                // For example, a game with 3 gifts shows "3个礼包".
                count.text = "${game.gifts.size}个礼包"

                // 加载游戏图标
                Glide.with(itemView.context)
                    .load(game.gameIcon)
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(icon)

                // Listeners are set again on every bind, so a recycled holder always reports the
                // game it currently shows.
                receiveButton.setOnClickListener {
                    onItemClick(game)
                }

                itemView.setOnClickListener {
                    onItemClick(game)
                }
            }
        }
    }
}
