/*
 * Gives typed access to dialog_notification_permission through two public TextView fields,
 * tvAllowNotification and tvMaybeLater. The static methods forward a view or an inflater, with
 * this layout's id and a binding component, to the data binding runtime and cast what it returns.
 * The overloads without a component take DataBindingUtil's default. The concrete subclass locates
 * both views and passes them to the constructor in that order.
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
 * Holds the id'd views of dialog_notification_permission; each field is final and set once in the constructor.
 */
public abstract class DialogNotificationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllowNotification;

  @NonNull
  public final TextView tvMaybeLater;

  protected DialogNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAllowNotification,
      TextView tvMaybeLater) {
    // The base class keeps the component and the root and sets up watching for _localFieldCount
    // observable fields, which the concrete class sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllowNotification = tvAllowNotification;
    this.tvMaybeLater = tvMaybeLater;
  }

  public static DialogNotificationPermissionBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogNotificationPermissionBinding)bind(_bindingComponent, view, R.layout.dialog_notification_permission);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogNotificationPermissionBinding)inflateInternal(inflater, R.layout.dialog_notification_permission, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the dialog root comes back detached for
    // the caller to place.
    return (DialogNotificationPermissionBinding)inflateInternal(inflater, R.layout.dialog_notification_permission, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
