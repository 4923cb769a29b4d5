package com.a3733.cwbgamebox.ui.play

import android.os.Bundle
import android.view.View

class MyGameUpdateFragment : GameListFragment() {
    private var callback: ((Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.invoke(listView.count)
    }

    companion object {
        @JvmStatic
        fun getInstance(type: Int, index: Int, callback: (Int) -> Unit) =
            MyGameUpdateFragment().apply { this.callback = callback }
    }
}
