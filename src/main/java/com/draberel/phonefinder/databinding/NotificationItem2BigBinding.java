/*
 * Inflates notification_item2_big and keeps its LinearLayout root, two image views and one text
 * view. inflate builds the tree and passes its root to bind, which finds image_icon, image_icon1
 * and tv_title in that order. bind builds the instance only if all three exist; otherwise it
 * throws with the first missing id.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class NotificationItem2BigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView title;

  private NotificationItem2BigBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView secondIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItem2BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItem2BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The next lines attach root when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_item2_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItem2BigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // secondIcon is bound from image_icon1, not from an id named after the field.
      id = R.id.image_icon1;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // icon and secondIcon share a type, so swapping them here would compile yet show each image
      // in the other's place.
      return new NotificationItem2BigBinding((LinearLayout) rootView, icon, secondIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
