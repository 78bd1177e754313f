/*
 * Exposes the three id'd views of the dialog_ai_mode layout as public fields: a close image, a
 * checkbox and a text view. Its static factories either inflate that layout or wrap a view already
 * inflated from it, each one ending in the library's inflateInternal or bind with
 * R.layout.dialog_ai_mode. The library then builds the concrete subclass, which finds the views
 * and hands them to the protected constructor in the order image, checkbox, text.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * Holds the id'd views of dialog_ai_mode; each field is final and set once in the constructor.
 */
public abstract class DialogAiModeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView tvTryNow;

  /**
   * The parameter order must match the slot order the subclass uses (1 image, 2 checkbox, 3 text),
   * or a view would be cast to the wrong type.
   */
  protected DialogAiModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageClose,
      AppCompatCheckBox checkbox,
      TextView tvTryNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.checkbox = checkbox;
    this.tvTryNow = tvTryNow;
  }

  public static DialogAiModeBinding bindWithComponent(View view, Object _bindingComponent) {
    // The cast holds only because R.layout.dialog_ai_mode makes the library build this binding's
    // subclass for the given view.
    return (DialogAiModeBinding)bind(_bindingComponent, view, R.layout.dialog_ai_mode);
  }

  @NonNull
  public static DialogAiModeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogAiModeBinding)inflateInternal(inflater, R.layout.dialog_ai_mode, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogAiModeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiModeBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogAiModeBinding)inflateInternal(inflater, R.layout.dialog_ai_mode, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so it behaves like inflateWithComponent with that
    // component passed in.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
