/*
 * Wraps the view tree of the fragment_notification layout so callers reach its views through typed
 * final fields instead of repeated findViewById calls. Both inflate overloads end in bind, which
 * also serves a tree that already exists. bind looks up each required id under the root in a fixed
 * order, turns the toolbar include into its own nested binding, and hands everything to the
 * private constructor. If any id is absent, bind throws a NullPointerException naming the first
 * one it misses, so a binding is either complete or never created.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and
 * non-null, so the references never change after binding, and a new tree needs a new binding.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageLogo1;

  @NonNull
  public final ImageView imageLogo2;

  /**
   * Not a view but the binding of the included toolbar layout. It is found under the id
   * layout_toolbar, not a name matching this field.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeRelativeLayout notification1;

  @NonNull
  public final ShapeRelativeLayout notification2;

  @NonNull
  public final ShapeRelativeLayout notification3;

  @NonNull
  public final ImageView switchButtonSound;

  @NonNull
  public final TextView tvBatteryNotifier;

  @NonNull
  public final TextView tvClapToFind;

  @NonNull
  public final TextView tvPocketMode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTouch;

  @NonNull
  public final TextView tvVoicePasscode;

  /**
   * Only stores its arguments. All lookups and null checks have already happened in bind, so no
   * argument reaching here is null.
   */
  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull ImageView imageLogo,
      @NonNull ImageView imageLogo1, @NonNull ImageView imageLogo2,
      @NonNull IncludeToolbarBinding toolbar, @NonNull FrameLayout nativeAdView,
      @NonNull ShapeRelativeLayout notification1, @NonNull ShapeRelativeLayout notification2,
      @NonNull ShapeRelativeLayout notification3, @NonNull ImageView switchButtonSound,
      @NonNull TextView tvBatteryNotifier, @NonNull TextView tvClapToFind,
      @NonNull TextView tvPocketMode, @NonNull TextView tvTime, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTouch, @NonNull TextView tvVoicePasscode) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.imageLogo = imageLogo;
    this.imageLogo1 = imageLogo1;
    this.imageLogo2 = imageLogo2;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.notification1 = notification1;
    this.notification2 = notification2;
    this.notification3 = notification3;
    this.switchButtonSound = switchButtonSound;
    this.tvBatteryNotifier = tvBatteryNotifier;
    this.tvClapToFind = tvClapToFind;
    this.tvPocketMode = tvPocketMode;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTouch = tvTouch;
    this.tvVoicePasscode = tvVoicePasscode;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * suited to callers that place the root themselves.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach it, so the root still gets layout
   * params built from parent, then adds it by hand when attachToParent is true. In that case
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a check breaks out of this labeled
    // block the failing view's id is still in hand. With both tv_time and tv_touch missing, only
    // tv_time is reported, as it is checked first.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_logo1;
      ImageView imageLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo1 == null) {
        break missingId;
      }

      id = R.id.image_logo2;
      ImageView imageLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo2 == null) {
        break missingId;
      }

      // The include is fetched as a plain View and wrapped by IncludeToolbarBinding.bind before
      // the remaining ids are checked.
      id = R.id.layout_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.notification1;
      ShapeRelativeLayout notification1 = ViewBindings.findChildViewById(rootView, id);
      if (notification1 == null) {
        break missingId;
      }

      id = R.id.notification2;
      ShapeRelativeLayout notification2 = ViewBindings.findChildViewById(rootView, id);
      if (notification2 == null) {
        break missingId;
      }

      id = R.id.notification3;
      ShapeRelativeLayout notification3 = ViewBindings.findChildViewById(rootView, id);
      if (notification3 == null) {
        break missingId;
      }

      id = R.id.switch_button_sound;
      ImageView switchButtonSound = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonSound == null) {
        break missingId;
      }

      id = R.id.tv_battery_notifier;
      TextView tvBatteryNotifier = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryNotifier == null) {
        break missingId;
      }

      id = R.id.tv_clap_to_find;
      TextView tvClapToFind = ViewBindings.findChildViewById(rootView, id);
      if (tvClapToFind == null) {
        break missingId;
      }

      id = R.id.tv_pocket_mode;
      TextView tvPocketMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPocketMode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_touch;
      TextView tvTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvTouch == null) {
        break missingId;
      }

      id = R.id.tv_voice_passcode;
      TextView tvVoicePasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePasscode == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout, since no earlier step checks its type.
      return new FragmentNotificationBinding((LinearLayout) rootView, bannerAdView, imageLogo,
          imageLogo1, imageLogo2, binding_toolbar, nativeAdView, notification1, notification2,
          notification3, switchButtonSound, tvBatteryNotifier, tvClapToFind, tvPocketMode, tvTime,
          tvTime1, tvTime2, tvTouch, tvVoicePasscode);
    }
    // Turns the numeric id into its full resource name so the message is readable. For a missing
    // tv_time it reads like Missing required view with ID: com.draberel.phonefinder:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
