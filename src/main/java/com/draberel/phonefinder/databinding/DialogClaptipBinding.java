/*
 * Exposes the one id'd view of the dialog_claptip layout, an OK text view, as a public field. The
 * static factories either inflate that layout or wrap a view inflated from it, each ending in the
 * library's inflateInternal or bind with R.layout.dialog_claptip. The library builds the concrete
 * subclass, which finds the text view and passes it to the protected constructor.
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
 * Holds the id'd views of dialog_claptip; each field is final and set once in the constructor.
 */
public abstract class DialogClaptipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  /**
   * Called only from the subclass once the text view has been found; _localFieldCount counts the
   * observable fields it watches.
   */
  protected DialogClaptipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
  }

  public static DialogClaptipBinding bindWithComponent(View view, Object _bindingComponent) {
    // R.layout.dialog_claptip picks the binding class the library builds, which is what makes the
    // downcast hold.
    return (DialogClaptipBinding)bind(_bindingComponent, view, R.layout.dialog_claptip);
  }

  @NonNull
  public static DialogClaptipBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogClaptipBinding)inflateInternal(inflater, R.layout.dialog_claptip, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogClaptipBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClaptipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not applied and the view is not
    // attached anywhere.
    return (DialogClaptipBinding)inflateInternal(inflater, R.layout.dialog_claptip, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClaptipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
