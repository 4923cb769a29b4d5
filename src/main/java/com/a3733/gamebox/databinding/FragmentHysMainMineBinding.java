/*
 * Typed handle for a profile page: a header with avatar and nickname, plus five menu rows. The
 * static inflate and bind methods route through ViewDataBinding, which creates the concrete class
 * for the layout and returns it as this type. That class finds the eight views and passes them to
 * the constructor, which only stores them in public final fields for callers to read or attach
 * listeners to.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

/**
 * Data binding for fragment_hys_main_mine, holding the profile header and the menu rows.
 */
public abstract class FragmentHysMainMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAboutUs;

  @NonNull
  public final FrameLayout flAgreement;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flSet;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView userImage;

  /**
   * Parameters are in alphabetical field order; the concrete class reorders its layout slots to
   * fit.
   */
  public FragmentHysMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAboutUs, FrameLayout flAgreement, FrameLayout flFeedback, FrameLayout flPrivacy,
      FrameLayout flSet, LinearLayout llProfile, TextView tvNickname, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAboutUs = flAboutUs;
    this.flAgreement = flAgreement;
    this.flFeedback = flFeedback;
    this.flPrivacy = flPrivacy;
    this.flSet = flSet;
    this.llProfile = llProfile;
    this.tvNickname = tvNickname;
    this.userImage = userImage;
  }

  @NonNull
  public static FragmentHysMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHysMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHysMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding; root and attachToRoot behave as in
    // LayoutInflater.
    return ViewDataBinding.<FragmentHysMainMineBinding>inflateInternal(inflater, R.layout.fragment_hys_main_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHysMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout params from one.
    return ViewDataBinding.<FragmentHysMainMineBinding>inflateInternal(inflater, R.layout.fragment_hys_main_mine, null, false, component);
  }

  public static FragmentHysMainMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHysMainMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than making a new one.
    return (FragmentHysMainMineBinding)bind(component, view, R.layout.fragment_hys_main_mine);
  }
}
