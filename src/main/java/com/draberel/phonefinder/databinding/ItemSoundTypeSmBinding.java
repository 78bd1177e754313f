/*
 * Wraps the item_sound_type_sm layout: a ConstraintLayout root with two image views and a
 * SoundTypeView, plus a container field that is the root itself. bind resolves the children by id
 * in field order and either builds the whole binding or throws naming the first absent id.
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

public final class ItemSoundTypeSmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkIv;

  @NonNull
  public final AppCompatImageView imageCrown;

  /**
   * Not a child: bind assigns the root view here too, so container and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SoundTypeView soundTypeView;

  private ItemSoundTypeSmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIv, @NonNull AppCompatImageView imageCrown,
      @NonNull ConstraintLayout container, @NonNull SoundTypeView soundTypeView) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.imageCrown = imageCrown;
    this.container = container;
    this.soundTypeView = soundTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundTypeSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundTypeSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned root equal to the layout's root; attaching,
    // when asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_type_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundTypeSmBinding bind(@NonNull View rootView) {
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

      // Reuses rootView rather than looking up an id, so no missing-view check applies; a root
      // that is not a ConstraintLayout throws ClassCastException here, before sound_type_view is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sound_type_view;
      SoundTypeView soundTypeView = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeView == null) {
        break missingId;
      }

      return new ItemSoundTypeSmBinding((ConstraintLayout) rootView, checkIv, imageCrown, container,
          soundTypeView);
    }
    // Example: with check_iv and image_crown found but sound_type_view absent, id still holds
    // R.id.sound_type_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
