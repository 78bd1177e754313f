/*
 * Gives typed access to dialog_network_error, whose only id'd view is the retry text, held in
 * tvRetry. The static bind and inflate methods pass a view or an inflater, this layout's id and a
 * binding component to the data binding runtime, then cast the returned binding to this type.
 * Without a component argument they use DataBindingUtil's default one.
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
 * Holds the id'd views of dialog_network_error; each field is final and set once in the constructor.
 */
public abstract class DialogNetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRetry;

  protected DialogNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRetry) {
    // This is the count of observable fields the base class watches; for this layout the concrete
    // class supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
  }

  public static DialogNetworkErrorBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogNetworkErrorBinding)bind(_bindingComponent, view, R.layout.dialog_network_error);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogNetworkErrorBinding)inflateInternal(inflater, R.layout.dialog_network_error, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogNetworkErrorBinding)inflateInternal(inflater, R.layout.dialog_network_error, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through, so when attachToRoot is true the new tree is
    // added to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
