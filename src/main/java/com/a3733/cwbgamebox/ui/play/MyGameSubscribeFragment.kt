package com.a3733.cwbgamebox.ui.play

class MyGameSubscribeFragment : GameListFragment() {
    companion object {
        @JvmStatic
        fun getInstance(type: Int, index: Int) = MyGameSubscribeFragment()
    }
}
