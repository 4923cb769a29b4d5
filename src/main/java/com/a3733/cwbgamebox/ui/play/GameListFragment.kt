package com.a3733.cwbgamebox.ui.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment

/**
 * A list page of the player's games. This program keeps no played, updatable, downloaded, reserved
 * or favourite games, so the list stays empty.
 */
open class GameListFragment : Fragment() {
    protected lateinit var listView: ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = ListView(inflater.context)
        listView.adapter = ArrayAdapter<String>(inflater.context, android.R.layout.simple_list_item_1)
        return listView
    }
}
