/*
 * Binds the layout_custom_progress_dialog_view layout, a CardView root with a text view under
 * loading_tips and a ProgressBar under progressBar. The inflate overloads end in bind, which fills
 * both fields or throws, so a returned binding always has both views.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loadingTips;

  /**
   * Looked up by the id progressBar, written in camel case unlike loading_tips.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
      @NonNull TextView loadingTips, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTips = loadingTips;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the root is returned unattached unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      // Checked second; if both loading_tips and progressBar are absent the exception reports
      // loading_tips.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The CardView cast is the last check; a different root type throws ClassCastException
      // instead of the NullPointerException below.
      return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
