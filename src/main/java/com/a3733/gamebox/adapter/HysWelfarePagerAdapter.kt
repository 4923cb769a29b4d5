/*
 * A ViewPager2 adapter with two fixed pages: a claim page and a gift page. getTitle returns the
 * label for the same index. Both fragment instances are built once, when the adapter is
 * constructed. createFragment returns those same objects.
 */
package com.a3733.gamebox.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.a3733.gamebox.ui.fragment.HysClaimFragment
import com.a3733.gamebox.ui.fragment.HysGiftFragment

class HysWelfarePagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = listOf<Fragment>(
        HysClaimFragment(),
        HysGiftFragment()
    )

    private val titles = listOf(
        "免费领号",
        "福利礼包"
    )

    /**
     * The position must be 0 or 1. Any other index throws from the list lookup.
     */
    fun getTitle(position: Int): String {
        return titles[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
