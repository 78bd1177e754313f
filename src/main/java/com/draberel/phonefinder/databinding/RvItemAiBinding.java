/*
 * Inflates rv_item_ai and keeps its RelativeLayout root with two image views, a switch and a title
 * text view. inflate builds the tree and hands the root to bind, which finds image_crown,
 * image_icon, switch_ai and tv_title in that order. bind builds the instance only when all four
 * exist. A missing child ends bind with a NullPointerException carrying that child's resource
 * name.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RvItemAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView crown;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final AppCompatTextView title;

  private RvItemAiBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView crown,
      @NonNull AppCompatImageView icon, @NonNull SwitchMaterial toggle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.crown = crown;
    this.icon = icon;
    this.toggle = toggle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. false makes root the inflated RelativeLayout,
    // attached below when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.image_crown;
      // A view with this id whose class is not AppCompatImageView fails here with
      // ClassCastException, since the result is cast to the declared type.
      AppCompatImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switch_ai;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // crown and icon share a type, so swapping them here would compile yet bind each to the
      // other's view. The root must be a RelativeLayout for the cast to succeed.
      return new RvItemAiBinding((RelativeLayout) rootView, crown, icon, toggle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
