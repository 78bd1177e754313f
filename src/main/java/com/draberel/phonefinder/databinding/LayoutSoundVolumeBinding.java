/*
 * Binds the volume card (R.layout.layout_sound_volume), whose root is a CardView. It holds six
 * required children: an icon, max and min labels, a name label, a Material Slider and a tips
 * label. inflate creates the root and passes it to bind, the only caller of the private
 * constructor. bind checks each child id in order and throws on the first one missing, so a
 * returned object has all six views set.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.slider.Slider;

public final class LayoutSoundVolumeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Bound as a Material Slider; its value range and listeners are not set here.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tipsTv;

  private LayoutSoundVolumeBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconIv,
      @NonNull TextView maxTv, @NonNull TextView minTv, @NonNull TextView nameTv,
      @NonNull Slider slider, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.nameTv = nameTv;
    this.slider = slider;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout parameters until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes layout parameters. Attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_sound_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind follows the attach, a failing child lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSoundVolumeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each id is stored before its lookup, so a break identifies the first absent child. For
    // example, if min_tv is missing, icon_iv and max_tv resolve, id ends as R.id.min_tv, and
    // name_tv, slider and tips_tv are skipped.
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.max_tv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only when all six views were found; the CardView cast throws ClassCastException
      // for any other root type.
      return new LayoutSoundVolumeBinding((CardView) rootView, iconIv, maxTv, minTv, nameTv, slider,
          tipsTv);
    }
    // Maps the recorded id to its resource name so the thrown message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
