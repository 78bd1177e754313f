/*
 * Binds the layout_flash_switch layout, a CardView root holding an image view, a text view and a
 * SwitchMaterial from Material Components. Either inflate overload produces the root and passes it
 * to bind, which resolves icon_iv, name_tv and switch_button in that order and returns a binding
 * only when all three are found.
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

public final class LayoutFlashSwitchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as SwitchMaterial, so the view under switch_button must be that class or a subclass, or
   * bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final SwitchMaterial switchButton;

  private LayoutFlashSwitchBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconIv,
      @NonNull TextView nameTv, @NonNull SwitchMaterial switchButton) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlashSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlashSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; attachment, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_flash_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id".
    int id;
    // Example: a layout with icon_iv and switch_button but no name_tv stops at the second check,
    // leaving id as R.id.name_tv for the message.
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Requires a CardView root; otherwise this cast throws ClassCastException.
      return new LayoutFlashSwitchBinding((CardView) rootView, iconIv, nameTv, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
