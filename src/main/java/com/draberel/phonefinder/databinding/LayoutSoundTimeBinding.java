/*
 * Binds the sound-duration card (R.layout.layout_sound_time), a CardView root with four required
 * children: an icon, a name label, a RecyclerView and a tips label. Both inflate overloads create
 * the root and call bind. bind resolves the children in a fixed order and returns an object only
 * when all four exist. The private constructor means no instance skips those checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class LayoutSoundTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Only the RecyclerView itself is bound; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView radiosRv;

  @NonNull
  public final TextView tipsTv;

  private LayoutSoundTimeBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconIv,
      @NonNull TextView nameTv, @NonNull RecyclerView radiosRv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.radiosRv = radiosRv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout parameters. A true
    // attachToParent with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.layout_sound_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSoundTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id tracks the lookup in progress, so a break leaves the first missing child. For example, if
    // radios_rv is absent, icon_iv and name_tv resolve, id is R.id.radios_rv, and tips_tv is never
    // looked up.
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

      id = R.id.radios_rv;
      RecyclerView radiosRv = ViewBindings.findChildViewById(rootView, id);
      if (radiosRv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Runs only after all four children were found; a root that is not a CardView makes this
      // cast throw ClassCastException.
      return new LayoutSoundTimeBinding((CardView) rootView, iconIv, nameTv, radiosRv, tipsTv);
    }
    // Turns the id left by the block into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
