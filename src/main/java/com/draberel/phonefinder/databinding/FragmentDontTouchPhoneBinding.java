/*
 * Gives typed, final references to the nine required children of the fragment_dont_touch_phone
 * layout, among them a Lottie animation view and an image icon. Both inflate overloads end in
 * bind, and bind is the only path to the private constructor, so an instance exists only after
 * every child id has been found under the root. A missing child stops construction with a
 * NullPointerException naming its id. No nested binding is built: every field is a view found
 * directly under the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.draberel.phonefinder.R;

public final class FragmentDontTouchPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final LottieAnimationView lottieRipple;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView tvTapToDeactivated;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has checked each argument for null.
   */
  private FragmentDontTouchPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageIcon, @NonNull LottieAnimationView lottieRipple,
      @NonNull FrameLayout nativeAdView, @NonNull TextView tvTapToDeactivated,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.frameLayout = frameLayout;
    this.imageIcon = imageIcon;
    this.lottieRipple = lottieRipple;
    this.nativeAdView = nativeAdView;
    this.tvTapToDeactivated = tvTapToDeactivated;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDontTouchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-based layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDontTouchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout's own root; attaching is then done
    // separately when requested, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_dont_touch_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDontTouchPhoneBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.banner_ad_view;
      // Each lookup is checked at once; the first null jumps past the constructor call to the
      // error path, skipping all later lookups.
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.lottie_ripple;
      LottieAnimationView lottieRipple = ViewBindings.findChildViewById(rootView, id);
      if (lottieRipple == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_deactivated;
      TextView tvTapToDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToDeactivated == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded.
      return new FragmentDontTouchPhoneBinding((LinearLayout) rootView, bannerAdView, frameLayout,
          imageIcon, lottieRipple, nativeAdView, tvTapToDeactivated, tvText, tvTime, tvTitle);
    }
    // id still holds the failed lookup; e.g. a missing tv_time after tv_text was found gives a
    // message naming the tv_time resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
