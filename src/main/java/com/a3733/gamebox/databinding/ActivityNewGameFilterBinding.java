/*
 * Typed handle for a header row with back, search and mine-game images. Every inflate and bind
 * overload ends in ViewDataBinding, which builds the concrete class for the layout and hands it
 * back as this type. The four views are fixed at construction and read through the public final
 * fields.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

/**
 * Data binding for activity_new_game_filter, holding the header and its back, search and my games
 * buttons.
 */
public abstract class ActivityNewGameFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMineGame;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The views arrive in field order, not layout order; the concrete class does that reordering.
   */
  public ActivityNewGameFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivMineGame, ImageView ivSearch, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMineGame = ivMineGame;
    this.ivSearch = ivSearch;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityNewGameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless the app installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewGameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding; with attachToRoot false,
    // root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityNewGameFilterBinding>inflateInternal(inflater, R.layout.activity_new_game_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewGameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root view gets no layout params from one.
    return ViewDataBinding.<ActivityNewGameFilterBinding>inflateInternal(inflater, R.layout.activity_new_game_filter, null, false, component);
  }

  public static ActivityNewGameFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGameFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout.
    return (ActivityNewGameFilterBinding)bind(component, view, R.layout.activity_new_game_filter);
  }
}
