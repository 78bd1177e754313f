/*
 * Gives typed access to the four views of the dialog_share_or_ad layout, which are two
 * ShapeTextViews and two TextViews, and provides static factories that inflate the layout or bind
 * an existing view. Each factory ends in the base class's bind or inflateInternal call with
 * R.layout.dialog_share_or_ad. It uses either the supplied binding component or DataBindingUtil's
 * default one, and casts the result to this type.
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
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogShareOrAdBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvNo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * The parameters are alphabetical by field name (tvNo, tvText, tvTitle, tvYes), and the subclass
   * must pass the views in that order.
   */
  protected DialogShareOrAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvNo, TextView tvText, TextView tvTitle, ShapeTextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  /**
   * The cast holds only when the library maps dialog_share_or_ad to a subclass of this type.
   */
  public static DialogShareOrAdBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogShareOrAdBinding)bind(_bindingComponent, view, R.layout.dialog_share_or_ad);
  }

  @NonNull
  public static DialogShareOrAdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogShareOrAdBinding)inflateInternal(inflater, R.layout.dialog_share_or_ad, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogShareOrAdBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false leave the root view without a parent until the caller
   * adds it.
   */
  @NonNull
  public static DialogShareOrAdBinding inflateDetached(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (DialogShareOrAdBinding)inflateInternal(inflater, R.layout.dialog_share_or_ad, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogShareOrAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root gives layout parameters; attachToRoot decides whether the views are also added
   * to it.
   */
  @NonNull
  public static DialogShareOrAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
