/*
 * Holds the nine required children of the item_guide1 layout in typed final fields, under a
 * LinearLayout root. The two inflate methods inflate item_guide1, optionally attach the result to
 * a parent, and then pass it to bind. bind resolves each id in the order the fields are declared.
 * A null lookup jumps to one error path that names the first missing id. The instance is built
 * only after every child has been found, so a caller never receives a binding with a null field.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.zhpan.indicator.IndicatorView;

public final class ItemGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView forwardIv;

  @NonNull
  public final AppCompatImageView imageIv;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RelativeLayout rlMarginBottom;

  @NonNull
  public final AppCompatTextView titleContent;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemGuide1Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull AppCompatImageView forwardIv, @NonNull AppCompatImageView imageIv,
      @NonNull IndicatorView indicatorView, @NonNull FrameLayout nativeAdView,
      @NonNull RelativeLayout rlMarginBottom, @NonNull AppCompatTextView titleContent,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.forwardIv = forwardIv;
    this.imageIv = imageIv;
    this.indicatorView = indicatorView;
    this.nativeAdView = nativeAdView;
    this.rlMarginBottom = rlMarginBottom;
    this.titleContent = titleContent;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding with no parent: the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root instead of the
    // parent, which bind needs to cast the root and search it.
    View root = inflater.inflate(R.layout.item_guide1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuide1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. If both banner_ad_view and title_tv were absent, only
    // banner_ad_view would be reported, because the search stops at the first null.
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.forward_iv;
      AppCompatImageView forwardIv = ViewBindings.findChildViewById(rootView, id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      // IndicatorView comes from a third-party library, and a view of any other class under this
      // id fails the assignment cast.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rl_marginBottom;
      RelativeLayout rlMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMarginBottom == null) {
        break missingId;
      }

      id = R.id.title_content;
      AppCompatTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if
      // item_guide1's top element is not a LinearLayout.
      return new ItemGuide1Binding((LinearLayout) rootView, adContainer, bannerAdView, forwardIv,
          imageIv, indicatorView, nativeAdView, rlMarginBottom, titleContent, titleTv);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
