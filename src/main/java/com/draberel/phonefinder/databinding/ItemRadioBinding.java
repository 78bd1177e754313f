/*
 * Holds the item_radio layout: a LinearLayout root, an image view, and a text view, with the root
 * also exposed as container. bind looks up radio_iv, reuses the root as container, then looks up
 * title_tv. A missing id ends in a NullPointerException that names it.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView radioIv;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleTv;

  private ItemRadioBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView radioIv,
      @NonNull LinearLayout container, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.radioIv = radioIv;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_radio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_iv;
      AppCompatImageView radioIv = ViewBindings.findChildViewById(rootView, id);
      if (radioIv == null) {
        break missingId;
      }

      // The root is cast before title_tv is looked up, so a non-LinearLayout root throws
      // ClassCastException even when title_tv is missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemRadioBinding((LinearLayout) rootView, radioIv, container, titleTv);
    }
    // Names whichever of radio_iv or title_tv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
