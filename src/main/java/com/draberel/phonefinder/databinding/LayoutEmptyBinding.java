/*
 * Binds the layout_empty layout, a LinearLayout root with one ImageView under loading_emptyimg.
 * bind exposes the root twice, as getRoot() and as container, and has a single child to check.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView loadingEmptyImg;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView loadingEmptyImg) {
    this.rootView = rootView;
    this.container = container;
    this.loadingEmptyImg = loadingEmptyImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, supplies layout parameters; the view itself joins parent only through
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id".
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a LinearLayout ends in
      // ClassCastException and never reaches the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loading_emptyimg;
      ImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, container, loadingEmptyImg);
    }
    // Only loading_emptyimg can reach this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
