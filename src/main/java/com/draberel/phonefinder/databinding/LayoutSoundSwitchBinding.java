/*
 * Binds the sound-switch row (R.layout.layout_sound_switch), a CardView root with three required
 * children: an icon, a name label and a Material switch. Each inflate path hands the new root to
 * bind. bind checks the three ids in order and throws on the first one it cannot find, so an
 * instance always has all three views.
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

public final class LayoutSoundSwitchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SwitchMaterial switchButton;

  private LayoutSoundSwitchBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconIv,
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
  public static LayoutSoundSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent at this point. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_sound_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSoundSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The id is set before each lookup, so a break names the first missing child. For example, if
    // name_tv is absent, icon_iv resolves, id ends as R.id.name_tv, and switch_button is not
    // checked.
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

      // All three lookups succeeded here; casting a root that is not a CardView throws
      // ClassCastException.
      return new LayoutSoundSwitchBinding((CardView) rootView, iconIv, nameTv, switchButton);
    }
    // Uses the recorded id's resource name so the message names the layout child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
