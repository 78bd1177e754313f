/*
 * Exposes the two id'd text views of the dialog_commute_mode layout, an enable-now view and a
 * later view, as public fields. The static factories either inflate that layout or wrap an
 * inflated view, each going through the library's inflateInternal or bind with
 * R.layout.dialog_commute_mode. The library builds the concrete subclass, which finds both views
 * and passes them to the protected constructor.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * Holds the id'd views of dialog_commute_mode; each field is final and set once in the constructor.
 */
public abstract class DialogCommuteModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEnableNow;

  @NonNull
  public final TextView tvLater;

  /**
   * Both parameters are TextView, so a swap in the subclass's slot order would compile but wire
   * tvEnableNow and tvLater to each other's views.
   */
  protected DialogCommuteModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEnableNow,
      TextView tvLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEnableNow = tvEnableNow;
    this.tvLater = tvLater;
  }

  public static DialogCommuteModeBinding bindWithComponent(View view, Object _bindingComponent) {
    // The layout id selects the subclass the library builds, so the cast holds for views from
    // dialog_commute_mode.
    return (DialogCommuteModeBinding)bind(_bindingComponent, view, R.layout.dialog_commute_mode);
  }

  @NonNull
  public static DialogCommuteModeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogCommuteModeBinding)inflateInternal(inflater, R.layout.dialog_commute_mode, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogCommuteModeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommuteModeBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogCommuteModeBinding)inflateInternal(inflater, R.layout.dialog_commute_mode, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommuteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent, with the library's default component supplied.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
