/*
 * Binds the fragment_use layout, whose root is a LinearLayout: ad containers, the included
 * toolbar, a title, a SlidingTabLayout and a ViewPager. The inflate overloads pass the inflated
 * root to bind, which resolves the ids in a fixed order and constructs the object only once all
 * are found. The first missing id is reported by resource name in a NullPointerException. The tab
 * strip and pager are only stored here; no adapter or link between them is set up by this code.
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
import androidx.viewpager.widget.ViewPager;

import com.draberel.phonefinder.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Stored only; pairing it with viewPager is left to the code that uses this binding.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The pager arrives without an adapter; whoever owns this binding must supply one.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentUseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull FrameLayout nativeAdView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.slidingTabLayout = slidingTabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind receives this layout's root and not the parent; the optional
   * addView afterwards requires parent to be non-null.
   */
  @NonNull
  public static FragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; a break keeps the last value so the error path can
    // name the view that was missing.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // The include's root is taken as a plain View and wrapped by IncludeToolbarBinding.bind,
      // which performs the toolbar lookup inside it.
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

      // This lookup uses the id slidingTabLayout exactly as spelled, so the layout must declare it
      // with that spelling.
      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; casting rootView to LinearLayout throws
      // ClassCastException for any other root class.
      return new FragmentUseBinding((LinearLayout) rootView, bannerAdView, binding_layoutToolbar,
          nativeAdView, slidingTabLayout, tvTitle, viewPager);
    }
    // For example, with view_pager absent, every earlier lookup succeeds, id is left at
    // R.id.view_pager, and the exception text is "Missing required view with ID: " plus a name of
    // the form package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
