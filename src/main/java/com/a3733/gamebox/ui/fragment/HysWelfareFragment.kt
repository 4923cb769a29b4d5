/*
 * Inflates the welfare layout, then pairs its ViewPager2 with a HysWelfarePagerAdapter built on
 * the host activity. Each tab is labelled with the adapter's title for its position.
 */
package com.a3733.gamebox.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.HysWelfarePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HysWelfareFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welfare_hys, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HysWelfarePagerAdapter(requireActivity())
        val viewPager = view.findViewById<ViewPager2>(R.id.vp_welfare_hys)
        viewPager.adapter = adapter
        // The mediator needs the pager's adapter in place when attach runs, so the adapter is set
        // first. From then on the mediator keeps tabs and pages in step.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tab_welfare_hys), viewPager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()
    }
}
