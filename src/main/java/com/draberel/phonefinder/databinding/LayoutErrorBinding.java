/*
 * Binds the layout_error layout: a LinearLayout root containing a text view under error_text and
 * an ImageView under loading_errorimg, with the root also exposed as container. bind checks the
 * two children in order and builds the binding only when both exist.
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

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Holds the root view again, so container and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView loadingErrorImg;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout container, @NonNull ImageView loadingErrorImg) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.container = container;
    this.loadingErrorImg = loadingErrorImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a true attachToParent adds the root in the next step and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Sits between the two lookups, so when error_text is present but the root is not a
      // LinearLayout, ClassCastException is thrown before loading_errorimg is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView loadingErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorImg == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, container, loadingErrorImg);
    }
    // id holds whichever of error_text or loading_errorimg failed first; error_text is reported if
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
