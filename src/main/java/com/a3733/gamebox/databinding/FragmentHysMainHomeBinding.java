/*
 * Holds typed references to the title row and the enterEdit text view of the
 * fragment_hys_main_home layout. Every static inflate and bind overload ends in ViewDataBinding
 * with this layout id. DataBindingUtil.getDefaultComponent() is used when no component is given.
 * The concrete subclass finds both views and supplies them to the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class FragmentHysMainHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView enterEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * enterEdit comes before titleLayout here, while the subclass reads them from slots 2 and 1.
   */
  public FragmentHysMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterEdit, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterEdit = enterEdit;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentHysMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHysMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, which may be null only when it
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHysMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHysMainHomeBinding>inflateInternal(inflater, R.layout.fragment_hys_main_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHysMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHysMainHomeBinding>inflateInternal(inflater, R.layout.fragment_hys_main_home, null, false, component);
  }

  public static FragmentHysMainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHysMainHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_hys_main_home, the layout id passed to
    // ViewDataBinding.bind.
    return (FragmentHysMainHomeBinding)bind(component, view, R.layout.fragment_hys_main_home);
  }
}
