/*
 * Turns the layout_vibration_switch resource into a view tree and keeps typed handles to three of
 * its children. inflate builds the tree and passes its root to bind. bind finds the image, the
 * text and the switch by id and stores them with the CardView root in final fields. bind throws on
 * the first absent child, so an instance it returns holds all three views.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutVibrationSwitchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchMaterial toggle;

  private LayoutVibrationSwitchBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVibrationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVibrationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make fitting layout params. false keeps it from
    // attaching, so root is the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.layout_vibration_switch, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVibrationSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run icon_iv, name_tv, switch_button in that order. The first null leaves the block,
    // so only the earliest missing id is reported.
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new LayoutVibrationSwitchBinding((CardView) rootView, icon, name, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
