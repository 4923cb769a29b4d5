package com.a3733.cwbgamebox.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A BaseVBFragment whose layout holds a tabLayout over a viewPager, fed by mPagerAdapter.
 */
public abstract class BaseVBTabFragment<B extends ViewDataBinding> extends BaseVBFragment<B> {
    protected View mTopView;
    protected HMFragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onInitView(View view, ViewGroup group, Bundle bundle) {
        mTopView = view;
    }

    protected void setupViewPager() {
        ViewPager viewPager = binding.getRoot().findViewById(R.id.viewPager);
        TabLayout tabLayout = binding.getRoot().findViewById(R.id.tabLayout);
        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
