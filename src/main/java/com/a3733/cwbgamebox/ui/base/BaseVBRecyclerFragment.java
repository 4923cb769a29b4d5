package com.a3733.cwbgamebox.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.luhaoming.libraries.widget.HMRecyclerView;

/**
 * A BaseVBFragment that shows its binding's view above a list with pull to refresh and load more;
 * the first page loads when the view is made.
 */
public abstract class BaseVBRecyclerFragment<B extends ViewDataBinding> extends BaseVBFragment<B>
        implements HMRecyclerView.OnLoadListener {
    protected LinearLayout mContentView;
    protected HMRecyclerView recyclerView;
    protected int mPage = 1;

    @Override
    protected View createContentView(Context context) {
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = new HMRecyclerView(context);
        recyclerView.setOnLoadListener(this);
        mContentView.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
