package com.a3733.gamebox.tab.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.a3733.gamebox.R

/**
 * The strategy search screen: a search field.
 */
class StrategySearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editText = EditText(this)
        editText.setHint(R.string.search_strategy)
        editText.setSingleLine()
        setContentView(editText)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, isStrategy: Boolean) {
            activity.startActivity(Intent(activity, StrategySearchActivity::class.java))
        }
    }
}
