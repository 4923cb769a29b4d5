package com.a3733.cwbgamebox.ui.play

class MyGameDownloadFragment : GameListFragment() {
    companion object {
        @JvmStatic
        fun getInstance(type: Int, index: Int) = MyGameDownloadFragment()
    }
}
