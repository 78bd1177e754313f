/*
 * Binds the activity_splash layout: inflate builds the FrameLayout root and bind resolves five
 * required children (the ad container, the Lottie animation, the splash text, the begin button and
 * the policy text) into final fields. Callers read the views straight from the returned holder; if
 * a child is absent, bind throws a NullPointerException naming it instead of returning a partly
 * filled holder.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for R.layout.activity_splash. Every field is a required view.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final LottieAnimationView splashLottie;

  @NonNull
  public final TextView splashText;

  @NonNull
  public final TextView beginButton;

  @NonNull
  public final TextView policyAndTermsText;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashAdContainer, @NonNull LottieAnimationView splashLottie, @NonNull TextView splashText, @NonNull TextView beginButton, @NonNull TextView policyAndTermsText) {
    this.rootView = rootView;
    this.splashAdContainer = splashAdContainer;
    this.splashLottie = splashLottie;
    this.splashText = splashText;
    this.beginButton = beginButton;
    this.policyAndTermsText = policyAndTermsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; id is reassigned before each
    // one, so after a break it names the view that failed, e.g. a layout lacking begin_button
    // breaks with id set to R.id.begin_button although the first three lookups succeeded.
    missingId: {
      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.splash_lottie;
      LottieAnimationView splashLottie = ViewBindings.findChildViewById(rootView, id);
      if (splashLottie == null) {
        break missingId;
      }

      id = R.id.splash_text;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      id = R.id.begin_button;
      TextView beginButton = ViewBindings.findChildViewById(rootView, id);
      if (beginButton == null) {
        break missingId;
      }

      id = R.id.policy_and_terms_text;
      TextView policyAndTermsText = ViewBindings.findChildViewById(rootView, id);
      if (policyAndTermsText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is cast to FrameLayout, so a
      // layout with another root type fails here with a ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, splashAdContainer, splashLottie, splashText, beginButton, policyAndTermsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
