package com.a3733.cwbgamebox.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is the binding of getLayoutId(), on the background getBgRes().
 */
public abstract class BaseVBFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected Activity mActivity;

    public abstract int getLayoutId();

    /** A colour or drawable for the page; 0 for none. */
    public int getBgRes() {
        return 0;
    }

    protected void onInitView(View view, ViewGroup group, Bundle bundle) {
    }

    protected void onInitData() {
    }

    /** The page around the binding's view; the binding's view itself by default. */
    protected View createContentView(Context context) {
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view = createContentView(inflater.getContext());
        if (getBgRes() != 0) {
            view.setBackgroundResource(getBgRes());
        }
        onInitView(view, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitData();
    }
}
