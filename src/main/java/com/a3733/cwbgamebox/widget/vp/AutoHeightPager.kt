package com.a3733.cwbgamebox.widget.vp

import android.view.View

/** An AutoHeightViewPager's adapter: the view of each page, measured for the pager's height. */
interface AutoHeightPager {
    fun getView(position: Int): View?
}
