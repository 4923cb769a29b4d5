/*
 * Typed handle for a layout with a tab strip and a pager. The static inflate and bind methods all
 * funnel into ViewDataBinding, which picks the concrete binding class for the layout id and
 * returns it cast to this type. The constructor only stores the two views that class found, and
 * callers reach them through the public final fields.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding for activity_new_app_manager, holding a tab layout and its view pager.
 */
public abstract class ActivityNewAppManagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called from the concrete class with views it pulled from the layout; the local field count is
   * passed straight through to ViewDataBinding.
   */
  public ActivityNewAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the binding library which concrete class to build; root and attachToRoot
    // work as in LayoutInflater.
    return ViewDataBinding.<ActivityNewAppManagerBinding>inflateInternal(inflater, R.layout.activity_new_app_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAppManagerBinding>inflateInternal(inflater, R.layout.activity_new_app_manager, null, false, component);
  }

  public static ActivityNewAppManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAppManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityNewAppManagerBinding)bind(component, view, R.layout.activity_new_app_manager);
  }
}
