/*
 * Declares the typed handle for the dialog_add_time layout: its two TextViews become final fields,
 * and the static helpers inflate or bind the layout through the data binding library and cast the
 * result to this type. The overloads without a component pass DataBindingUtil's default component,
 * so they behave like the WithComponent forms called with that default.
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
 * Holds the id'd views of dialog_add_time; each field is final and set once in the constructor.
 */
public abstract class DialogAddTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvClose;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the two views arrive
   * already resolved by the subclass.
   */
  protected DialogAddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddTime,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddTime = tvAddTime;
    this.tvClose = tvClose;
  }

  public static DialogAddTimeBinding bindWithComponent(View view, Object _bindingComponent) {
    // The cast holds only for a view inflated from dialog_add_time, since the library picks the
    // binding class by the layout id.
    return (DialogAddTimeBinding)bind(_bindingComponent, view, R.layout.dialog_add_time);
  }

  @NonNull
  public static DialogAddTimeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogAddTimeBinding)inflateInternal(inflater, R.layout.dialog_add_time, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogAddTimeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogAddTimeBinding)inflateInternal(inflater, R.layout.dialog_add_time, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
