/*
 * Gives typed access to the views of fragment_uninstall: the banner and native ad containers, the
 * included toolbar, several AppCompatTextView rows and a ShapeTextView. Either inflate overload
 * hands the inflated root to bind. bind looks up each id in turn and builds the object only when
 * all of them resolve. The first missing id ends the search and is named in a
 * NullPointerException.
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

public final class FragmentUninstallBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns it, and the cast in bind enforces the type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * Holds the included toolbar as its own binding, bound from the include's root view during bind.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvAds;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvNotNeedIt;

  @NonNull
  public final AppCompatTextView tvNotWork;

  @NonNull
  public final ShapeTextView tvUninstall;

  /**
   * Private, so instances come only from bind after every reference has passed its null check.
   */
  private FragmentUninstallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull IncludeToolbarBinding layoutToolbar,
      @NonNull FrameLayout nativeAdView, @NonNull AppCompatTextView tvAds,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvNotNeedIt,
      @NonNull AppCompatTextView tvNotWork, @NonNull ShapeTextView tvUninstall) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.tvAds = tvAds;
    this.tvCancel = tvCancel;
    this.tvNotNeedIt = tvNotNeedIt;
    this.tvNotWork = tvNotWork;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the inflater returns this layout's root for bind; attaching
   * happens afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUninstallBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that failed, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Found as a plain View and then bound as IncludeToolbarBinding; a missing toolbar inside it
      // throws from the nested bind with that id's name instead.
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

      id = R.id.tv_ads;
      AppCompatTextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_need_it;
      AppCompatTextView tvNotNeedIt = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNeedIt == null) {
        break missingId;
      }

      // The layout must use exactly tv_notWork as the id for this lookup to succeed.
      id = R.id.tv_notWork;
      AppCompatTextView tvNotWork = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWork == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      // Assigned as a ShapeTextView, so a view of any other class under this id fails with
      // ClassCastException at the assignment.
      ShapeTextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the LinearLayout cast throws ClassCastException for
      // any other root type.
      return new FragmentUninstallBinding((LinearLayout) rootView, bannerAdView,
          binding_layoutToolbar, nativeAdView, tvAds, tvCancel, tvNotNeedIt, tvNotWork,
          tvUninstall);
    }
    // For example, if tv_cancel is absent, the lookups of the ad containers, toolbar and tv_ads
    // succeed, id stays at R.id.tv_cancel, and the message ends with a name of the form
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
