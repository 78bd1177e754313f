/*
 * Exposes the views of the fragment_home layout as typed final fields, so callers need no id
 * lookups of their own. inflate turns the layout into a view tree, optionally adds it to a parent,
 * and passes the root to bind. bind looks up twenty-one required descendants in a fixed order and
 * builds the object through the private constructor only when every one is present. The included
 * rating layout is not stored as a raw view: it is wrapped by LayoutRatingBinding.bind, and its
 * children are reached through layoutRating. The first absent id stops the lookups and is reported
 * in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.draberel.phonefinder.R;
import com.hjq.shape.view.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView activeView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final CardView cardViewBattery;

  @NonNull
  public final CardView cardViewSound;

  @NonNull
  public final AppCompatImageView icAi;

  @NonNull
  public final AppCompatImageView icSetting;

  @NonNull
  public final AppCompatImageView imagePay;

  /**
   * Holds the binding for the included rating layout, built in bind from the view with id
   * layout_rating.
   */
  @NonNull
  public final LayoutRatingBinding layoutRating;

  @NonNull
  public final LottieAnimationView lottieClick;

  @NonNull
  public final LottieAnimationView lottieRipple;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView soundsRv;

  @NonNull
  public final AppCompatTextView tvFlash;

  @NonNull
  public final AppCompatTextView tvSensitivity;

  @NonNull
  public final AppCompatTextView tvSound;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUse;

  @NonNull
  public final AppCompatTextView tvVibration;

  @NonNull
  public final ShapeView view;

  /**
   * Only bind calls this, after every lookup has succeeded. Arguments are matched by position, so
   * adding a view means changing the parameter list, the assignments and the call in bind
   * together.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView activeView, @NonNull FrameLayout bannerAdView,
      @NonNull CardView cardViewBattery, @NonNull CardView cardViewSound,
      @NonNull AppCompatImageView icAi, @NonNull AppCompatImageView icSetting,
      @NonNull AppCompatImageView imagePay, @NonNull LayoutRatingBinding layoutRating,
      @NonNull LottieAnimationView lottieClick, @NonNull LottieAnimationView lottieRipple,
      @NonNull MagicIndicator magicIndicator, @NonNull FrameLayout nativeAdView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView soundsRv,
      @NonNull AppCompatTextView tvFlash, @NonNull AppCompatTextView tvSensitivity,
      @NonNull AppCompatTextView tvSound, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUse, @NonNull AppCompatTextView tvVibration,
      @NonNull ShapeView view) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.bannerAdView = bannerAdView;
    this.cardViewBattery = cardViewBattery;
    this.cardViewSound = cardViewSound;
    this.icAi = icAi;
    this.icSetting = icSetting;
    this.imagePay = imagePay;
    this.layoutRating = layoutRating;
    this.lottieClick = lottieClick;
    this.lottieRipple = lottieRipple;
    this.magicIndicator = magicIndicator;
    this.nativeAdView = nativeAdView;
    this.nestedScrollView = nestedScrollView;
    this.soundsRv = soundsRv;
    this.tvFlash = tvFlash;
    this.tvSensitivity = tvSensitivity;
    this.tvSound = tvSound;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.tvVibration = tvVibration;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's own layout parameters from the
    // XML have nothing to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent, if given, still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent fails at addView, so callers that request attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it naming the view that was not
    // found. The message below depends on this order.
    missingId: {
      id = R.id.active_view;
      // The lookup result is checked against the declared local type. A view that has this id but
      // is of another class throws ClassCastException instead of being treated as missing.
      AppCompatImageView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.cardView_battery;
      CardView cardViewBattery = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBattery == null) {
        break missingId;
      }

      id = R.id.cardView_sound;
      CardView cardViewSound = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSound == null) {
        break missingId;
      }

      id = R.id.ic_ai;
      AppCompatImageView icAi = ViewBindings.findChildViewById(rootView, id);
      if (icAi == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      AppCompatImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.image_pay;
      AppCompatImageView imagePay = ViewBindings.findChildViewById(rootView, id);
      if (imagePay == null) {
        break missingId;
      }

      // The include is fetched as a plain View first, so this null check covers only the include's
      // own root, before its contents are bound.
      id = R.id.layout_rating;
      View layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }
      // Nothing in this method catches exceptions. Anything thrown by LayoutRatingBinding.bind
      // leaves directly and skips the missing-id message built at the end.
      LayoutRatingBinding binding_layoutRating = LayoutRatingBinding.bind(layoutRating);

      id = R.id.lottie_click;
      LottieAnimationView lottieClick = ViewBindings.findChildViewById(rootView, id);
      if (lottieClick == null) {
        break missingId;
      }

      id = R.id.lottie_ripple;
      LottieAnimationView lottieRipple = ViewBindings.findChildViewById(rootView, id);
      if (lottieRipple == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.sounds_rv;
      RecyclerView soundsRv = ViewBindings.findChildViewById(rootView, id);
      if (soundsRv == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      AppCompatTextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      AppCompatTextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      AppCompatTextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // This id is checked last. When several views are absent, the message names whichever
      // missing id comes earliest in this sequence.
      id = R.id.view;
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root class fails here with
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, activeView, bannerAdView,
          cardViewBattery, cardViewSound, icAi, icSetting, imagePay, binding_layoutRating,
          lottieClick, lottieRipple, magicIndicator, nativeAdView, nestedScrollView, soundsRv,
          tvFlash, tvSensitivity, tvSound, tvTitle, tvUse, tvVibration, view);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.draberel.phonefinder:id/tv_use".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever holding an instance whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
