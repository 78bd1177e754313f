/*
 * Inflates notification_item3_big and keeps its LinearLayout root, an image view and three text
 * views. inflate builds the tree and passes its root to bind, which looks the four children up by
 * id in a fixed order. bind returns a new instance once all are found, or throws with the id of
 * the first that is missing. The fields are final, so the instance keeps these views for its whole
 * life.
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

public final class NotificationItem3BigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView title;

  private NotificationItem3BigBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo,
      @NonNull TextView content, @NonNull TextView go, @NonNull TextView title) {
    this.rootView = rootView;
    this.photo = photo;
    this.content = content;
    this.go = go;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItem3BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItem3BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, is done by hand just
    // below.
    View root = inflater.inflate(R.layout.notification_item3_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItem3BigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // image_photo comes first, so its absence is reported even when later children are missing
      // too.
      id = R.id.image_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // content, go and title are all TextViews, so their order here must follow the constructor's
      // parameters; a swap would compile and bind the wrong views.
      return new NotificationItem3BigBinding((LinearLayout) rootView, photo, content, go, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
