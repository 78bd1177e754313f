/*
 * Binds the fragment_deletetips layout's five required children, including the included toolbar as
 * its own binding, to final fields of one object. inflate builds the layout and passes its root to
 * bind; bind looks each id up in order and throws on the first one absent, so a returned instance
 * never holds a null reference.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentDeletetipsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView tvSensitivity;

  @NonNull
  public final AppCompatTextView tvUninstall;

  private FragmentDeletetipsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull IncludeToolbarBinding layoutToolbar,
      @NonNull FrameLayout nativeAdView, @NonNull ShapeTextView tvSensitivity,
      @NonNull AppCompatTextView tvUninstall) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.tvSensitivity = tvSensitivity;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletetipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletetipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root even when a parent is
    // supplied; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_deletetips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletetipsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Kept as a plain View and then wrapped by IncludeToolbarBinding.bind, so the field holds a
      // binding rather than the view.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      ShapeTextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      AppCompatTextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new FragmentDeletetipsBinding((LinearLayout) rootView, bannerAdView,
          binding_layoutToolbar, nativeAdView, tvSensitivity, tvUninstall);
    }
    // Only reached via break; id names the first view missing in lookup order, e.g. native_ad_view
    // when both it and tv_uninstall are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
