/*
 * Holds the seven views of the item_meme_sound layout under a ConstraintLayout root, which is also
 * exposed as container. bind resolves six ids in a fixed order and reuses the root as container
 * between the fourth and fifth lookups. The first id that is not found ends in a
 * NullPointerException that names it. The inflate methods only inflate item_meme_sound and hand
 * the root to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class ItemMemeSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCrown;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelectedBorder;

  @NonNull
  public final AppCompatImageView ivSelectedIcon;

  /**
   * The same object as rootView; it is set from the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView viewIcon;

  private ItemMemeSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCrown, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivSelectedBorder, @NonNull AppCompatImageView ivSelectedIcon,
      @NonNull ConstraintLayout container, @NonNull TextView tvTitle, @NonNull CardView viewIcon) {
    this.rootView = rootView;
    this.imageCrown = imageCrown;
    this.ivIcon = ivIcon;
    this.ivSelectedBorder = ivSelectedBorder;
    this.ivSelectedIcon = ivSelectedIcon;
    this.container = container;
    this.tvTitle = tvTitle;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_meme_sound, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemeSoundBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom. If iv_icon and view_icon were both missing, the message would
    // name iv_icon.
    missingId: {
      id = R.id.image_crown;
      AppCompatImageView imageCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageCrown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected_border;
      AppCompatImageView ivSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBorder == null) {
        break missingId;
      }

      id = R.id.iv_selected_icon;
      AppCompatImageView ivSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIcon == null) {
        break missingId;
      }

      // The cast comes before the tv_title and view_icon lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even if those later views are
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_icon;
      CardView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ItemMemeSoundBinding((ConstraintLayout) rootView, imageCrown, ivIcon,
          ivSelectedBorder, ivSelectedIcon, container, tvTitle, viewIcon);
    }
    // id holds the last id tried, which is the missing one, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
