/*
 * A RecyclerView adapter that shows a fixed list of gifts. For each row it shows the name,
 * description, code and expiry date, along with a button that claims the gift for the current
 * user. onCreateViewHolder inflates the row layout, and onBindViewHolder hands the gift at that
 * position to the holder's bind. Claim state is stored only in the shared HysUserManager, keyed by
 * gift id. A logged-out user is sent to the login screen instead.
 */
package com.a3733.gamebox.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.a3733.gamebox.R
import com.a3733.gamebox.bean.HysBeanGift
import com.a3733.gamebox.manager.HysUserManager
import com.a3733.gamebox.ui.activity.HysLoginActivity

class QksyGameGiftDetailAdapter(
    private val gifts: List<HysBeanGift>,
    private val qksyUserManager: HysUserManager
) : RecyclerView.Adapter<QksyGameGiftDetailAdapter.GiftViewHolder>() {

    /**
     * The holder is inner so that its click handler can reach the adapter's qksyUserManager.
     */
    inner class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_gift_name_detail_qksy)
        private val descView: TextView = itemView.findViewById(R.id.tv_gift_desc_detail_qksy)
        private val codeView: TextView = itemView.findViewById(R.id.tv_gift_code_detail_qksy)
        private val expireView: TextView = itemView.findViewById(R.id.tv_gift_expire_date_detail_qksy)
        private val copyButton: Button = itemView.findViewById(R.id.btn_copy_code_detail_qksy)

        fun bind(gift: HysBeanGift) {
            nameView.text = gift.giftName
            descView.text = gift.giftDesc
            codeView.text = gift.giftCode
            // The expiry date is shown as stored, after a fixed "valid until" label.
            expireView.text = "有效期至: ${gift.expireDate}"

            // The listener is replaced on every bind, so a recycled holder always acts on the gift
            // it currently shows.
            copyButton.setOnClickListener {
                if (qksyUserManager.isLoggedIn()) {
                    // A null result means this gift id has no stored code yet. A second press on
                    // the same gift shows only the "already claimed" toast and stores nothing.
                    if (qksyUserManager.getClaimedCode(gift.id) == null) {
                        qksyUserManager.addClaimedCode(gift.id, gift.giftCode)
                        Toast.makeText(itemView.context, "领取成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(itemView.context, "已领取过", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The login screen opens from the row's own context. After login, the user
                    // must press the button again to claim.
                    val intent = Intent(itemView.context, HysLoginActivity::class.java)
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_detail_qksy, parent, false)
        return GiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(gifts[position])
    }

    override fun getItemCount() = gifts.size
}
