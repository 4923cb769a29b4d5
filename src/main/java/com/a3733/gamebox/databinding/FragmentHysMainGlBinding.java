/*
 * Holds typed references to the TabLayout and ViewPager of the fragment_hys_main_gl layout. Every
 * static inflate and bind overload ends in ViewDataBinding with this layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is given. The concrete subclass
 * finds both views and supplies them to the constructor.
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

public abstract class FragmentHysMainGlBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both views are stored as given in final fields; the subclass passes them from slots 1 and 2 of
   * its bindings array.
   */
  public FragmentHysMainGlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHysMainGlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHysMainGlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, and root may be null only when
    // it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHysMainGlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHysMainGlBinding>inflateInternal(inflater, R.layout.fragment_hys_main_gl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHysMainGlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHysMainGlBinding>inflateInternal(inflater, R.layout.fragment_hys_main_gl, null, false, component);
  }

  public static FragmentHysMainGlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHysMainGlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_hys_main_gl, the layout id passed to
    // ViewDataBinding.bind.
    return (FragmentHysMainGlBinding)bind(component, view, R.layout.fragment_hys_main_gl);
  }
}
