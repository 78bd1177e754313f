/*
 * Binds the fragment_clapopen layout, a LinearLayout root with two required children: a
 * FrameLayout and a ShapeTextView. inflate builds the tree and hands it to bind, which finds each
 * child by id and either returns a binding holding both or throws naming the missing one.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentClapopenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView tvBackToHome;

  /**
   * Only bind calls this, once both lookups have returned non-null.
   */
  private FragmentClapopenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nativeAdView, @NonNull ShapeTextView tvBackToHome) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClapopenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClapopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_clapopen, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClapopenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it holds the id of the view not found.
      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_back_to_home;
      ShapeTextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; other root types throw ClassCastException.
      return new FragmentClapopenBinding((LinearLayout) rootView, nativeAdView, tvBackToHome);
    }
    // Converts the int id left by the failed step into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
