/*
 * Binds the fragment_language layout: two ad containers, a language RecyclerView, a continue
 * button and an included toolbar wrapped by IncludeToolbarBinding. inflate creates the tree from
 * the layout, optionally adds it to a parent, and calls bind. bind looks up the five required
 * views in order and builds the instance only when all are present under a LinearLayout root. The
 * first missing id is reported in a NullPointerException.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final RecyclerView languagesRv;

  /**
   * Holds the binding for the included toolbar, built from the view with id layout_toolbar rather
   * than stored as that raw view.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView tvContinue;

  private FragmentLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull RecyclerView languagesRv,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull FrameLayout nativeAdView,
      @NonNull ShapeTextView tvContinue) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.languagesRv = languagesRv;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView, and a
    // true flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so a break reports the earliest missing view in this
    // order.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.languages_rv;
      RecyclerView languagesRv = ViewBindings.findChildViewById(rootView, id);
      if (languagesRv == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any exception from IncludeToolbarBinding.bind is not caught here. It leaves the method
      // directly, and native_ad_view and tv_continue are then never checked.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      ShapeTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((LinearLayout) rootView, bannerAdView, languagesRv,
          binding_layoutToolbar, nativeAdView, tvContinue);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
