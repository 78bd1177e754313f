/*
 * Holds the item_meme_ad layout: a LinearLayout root containing one required CardView. bind checks
 * only for native_ad_container, and throws a NullPointerException naming it if it is absent. The
 * container field is the root itself rather than a looked-up child.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class ItemMemeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView nativeAdContainer;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout container;

  private ItemMemeAdBinding(@NonNull LinearLayout rootView,
      @NonNull CardView nativeAdContainer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and adding it to the parent is handled separately below.
    View root = inflater.inflate(R.layout.item_meme_ad, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.native_ad_container;
      CardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout. This happens
      // after the CardView lookup has already succeeded.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemMemeAdBinding((LinearLayout) rootView, nativeAdContainer, container);
    }
    // The only id that can reach this path is native_ad_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
