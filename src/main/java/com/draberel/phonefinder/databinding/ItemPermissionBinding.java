/*
 * Holds the four children of the item_permission layout under a CardView root. bind looks up
 * lottie_button, name_tv, switch_action and switch_button in that order, and builds the binding
 * only if all four are found. Otherwise it throws a NullPointerException naming the first missing
 * id. Both inflate methods feed their inflated root into bind.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.draberel.phonefinder.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView lottieButton;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as plain View, so any view carrying the switch_action id satisfies the lookup, whatever
   * its class.
   */
  @NonNull
  public final View switchAction;

  @NonNull
  public final SwitchMaterial switchButton;

  private ItemPermissionBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView lottieButton, @NonNull TextView nameTv,
      @NonNull View switchAction, @NonNull SwitchMaterial switchButton) {
    this.rootView = rootView;
    this.lottieButton = lottieButton;
    this.nameTv = nameTv;
    this.switchAction = switchAction;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CardView root that bind needs to cast.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      // Throws if parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_button;
      // LottieAnimationView comes from the Lottie library. A view of another class with this id
      // fails the cast on assignment.
      LottieAnimationView lottieButton = ViewBindings.findChildViewById(rootView, id);
      if (lottieButton == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.switch_action;
      View switchAction = ViewBindings.findChildViewById(rootView, id);
      if (switchAction == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root of item_permission is a CardView.
      return new ItemPermissionBinding((CardView) rootView, lottieButton, nameTv, switchAction,
          switchButton);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
