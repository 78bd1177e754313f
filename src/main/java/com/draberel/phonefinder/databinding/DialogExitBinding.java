/*
 * Exposes the four id'd views of the dialog_exit layout as public fields: two FrameLayouts for a
 * native ad and a banner ad, and two text views, yes and resume. Its static factories either
 * inflate that layout or wrap an inflated view, each ending in the library's inflateInternal or
 * bind with R.layout.dialog_exit. The library builds the concrete subclass, which finds the four
 * views and passes them to the protected constructor in slot order.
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
 * Holds the id'd views of dialog_exit; each field is final and set once in the constructor.
 */
public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvResume;

  /**
   * The order here must match the subclass's slots 1 to 4; the two FrameLayouts and the two
   * TextViews each share a type, so a mix-up would not fail the casts.
   */
  protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdView,
      FrameLayout bannerAdView,
      TextView tvYes,
      TextView tvResume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.bannerAdView = bannerAdView;
    this.tvYes = tvYes;
    this.tvResume = tvResume;
  }

  public static DialogExitBinding bindWithComponent(View view, Object _bindingComponent) {
    // Casting is safe only in the sense that R.layout.dialog_exit makes the library build this
    // binding's subclass.
    return (DialogExitBinding)bind(_bindingComponent, view, R.layout.dialog_exit);
  }

  @NonNull
  public static DialogExitBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogExitBinding)inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the view stays
    // detached.
    return (DialogExitBinding)inflateInternal(inflater, R.layout.dialog_exit, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
