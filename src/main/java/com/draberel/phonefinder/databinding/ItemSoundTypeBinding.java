/*
 * Wraps the item_sound_type layout, whose ConstraintLayout root holds two image views and a
 * SoundTypeView. Inflation goes through inflate into bind, and bind finds each child by id in
 * field order, returning a complete binding or throwing on the first child it cannot find.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.draberel.phonefinder.ui.widget.SoundTypeView;

public final class ItemSoundTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkIv;

  @NonNull
  public final AppCompatImageView imageCrown;

  /**
   * Typed as the project's SoundTypeView; the generic lookup in bind casts to this type, so a view
   * under sound_type_view of another class fails there with ClassCastException.
   */
  @NonNull
  public final SoundTypeView soundTypeView;

  private ItemSoundTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIv, @NonNull AppCompatImageView imageCrown,
      @NonNull SoundTypeView soundTypeView) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.imageCrown = imageCrown;
    this.soundTypeView = soundTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_type, parent, false);
    // parent must be non-null when attachToParent is true, since it receives the view here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.check_iv;
      AppCompatImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.image_crown;
      AppCompatImageView imageCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageCrown == null) {
        break missingId;
      }

      id = R.id.sound_type_view;
      SoundTypeView soundTypeView = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root must itself be a
      // ConstraintLayout or this cast throws.
      return new ItemSoundTypeBinding((ConstraintLayout) rootView, checkIv, imageCrown,
          soundTypeView);
    }
    // getResourceName turns the failing id into its full name, of the form package:id/entry, so
    // the message says which child, for example image_crown, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
