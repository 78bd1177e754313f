/*
 * Holds typed references to the views of the fragment_ai_mode layout so callers need not look each
 * one up by id. Either inflate overload builds the view tree and hands it to bind, which resolves
 * all eleven required children, wraps the included toolbar in its own binding and stores
 * everything in final fields. bind can also be called directly on a tree built elsewhere, provided
 * its root is a LinearLayout that contains every listed child.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentAiModeBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial aiSwitch;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final CardView timeCardView;

  /**
   * Refers to a nested binding for the included toolbar rather than to a single view, so the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView rvAi;

  @NonNull
  public final ShapeTextView tvAddTime;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTryNow;

  @NonNull
  public final AppCompatTextView tvUse;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private FragmentAiModeBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial aiSwitch,
      @NonNull FrameLayout bannerAdView, @NonNull CardView timeCardView,
      @NonNull IncludeToolbarBinding toolbar, @NonNull FrameLayout nativeAdView,
      @NonNull RecyclerView rvAi, @NonNull ShapeTextView tvAddTime, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvTryNow, @NonNull AppCompatTextView tvUse, @NonNull WebView webview) {
    this.rootView = rootView;
    this.aiSwitch = aiSwitch;
    this.bannerAdView = bannerAdView;
    this.timeCardView = timeCardView;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.rvAi = rvAi;
    this.tvAddTime = tvAddTime;
    this.tvTime = tvTime;
    this.tvTryNow = tvTryNow;
    this.tvUse = tvUse;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding the view; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_ai_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a check fails it still holds the id that was
      // not found.
      id = R.id.ai_switch_button;
      SwitchMaterial aiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiSwitch == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.cardView_time;
      CardView timeCardView = ViewBindings.findChildViewById(rootView, id);
      if (timeCardView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layout_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (layout_toolbar == null) {
        break missingId;
      }
      // The include is first found as a plain View and only then wrapped; if it is absent, the
      // break above fires before this call runs.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layout_toolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_ai;
      RecyclerView rvAi = ViewBindings.findChildViewById(rootView, id);
      if (rvAi == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      ShapeTextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_try_now;
      ShapeTextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast assumes a LinearLayout
      // root and throws ClassCastException for any other root type.
      return new FragmentAiModeBinding((LinearLayout) rootView, aiSwitch, bannerAdView,
          timeCardView, toolbar, nativeAdView, rvAi, tvAddTime, tvTime, tvTryNow, tvUse, webview);
    }
    // Runs only after a break; getResourceName turns the failing int id into its full name, so a
    // missing webview yields a message ending in the form package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the message even though no null was dereferenced, so
    // the caller learns which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
