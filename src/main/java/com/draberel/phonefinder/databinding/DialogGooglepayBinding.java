/*
 * Exposes the fourteen id'd members of the dialog_googlepay layout as public fields: twelve text
 * views, a FrameLayout container, and a nested binding for an included toolbar. Static factories
 * either inflate that layout or wrap an inflated view, ending in the library's inflateInternal or
 * bind with R.layout.dialog_googlepay. The library builds the concrete subclass, which finds each
 * view, wraps the toolbar's root in its own binding, and passes all fourteen to the protected
 * constructor in slot order.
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
 * Holds the id'd views of dialog_googlepay; each field is final and set once in the constructor.
 */
public abstract class DialogGooglepayBinding extends ViewDataBinding {
  @NonNull
  public final TextView premiumText;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView betterText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView continueTipsText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A binding object rather than a view: the subclass builds it from the include's root view, so
   * the toolbar's own views are reached through it, not through fields of this class.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  /**
   * Parameters follow the subclass's slots 1 to 14, twelve of them TextView; since the types
   * repeat, a reordering on either side would compile and silently swap which text field points at
   * which view.
   */
  protected DialogGooglepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView premiumText,
      TextView lockText,
      TextView aiText,
      TextView soundText,
      TextView adText,
      TextView betterText,
      TextView tipsText,
      TextView tvPay,
      TextView continueTipsText,
      TextView startText,
      TextView tvContinue,
      TextView tvRestore,
      FrameLayout flContainer,
      IncludeToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumText = premiumText;
    this.lockText = lockText;
    this.aiText = aiText;
    this.soundText = soundText;
    this.adText = adText;
    this.betterText = betterText;
    this.tipsText = tipsText;
    this.tvPay = tvPay;
    this.continueTipsText = continueTipsText;
    this.startText = startText;
    this.tvContinue = tvContinue;
    this.tvRestore = tvRestore;
    this.flContainer = flContainer;
    this.toolbarBinding = toolbarBinding;
  }

  public static DialogGooglepayBinding bindWithComponent(View view, Object _bindingComponent) {
    // R.layout.dialog_googlepay is what steers the library to this binding's subclass, so the
    // downcast depends on the view coming from that layout.
    return (DialogGooglepayBinding)bind(_bindingComponent, view, R.layout.dialog_googlepay);
  }

  @NonNull
  public static DialogGooglepayBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogGooglepayBinding)inflateInternal(inflater, R.layout.dialog_googlepay, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogGooglepayBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGooglepayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root's layout_* attributes unresolved and
    // the view detached.
    return (DialogGooglepayBinding)inflateInternal(inflater, R.layout.dialog_googlepay, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGooglepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
