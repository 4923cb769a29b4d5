/*
 * Typed handle for a layout that exposes no child views, only its root. The inflate overloads and
 * bind all go through ViewDataBinding, which builds the concrete class for the layout id and
 * returns it as this type.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

/**
 * Data binding for activity_sandbox_screen_record, which holds only its root.
 */
public abstract class ActivitySandboxScreenRecordBinding extends ViewDataBinding {

  /**
   * Nothing to store beyond what ViewDataBinding keeps, since the layout names no views.
   */
  public ActivitySandboxScreenRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySandboxScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySandboxScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySandboxScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete class comes from the layout id; root supplies layout params and becomes the
    // parent only if attachToRoot is true.
    return ViewDataBinding.<ActivitySandboxScreenRecordBinding>inflateInternal(inflater, R.layout.activity_sandbox_screen_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySandboxScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySandboxScreenRecordBinding>inflateInternal(inflater, R.layout.activity_sandbox_screen_record, null, false, component);
  }

  public static ActivitySandboxScreenRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySandboxScreenRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySandboxScreenRecordBinding)bind(component, view, R.layout.activity_sandbox_screen_record);
  }
}
