package com.a3733.cwbgamebox.ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A BaseVBActivity whose layout may hold a tabLayout over a viewPager, joined by setupTabs().
 */
public abstract class BaseVBTabActivity<B extends ViewDataBinding> extends BaseVBActivity<B> {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected HMFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = binding.getRoot().findViewById(R.id.tabLayout);
        viewPager = binding.getRoot().findViewById(R.id.viewPager);
    }

    protected void setupTabs() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
    }
}
