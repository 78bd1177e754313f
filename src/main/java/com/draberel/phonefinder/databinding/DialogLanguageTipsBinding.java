/*
 * Gives typed access to the views of the dialog_language_tips layout. Each static bind or inflate
 * method passes a view or an inflater, this layout's id and a binding component to the data
 * binding runtime, then casts the binding it returns to this type. The overloads without a
 * component argument use DataBindingUtil's default component, and the others pass theirs through.
 * The concrete subclass finds the four views and hands them to the constructor.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * Holds the id'd views of dialog_language_tips; each field is final and set once in the constructor.
 */
public abstract class DialogLanguageTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSwitchLanguage;

  protected DialogLanguageTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdView,
      View dividerView,
      TextView tvContinue,
      TextView tvSwitchLanguage) {
    // _localFieldCount tells the base class how many observable fields to watch; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.dividerView = dividerView;
    this.tvContinue = tvContinue;
    this.tvSwitchLanguage = tvSwitchLanguage;
  }

  public static DialogLanguageTipsBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogLanguageTipsBinding)bind(_bindingComponent, view, R.layout.dialog_language_tips);
  }

  @NonNull
  public static DialogLanguageTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogLanguageTipsBinding)inflateInternal(inflater, R.layout.dialog_language_tips, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogLanguageTipsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLanguageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root stays unattached and gets no
    // layout params from a parent, so whoever adds it to a window or parent must supply them.
    return (DialogLanguageTipsBinding)inflateInternal(inflater, R.layout.dialog_language_tips, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLanguageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
