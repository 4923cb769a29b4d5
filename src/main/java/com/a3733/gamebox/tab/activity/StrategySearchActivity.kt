/*
 * Each tap of the search button sends the trimmed keyword to searchNews and shows the returned
 * strategies in one list. Each answer replaces what the list held before, and a failed request
 * leaves the earlier results on screen.
 */
package com.a3733.gamebox.tab.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.HomeStrategyLeftImageAdapter
import com.a3733.gamebox.api.HttpApi
import com.a3733.gamebox.api.ResponseListener
import com.a3733.gamebox.bean.JBeanNewsMessage

/**
 * The strategy search screen: a search field, and the strategies of every category whose title
 * contains its words.
 */
class StrategySearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_strategy_search)
        val adapter = HomeStrategyLeftImageAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rvResult)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        findViewById<View>(R.id.btnSearch).setOnClickListener {
            // The field is read at tap time, so a blank entry still goes out as an empty keyword.
            val keyword = findViewById<EditText>(R.id.etSearch).text.toString().trim()
            HttpApi.getInstance().searchNews(this, keyword, object : ResponseListener<JBeanNewsMessage>() {
                override fun onOk(bean: JBeanNewsMessage) {
                    // True is also what StrategyPageFragment passes for page 1, where the list
                    // starts over. A missing data block passes null.
                    adapter.addItems(bean.data?.list, true)
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, isStrategy: Boolean) {
            activity.startActivity(Intent(activity, StrategySearchActivity::class.java))
        }
    }
}
