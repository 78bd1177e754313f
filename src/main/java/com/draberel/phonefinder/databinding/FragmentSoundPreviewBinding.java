/*
 * Holds typed references to the views of the fragment_sound_preview layout, whose root is a
 * LinearLayout, so a fragment can reach its switches, slider, cards, text and image views and ad
 * containers without doing its own lookups. Both inflate overloads end in bind. bind resolves each
 * child by id in a fixed order and builds the object only when all of them are found. The first
 * absent id stops the search and is reported by resource name in a NullPointerException. The
 * toolbar is held as an IncludeToolbarBinding built from the included layout, so the toolbar's own
 * lookup runs inside this bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.draberel.phonefinder.ui.widget.SoundTypeView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSoundPreviewBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it through getRoot, and the cast in bind
   * is what guarantees the type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView contentTvFlash;

  @NonNull
  public final TextView contentTvSound;

  @NonNull
  public final TextView contentTvVibration;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView imageCrown;

  @NonNull
  public final AppCompatImageView imageFlashSetting;

  @NonNull
  public final AppCompatImageView imageSoundSetting;

  @NonNull
  public final AppCompatImageView imageVibrationSetting;

  /**
   * A nested binding rather than a View: it wraps the included toolbar layout, so callers reach
   * the toolbar itself as layoutToolbar.toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout lineSoundSensitivity;

  @NonNull
  public final CardView maxCard;

  @NonNull
  public final CardView minCard;

  @NonNull
  public final TextView nameTvFlash;

  @NonNull
  public final TextView nameTvSound;

  @NonNull
  public final TextView nameTvVibration;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final CardView sensitivityCard;

  @NonNull
  public final AppCompatTextView sensitivityTv;

  @NonNull
  public final Slider slider;

  @NonNull
  public final SoundTypeView soundTypeView;

  @NonNull
  public final SwitchMaterial switchButtonFlash;

  @NonNull
  public final SwitchMaterial switchButtonSound;

  @NonNull
  public final SwitchMaterial switchButtonVibration;

  @NonNull
  public final TextView tvSensitivity;

  /**
   * Private, so instances come only from bind, which has checked every reference for null before
   * passing it in; the arguments follow the same order in which bind collects them.
   */
  private FragmentSoundPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull TextView contentTvFlash,
      @NonNull TextView contentTvSound, @NonNull TextView contentTvVibration,
      @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView imageCrown,
      @NonNull AppCompatImageView imageFlashSetting, @NonNull AppCompatImageView imageSoundSetting,
      @NonNull AppCompatImageView imageVibrationSetting, @NonNull IncludeToolbarBinding layoutToolbar,
      @NonNull LinearLayout lineSoundSensitivity, @NonNull CardView maxCard,
      @NonNull CardView minCard, @NonNull TextView nameTvFlash, @NonNull TextView nameTvSound,
      @NonNull TextView nameTvVibration, @NonNull FrameLayout nativeAdView,
      @NonNull CardView sensitivityCard, @NonNull AppCompatTextView sensitivityTv,
      @NonNull Slider slider, @NonNull SoundTypeView soundTypeView,
      @NonNull SwitchMaterial switchButtonFlash, @NonNull SwitchMaterial switchButtonSound,
      @NonNull SwitchMaterial switchButtonVibration, @NonNull TextView tvSensitivity) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.contentTvFlash = contentTvFlash;
    this.contentTvSound = contentTvSound;
    this.contentTvVibration = contentTvVibration;
    this.icPlay = icPlay;
    this.imageCrown = imageCrown;
    this.imageFlashSetting = imageFlashSetting;
    this.imageSoundSetting = imageSoundSetting;
    this.imageVibrationSetting = imageVibrationSetting;
    this.layoutToolbar = layoutToolbar;
    this.lineSoundSensitivity = lineSoundSensitivity;
    this.maxCard = maxCard;
    this.minCard = minCard;
    this.nameTvFlash = nameTvFlash;
    this.nameTvSound = nameTvSound;
    this.nameTvVibration = nameTvVibration;
    this.nativeAdView = nativeAdView;
    this.sensitivityCard = sensitivityCard;
    this.sensitivityTv = sensitivityTv;
    this.slider = slider;
    this.soundTypeView = soundTypeView;
    this.switchButtonFlash = switchButtonFlash;
    this.switchButtonSound = switchButtonSound;
    this.switchButtonVibration = switchButtonVibration;
    this.tvSensitivity = tvSensitivity;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, which is the view a fragment returns as
   * its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container; the caller places the view itself.
   */
  @NonNull
  public static FragmentSoundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false so that the inflater returns the
   * layout's own root rather than the parent, which is what bind must receive; attaching is then
   * done by hand. With attachToParent true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static FragmentSoundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_sound_preview, or at least a LinearLayout that has every
   * required id below it.
   */
  @NonNull
  public static FragmentSoundPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // id that was not found.
    int id;
    // A break from this block skips the constructor and falls through to the error path below; the
    // block itself is left normally only by returning.
    missingId: {
      id = R.id.banner_ad_view;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // generic result is checked against the declared local type at assignment, so a view of
      // another class under this id fails with ClassCastException rather than reaching the null
      // check.
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.content_tv_flash;
      TextView contentTvFlash = ViewBindings.findChildViewById(rootView, id);
      if (contentTvFlash == null) {
        break missingId;
      }

      id = R.id.content_tv_sound;
      TextView contentTvSound = ViewBindings.findChildViewById(rootView, id);
      if (contentTvSound == null) {
        break missingId;
      }

      id = R.id.content_tv_vibration;
      TextView contentTvVibration = ViewBindings.findChildViewById(rootView, id);
      if (contentTvVibration == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.image_crown;
      AppCompatImageView imageCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageCrown == null) {
        break missingId;
      }

      id = R.id.image_flash_setting;
      AppCompatImageView imageFlashSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashSetting == null) {
        break missingId;
      }

      id = R.id.image_sound_setting;
      AppCompatImageView imageSoundSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSoundSetting == null) {
        break missingId;
      }

      id = R.id.image_vibration_setting;
      AppCompatImageView imageVibrationSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageVibrationSetting == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Taken as a plain View because the include's root is passed straight to
      // IncludeToolbarBinding.bind on the next step.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // If the included view lacks the toolbar id, the nested bind throws its own
      // NullPointerException that names the toolbar id, not layout_toolbar, and this method's
      // error path is never reached.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.line_sound_sensitivity;
      LinearLayout lineSoundSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (lineSoundSensitivity == null) {
        break missingId;
      }

      id = R.id.max_card;
      CardView maxCard = ViewBindings.findChildViewById(rootView, id);
      if (maxCard == null) {
        break missingId;
      }

      id = R.id.min_card;
      CardView minCard = ViewBindings.findChildViewById(rootView, id);
      if (minCard == null) {
        break missingId;
      }

      id = R.id.name_tv_flash;
      TextView nameTvFlash = ViewBindings.findChildViewById(rootView, id);
      if (nameTvFlash == null) {
        break missingId;
      }

      id = R.id.name_tv_sound;
      TextView nameTvSound = ViewBindings.findChildViewById(rootView, id);
      if (nameTvSound == null) {
        break missingId;
      }

      id = R.id.name_tv_vibration;
      TextView nameTvVibration = ViewBindings.findChildViewById(rootView, id);
      if (nameTvVibration == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.sensitivity_card;
      CardView sensitivityCard = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityCard == null) {
        break missingId;
      }

      id = R.id.sensitivity_tv;
      AppCompatTextView sensitivityTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityTv == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sound_type_view;
      SoundTypeView soundTypeView = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeView == null) {
        break missingId;
      }

      id = R.id.switch_button_flash;
      SwitchMaterial switchButtonFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonFlash == null) {
        break missingId;
      }

      id = R.id.switch_button_sound;
      SwitchMaterial switchButtonSound = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonSound == null) {
        break missingId;
      }

      id = R.id.switch_button_vibration;
      SwitchMaterial switchButtonVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonVibration == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentSoundPreviewBinding((LinearLayout) rootView, bannerAdView, contentTvFlash,
          contentTvSound, contentTvVibration, icPlay, imageCrown, imageFlashSetting,
          imageSoundSetting, imageVibrationSetting, binding_layoutToolbar, lineSoundSensitivity,
          maxCard, minCard, nameTvFlash, nameTvSound, nameTvVibration, nativeAdView,
          sensitivityCard, sensitivityTv, slider, soundTypeView, switchButtonFlash,
          switchButtonSound, switchButtonVibration, tvSensitivity);
    }
    // id still holds the failing lookup. For example, if image_crown is absent, the earlier
    // lookups succeed, the break leaves id at R.id.image_crown, and the message reads "Missing
    // required view with ID: " followed by a name of the form package:id/image_crown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
