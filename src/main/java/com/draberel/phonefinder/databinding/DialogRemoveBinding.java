/*
 * Gives typed access to the single tvRemove view of the dialog_remove layout and provides static
 * factories that inflate that layout or bind an already inflated view. Each factory ends in the
 * base class's bind or inflateInternal call with R.layout.dialog_remove. It uses either the
 * supplied binding component or the default one, then casts the result to this type.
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

public abstract class DialogRemoveBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvRemove;

  /**
   * tvRemove is passed in after the subclass has found it, and it is stored once.
   */
  protected DialogRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemove = tvRemove;
  }

  /**
   * The cast succeeds only when the library maps dialog_remove to a subclass of this type.
   */
  public static DialogRemoveBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogRemoveBinding)bind(_bindingComponent, view, R.layout.dialog_remove);
  }

  @NonNull
  public static DialogRemoveBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogRemoveBinding)inflateInternal(inflater, R.layout.dialog_remove, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogRemoveBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The hierarchy is inflated with no parent and is not attached, so the caller has to place the
   * root view.
   */
  @NonNull
  public static DialogRemoveBinding inflateDetached(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (DialogRemoveBinding)inflateInternal(inflater, R.layout.dialog_remove, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot decides whether the inflated views
   * are also added to it.
   */
  @NonNull
  public static DialogRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
