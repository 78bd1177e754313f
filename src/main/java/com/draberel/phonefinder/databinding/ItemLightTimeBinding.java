/*
 * Holds the two children of the item_light_time layout: an image view and a text view under a
 * LinearLayout root. The inflate methods inflate the layout and route it into bind. bind finds
 * radio_iv and then title_tv, and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ItemLightTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView radioIv;

  /**
   * Typed as plain TextView, so any TextView subclass with this id passes the assignment cast.
   */
  @NonNull
  public final TextView titleTv;

  private ItemLightTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView radioIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.radioIv = radioIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.item_light_time, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_iv;
      AppCompatImageView radioIv = ViewBindings.findChildViewById(rootView, id);
      if (radioIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the root of item_light_time to be a LinearLayout, otherwise the cast throws.
      return new ItemLightTimeBinding((LinearLayout) rootView, radioIv, titleTv);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
