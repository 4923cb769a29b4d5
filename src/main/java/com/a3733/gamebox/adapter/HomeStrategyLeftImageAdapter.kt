package com.a3733.gamebox.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.luhaoming.libraries.base.HMBaseAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanNewsMessage
import com.bumptech.glide.Glide

/**
 * A strategy row: its picture on the left, its title on the right.
 */
class HomeStrategyLeftImageAdapter(activity: Activity) : HMBaseAdapter<JBeanNewsMessage.BeanNews>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_strategy_left_image, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = news.title
        Glide.with(holder.itemView.context)
            .load(news.titlepic)
            .placeholder(android.R.drawable.ic_menu_gallery)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivPic))
    }
}
