/*
 * Holds the views of the item_battery layout in typed final fields, so callers reach each child
 * without repeated lookups. Both inflate methods end in bind, and bind can also be handed a root
 * that was inflated elsewhere. bind looks up the six children by id in a fixed order and builds
 * the instance only when every one is found. The first id that is not found stops the search and
 * is reported by resource name in a NullPointerException. The layout's root has to be a
 * ShapeConstraintLayout, because bind casts it to that type.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

public final class ItemBatteryBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final SwitchMaterial switchBattory;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final ShapeView tvView;

  private ItemBatteryBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull SwitchMaterial switchBattory,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvSubTitle, @NonNull ShapeView tvView) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.switchBattory = switchBattory;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand afterwards; a non-null
    // parent still supplies the layout params used while inflating.
    View root = inflater.inflate(R.layout.item_battery, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the shared error path, and id still
    // holds the id that was not found.
    missingId: {
      id = R.id.image_icon;
      // The generic result is cast on assignment, so a view with this id but a different class
      // throws ClassCastException instead of returning null.
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.switch_battory;
      SwitchMaterial switchBattory = ViewBindings.findChildViewById(rootView, id);
      if (switchBattory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      ShapeView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ShapeConstraintLayout.
      return new ItemBatteryBinding((ShapeConstraintLayout) rootView, imageIcon, switchBattory,
          tvName, tvStatus, tvSubTitle, tvView);
    }
    // Turns the failing id into its full resource name, such as
    // com.draberel.phonefinder:id/tv_status, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
