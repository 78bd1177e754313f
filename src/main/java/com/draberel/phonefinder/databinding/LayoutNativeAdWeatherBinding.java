/*
 * Builds the weather native-ad layout (R.layout.layout_native_ad_weather) and keeps direct
 * references to its eight required child views, so callers can skip repeated lookups. The
 * constructor is private, so an instance can only come from bind, either called directly or at the
 * end of either inflate overload. bind resolves the children in a fixed order. It either returns
 * an object with every field filled or throws, so a live instance never holds a null view. The
 * root must be a ConstraintLayout, and getRoot returns that same object.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.draberel.phonefinder.ui.widget.AdRatingBarView;
import com.google.android.material.button.MaterialButton;

import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class LayoutNativeAdWeatherBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; it is the exact view handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nativeAdButton;

  @NonNull
  public final AppCompatTextView nativeAdDescription;

  @NonNull
  public final AppCompatImageView nativeAdFlag;

  @NonNull
  public final AppCompatImageView nativeAdIcon;

  @NonNull
  public final AppCompatImageView nativeAdImage;

  @NonNull
  public final AdRatingBarView nativeAdRating;

  @NonNull
  public final AppCompatTextView nativeAdTitle;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private LayoutNativeAdWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nativeAdButton, @NonNull AppCompatTextView nativeAdDescription,
      @NonNull AppCompatImageView nativeAdFlag, @NonNull AppCompatImageView nativeAdIcon,
      @NonNull AppCompatImageView nativeAdImage, @NonNull AdRatingBarView nativeAdRating,
      @NonNull AppCompatTextView nativeAdTitle, @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.nativeAdButton = nativeAdButton;
    this.nativeAdDescription = nativeAdDescription;
    this.nativeAdFlag = nativeAdFlag;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdRating = nativeAdRating;
    this.nativeAdTitle = nativeAdTitle;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout parameters and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when parent is given, so parent only supplies layout
    // parameters. The real attach happens below, and attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_native_ad_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdWeatherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first child not
    // found. For example, if native_ad_flag is absent, the button and description resolve, id is
    // R.id.native_ad_flag, and the icon, image, rating, title and shimmer ids are never checked.
    missingId: {
      id = R.id.native_ad_btn;
      MaterialButton nativeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdButton == null) {
        break missingId;
      }

      id = R.id.native_ad_description;
      AppCompatTextView nativeAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDescription == null) {
        break missingId;
      }

      id = R.id.native_ad_flag;
      AppCompatImageView nativeAdFlag = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFlag == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      AppCompatImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      AppCompatImageView nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_rating;
      AdRatingBarView nativeAdRating = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdRating == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      AppCompatTextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutNativeAdWeatherBinding((ConstraintLayout) rootView, nativeAdButton,
          nativeAdDescription, nativeAdFlag, nativeAdIcon, nativeAdImage, nativeAdRating,
          nativeAdTitle, shimmerLayout);
    }
    // Converts the numeric id held in id into its full resource name, so the exception message
    // shows which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
