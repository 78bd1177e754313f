/*
 * Binds the fragment_battery layout, a LinearLayout root with five required children: two
 * FrameLayouts, an image view, the included toolbar and a RecyclerView. inflate builds the tree
 * and passes it to bind, which looks up each child by id in a fixed order, stops at the first one
 * absent and otherwise stores all of them through the private constructor.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class FragmentBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView batteryNotifierAdd;

  /**
   * Nested binding for the included toolbar layout, built from the include's root view.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Called only from bind, so every argument has already been checked non-null.
   */
  private FragmentBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull AppCompatImageView batteryNotifierAdd,
      @NonNull IncludeToolbarBinding toolbar, @NonNull FrameLayout nativeAdView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.batteryNotifierAdd = batteryNotifierAdd;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout params; adding to parent is
    // done below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_battery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated first each time, so if several views are
      // missing the error names the first one in this order.
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.battery_notifier_add;
      AppCompatImageView batteryNotifierAdd = ViewBindings.findChildViewById(rootView, id);
      if (batteryNotifierAdd == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layout_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (layout_toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the include itself was found non-null.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layout_toolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new FragmentBatteryBinding((LinearLayout) rootView, bannerAdView, batteryNotifierAdd,
          toolbar, nativeAdView, rvList);
    }
    // Converts the int id left by the failed step into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
