/*
 * Exposes the two id'd views of the dialog_commute layout, a close image and a text view, as
 * public fields. Static factories either inflate that layout or wrap a view already inflated from
 * it. Every path ends in the library's inflateInternal or bind with R.layout.dialog_commute, and
 * the library then builds the concrete subclass, which looks the views up and passes them to the
 * protected constructor.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * Holds the id'd views of dialog_commute; each field is final and set once in the constructor.
 */
public abstract class DialogCommuteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final TextView tvTryIt;

  /**
   * Only the subclass calls this, in the order close image then text view, matching its slots 1
   * and 2.
   */
  protected DialogCommuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageClose,
      TextView tvTryIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.tvTryIt = tvTryIt;
  }

  public static DialogCommuteBinding bindWithComponent(View view, Object _bindingComponent) {
    // The downcast depends on R.layout.dialog_commute steering the library to this binding's
    // subclass.
    return (DialogCommuteBinding)bind(_bindingComponent, view, R.layout.dialog_commute);
  }

  @NonNull
  public static DialogCommuteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogCommuteBinding)inflateInternal(inflater, R.layout.dialog_commute, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogCommuteBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommuteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout_*
    // attributes are not resolved against a parent.
    return (DialogCommuteBinding)inflateInternal(inflater, R.layout.dialog_commute, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
