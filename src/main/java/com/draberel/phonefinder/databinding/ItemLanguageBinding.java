/*
 * Holds the views of the item_language layout, whose root is a ShapeLinearLayout. bind looks up
 * icon_iv and then name_tv, and throws a NullPointerException naming whichever is missing first.
 * The container field is not found by id; it is the root view itself, so it cannot be missing.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * The same object as rootView, made public so callers can reach the root as a typed field.
   */
  @NonNull
  public final ShapeLinearLayout container;

  private ItemLanguageBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView iconIv, @NonNull TextView nameTv,
      @NonNull ShapeLinearLayout container) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.container = container;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_language without attaching it, then attaches by hand only when asked.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is reused as container, with no lookup; the cast throws ClassCastException if the
      // root is not a ShapeLinearLayout.
      ShapeLinearLayout container = (ShapeLinearLayout) rootView;

      return new ItemLanguageBinding((ShapeLinearLayout) rootView, iconIv, nameTv, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by its resource name, taken from the id left by the failed step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
