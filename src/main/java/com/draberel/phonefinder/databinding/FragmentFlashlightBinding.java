/*
 * Holds final references to the fragment_flashlight layout's children, two of which, the flash
 * switch and the toolbar, are included layouts exposed as nested bindings rather than views.
 * inflate builds the layout and defers to bind, which walks the required ids in a fixed order,
 * wraps each included view in its own binding as soon as it is found, and builds the instance only
 * when all are present. The first absent id ends binding with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFlashlightBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Nested binding over the included flash switch layout, not a view; its children are reached
   * through it.
   */
  @NonNull
  public final LayoutFlashSwitchBinding layoutFlashSwitch;

  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView lightTimeRv;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton testButton;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so instances come only from bind, after every argument was found non-null.
   */
  private FragmentFlashlightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull AppCompatImageView iconIv,
      @NonNull LayoutFlashSwitchBinding layoutFlashSwitch,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull RecyclerView lightTimeRv,
      @NonNull FrameLayout nativeAdView, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton testButton, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.iconIv = iconIv;
    this.layoutFlashSwitch = layoutFlashSwitch;
    this.layoutToolbar = layoutToolbar;
    this.lightTimeRv = lightTimeRv;
    this.nativeAdView = nativeAdView;
    this.nestedScrollView = nestedScrollView;
    this.testButton = testButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind gets the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_flashlight, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashlightBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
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

      id = R.id.layout_flash_switch;
      // Looked up as a plain View and passed to LayoutFlashSwitchBinding.bind right away, before
      // the remaining lookups run.
      View layoutFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashSwitch == null) {
        break missingId;
      }
      LayoutFlashSwitchBinding binding_layoutFlashSwitch = LayoutFlashSwitchBinding.bind(layoutFlashSwitch);

      id = R.id.layout_toolbar;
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.test_button;
      MaterialButton testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentFlashlightBinding((LinearLayout) rootView, bannerAdView, iconIv,
          binding_layoutFlashSwitch, binding_layoutToolbar, lightTimeRv, nativeAdView,
          nestedScrollView, testButton, titleTv);
    }
    // id names the first missing view in lookup order; e.g. if light_time_rv and title_tv are both
    // absent, only light_time_rv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
