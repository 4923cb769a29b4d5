package com.a3733.cwbgamebox.ui.play

class PlayListFragment : GameListFragment() {
    companion object {
        @JvmStatic
        fun getInstance(type: Int, index: Int) = PlayListFragment()
    }
}
