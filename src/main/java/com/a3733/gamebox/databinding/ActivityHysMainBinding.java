/*
 * Holds typed references to the views of the activity_hys_main layout: a container, a frame for
 * page content, a bottom bar with a three-button radio group, and a mask view. Every static
 * inflate and bind method ends in ViewDataBinding with this layout id. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The concrete subclass finds the
 * views and passes them to the constructor, which stores them in final fields.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;

public abstract class ActivityHysMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RedPointRadioButton rbTab1;

  @NonNull
  public final RedPointRadioButton rbTab2;

  @NonNull
  public final RedPointRadioButton rbTab3;

  @NonNull
  public final ScaleAnimRadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final View vMask;

  /**
   * Views arrive in this fixed parameter order; the subclass takes each one from its own slot of
   * the bindings array.
   */
  public ActivityHysMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, FrameLayout layoutContainer, RedPointRadioButton rbTab1,
      RedPointRadioButton rbTab2, RedPointRadioButton rbTab3, ScaleAnimRadioGroup rgTab,
      RelativeLayout rlBottomBar, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutContainer = layoutContainer;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rgTab = rgTab;
    this.rlBottomBar = rlBottomBar;
    this.vMask = vMask;
  }

  @NonNull
  public static ActivityHysMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the inflated root is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHysMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHysMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityHysMainBinding>inflateInternal(inflater, R.layout.activity_hys_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHysMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHysMainBinding>inflateInternal(inflater, R.layout.activity_hys_main, null, false, component);
  }

  public static ActivityHysMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHysMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_hys_main hierarchy, looked up through
    // ViewDataBinding.bind with that layout id.
    return (ActivityHysMainBinding)bind(component, view, R.layout.activity_hys_main);
  }
}
