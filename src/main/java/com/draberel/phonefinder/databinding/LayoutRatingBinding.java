/*
 * Declares the typed view fields of the data-bound rating layout (R.layout.layout_rating) together
 * with static factories for it. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and both bind overloads end in the inherited bind lookup. The concrete class returned is
 * therefore chosen by the data-binding library, not here. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.draberel.phonefinder.ui.widget.RatingBarView;

public abstract class LayoutRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView notNowTv;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Views arrive already resolved from the subclass. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected LayoutRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, AppCompatImageView iconIv, TextView notNowTv, RatingBarView ratingBar,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.notNowTv = notNowTv;
    this.ratingBar = ratingBar;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_rating under root and returns the binding
    // registered for that layout id.
    return ViewDataBinding.<LayoutRatingBinding>inflateInternal(inflater, R.layout.layout_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null root and no attachment, so the root view gets no container layout
    // parameters.
    return ViewDataBinding.<LayoutRatingBinding>inflateInternal(inflater, R.layout.layout_rating, null, false, component);
  }

  public static LayoutRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.layout_rating; a binding found for any other layout
    // fails with ClassCastException.
    return (LayoutRatingBinding)bind(component, view, R.layout.layout_rating);
  }
}
