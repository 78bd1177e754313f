/*
 * Binds the sensitivity card layout (R.layout.layout_sensitivity), whose root is a CardView. It
 * holds six required children: three nested CardViews, a text view for the value, a Material
 * Slider and a title. inflate creates the root view, and bind resolves each child in turn,
 * building the object only when all are present. Because the constructor is private, every
 * instance has passed those checks.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.slider.Slider;

public final class LayoutSensitivityBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the CardView given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView maxCard;

  @NonNull
  public final CardView minCard;

  @NonNull
  public final CardView sensitivityCard;

  @NonNull
  public final AppCompatTextView sensitivityTv;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView titleTv;

  private LayoutSensitivityBinding(@NonNull CardView rootView, @NonNull CardView maxCard,
      @NonNull CardView minCard, @NonNull CardView sensitivityCard,
      @NonNull AppCompatTextView sensitivityTv, @NonNull Slider slider, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.maxCard = maxCard;
    this.minCard = minCard;
    this.sensitivityCard = sensitivityCard;
    this.sensitivityTv = sensitivityTv;
    this.slider = slider;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; parent only provides layout parameters here. Attaching with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_sensitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child checks run after attaching, so a bind failure can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSensitivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each id is recorded before its lookup, so a break reports the first absent child. For
    // example, if slider is missing, max_card, min_card, sensitivity_card and sensitivity_tv
    // resolve, id ends as R.id.slider, and title_tv is never checked.
    missingId: {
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only with all six children found; a root that is not a CardView makes the cast
      // throw ClassCastException.
      return new LayoutSensitivityBinding((CardView) rootView, maxCard, minCard, sensitivityCard,
          sensitivityTv, slider, titleTv);
    }
    // Resolves the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
