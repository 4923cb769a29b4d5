/*
 * Prefills the field with the "keyword" extra. Each tap of the search button clears the list and
 * refills it with the titles from HysGameDataManager.getGames that contain the trimmed keyword.
 */
package com.a3733.gamebox.ui.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.manager.HysGameDataManager

/**
 * The game search screen: a search field starting with the "keyword" extra, and the titles of the
 * games that contain its words.
 */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val editText = findViewById<EditText>(R.id.etSearch)
        // A missing extra leaves the field empty.
        editText.setText(intent.getStringExtra("keyword"))
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        findViewById<ListView>(R.id.lvResult).adapter = adapter
        findViewById<View>(R.id.btnSearch).setOnClickListener {
            val keyword = editText.text.toString().trim()
            adapter.clear()
            // The match is case-sensitive and a blank keyword matches every title. With the
            // keyword "War", "Star War" is shown but "war" is not.
            adapter.addAll(HysGameDataManager.getGames(this).map { it.title }.filter { it.contains(keyword) })
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, keyword: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra("keyword", keyword))
        }
    }
}
