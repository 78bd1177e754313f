/*
 * Holds the views of the fragment_vibration layout, whose root is a LinearLayout: ad containers,
 * an icon, a title, the included toolbar and a RecyclerView. Inflating through either overload
 * ends in bind. bind resolves the ids one after another and constructs the binding only when every
 * one of them is present. A missing id stops the search at that point and is named in the
 * NullPointerException that is thrown.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class FragmentVibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * A nested binding for the included toolbar layout rather than a raw View.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  /**
   * Only the view is stored; no adapter or layout manager is attached here, so the owning code
   * must set both before it shows rows.
   */
  @NonNull
  public final RecyclerView lightTimeRv;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView titleTv;

  private FragmentVibrationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull AppCompatImageView iconIv,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull RecyclerView lightTimeRv,
      @NonNull FrameLayout nativeAdView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.iconIv = iconIv;
    this.layoutToolbar = layoutToolbar;
    this.lightTimeRv = lightTimeRv;
    this.nativeAdView = nativeAdView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is this layout's root; when
   * attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static FragmentVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVibrationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; id then holds that lookup's id.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Found as a plain View, then handed to IncludeToolbarBinding.bind, which throws on its own
      // if the toolbar id is missing inside it.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.light_time_rv;
      RecyclerView lightTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (lightTimeRv == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast fails with
      // ClassCastException for a differently typed root.
      return new FragmentVibrationBinding((LinearLayout) rootView, bannerAdView, iconIv,
          binding_layoutToolbar, lightTimeRv, nativeAdView, titleTv);
    }
    // For example, if light_time_rv is absent, id remains R.id.light_time_rv and the message ends
    // with a name of the form package:id/light_time_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
