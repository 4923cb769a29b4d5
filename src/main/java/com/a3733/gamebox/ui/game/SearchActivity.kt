package com.a3733.gamebox.ui.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

/**
 * A search box holding the "keyword" extra.
 */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editText = EditText(this)
        editText.setText(intent.getStringExtra("keyword"))
        setContentView(editText)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, keyword: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra("keyword", keyword))
        }
    }
}
