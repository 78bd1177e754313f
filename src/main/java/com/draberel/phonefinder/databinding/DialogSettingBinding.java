/*
 * Gives typed access to the seventeen views of the dialog_setting layout and provides static
 * factories that inflate it or bind an already inflated view. The views include a Material Slider,
 * a SwitchMaterial, several CardViews, two FrameLayout containers and text and image views, all
 * held in public final fields. The subclass constructor sets these fields once. Every factory ends
 * in the base class's bind or inflateInternal call with R.layout.dialog_setting. It uses either a
 * supplied binding component or DataBindingUtil's default one, and casts the result to this type.
 * Overloads without a component argument delegate to those with one, so the inflation and binding
 * logic lives in two methods.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hjq.shape.view.ShapeTextView;

/**
 * Callers work with this abstract type; the concrete subclass looks up the views and supplies them
 * through the protected constructor.
 */
public abstract class DialogSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ConstraintLayout constraintType;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayout lineSoundSensitivity;

  @NonNull
  public final CardView maxCard;

  @NonNull
  public final CardView minCard;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final CardView sensitivityCard;

  @NonNull
  public final AppCompatTextView sensitivityTv;

  /**
   * A Material Slider; its value range and steps come from the layout or from callers, not from
   * this class.
   */
  @NonNull
  public final Slider slider;

  /**
   * A SwitchMaterial; its checked state is not bound here, so callers read and set it directly.
   */
  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final ShapeTextView tvSetting;

  /**
   * The parameters run in alphabetical order of field name, not in layout order, so the subclass
   * must pass each view in this exact order. For example, bannerAdView comes first and tvSetting
   * last.
   */
  protected DialogSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAdView, ConstraintLayout constraintType, TextView contentTv,
      AppCompatImageView iconIv, AppCompatImageView imageClose, LinearLayout lineSoundSensitivity,
      CardView maxCard, CardView minCard, TextView nameTv, FrameLayout nativeAdView,
      CardView sensitivityCard, AppCompatTextView sensitivityTv, Slider slider,
      SwitchMaterial switchButton, TextView titleTv, TextView tvSensitivity,
      ShapeTextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.constraintType = constraintType;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.imageClose = imageClose;
    this.lineSoundSensitivity = lineSoundSensitivity;
    this.maxCard = maxCard;
    this.minCard = minCard;
    this.nameTv = nameTv;
    this.nativeAdView = nativeAdView;
    this.sensitivityCard = sensitivityCard;
    this.sensitivityTv = sensitivityTv;
    this.slider = slider;
    this.switchButton = switchButton;
    this.titleTv = titleTv;
    this.tvSensitivity = tvSensitivity;
    this.tvSetting = tvSetting;
  }

  /**
   * The cast holds only when the library maps dialog_setting to a subclass of this type.
   */
  public static DialogSettingBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogSettingBinding)bind(_bindingComponent, view, R.layout.dialog_setting);
  }

  /**
   * The root, if given, supplies layout parameters; attachToRoot decides whether the inflated
   * hierarchy is also added to it.
   */
  @NonNull
  public static DialogSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogSettingBinding)inflateInternal(inflater, R.layout.dialog_setting, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false returns a root that has no parent until the caller
   * places it.
   */
  @NonNull
  public static DialogSettingBinding inflateDetached(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (DialogSettingBinding)inflateInternal(inflater, R.layout.dialog_setting, null, false, _bindingComponent);
  }

  /**
   * Delegates with the default binding component, so it is the same as inflateDetached with that
   * component.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach choice straight through, adding only the default
    // component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
