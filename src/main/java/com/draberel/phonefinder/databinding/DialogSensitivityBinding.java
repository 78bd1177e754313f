/*
 * Gives typed access to the tvOk view of the dialog_sensitivity layout and provides static
 * factories that inflate that layout or bind an existing view. Every path ends in the base class's
 * bind or inflateInternal call with R.layout.dialog_sensitivity. It uses either a given binding
 * component or DataBindingUtil's default, and the result is cast to this type.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogSensitivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvOk;

  /**
   * tvOk is found by the subclass before this constructor runs, and it is assigned once.
   */
  protected DialogSensitivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
  }

  /**
   * The cast holds only if the library maps dialog_sensitivity to a subclass of this type.
   */
  public static DialogSensitivityBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogSensitivityBinding)bind(_bindingComponent, view, R.layout.dialog_sensitivity);
  }

  @NonNull
  public static DialogSensitivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogSensitivityBinding)inflateInternal(inflater, R.layout.dialog_sensitivity, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogSensitivityBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false returns a root view that has no parent until the caller
   * adds it.
   */
  @NonNull
  public static DialogSensitivityBinding inflateDetached(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (DialogSensitivityBinding)inflateInternal(inflater, R.layout.dialog_sensitivity, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when non-null, provides layout parameters; attachToRoot controls whether the inflated
   * views are added to it.
   */
  @NonNull
  public static DialogSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
