/*
 * Binds the list-item native-ad layout (R.layout.layout_native_list_item), whose root is a
 * LinearLayout, to nine required child views. The views include a ConstraintLayout container, two
 * CardView slots, a shimmer layout and a placeholder. Both inflate overloads create the root view
 * and pass it to bind, which is the only code that calls the private constructor. bind looks up
 * every child in a fixed order and throws at the first id it cannot find. A returned object
 * therefore always has all nine fields set.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.button.MaterialButton;

import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class LayoutNativeListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView iaaNativeAdBody;

  @NonNull
  public final MaterialButton iaaNativeAdBtn;

  @NonNull
  public final ConstraintLayout iaaNativeAdContainer;

  /**
   * The icon and media slots are bound as CardView, so only container methods are available on
   * them without a further cast.
   */
  @NonNull
  public final CardView iaaNativeAdIcon;

  @NonNull
  public final CardView iaaNativeAdMedia;

  @NonNull
  public final TextView iaaNativeAdTitle;

  @NonNull
  public final AppCompatImageView iaaNativeAdTopFlag;

  @NonNull
  public final ShimmerLayout iaaShimmerLayout;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries
   * iaa_shimmer_layout_placeholder.
   */
  @NonNull
  public final View iaaShimmerLayoutPlaceholder;

  private LayoutNativeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView iaaNativeAdBody, @NonNull MaterialButton iaaNativeAdBtn,
      @NonNull ConstraintLayout iaaNativeAdContainer, @NonNull CardView iaaNativeAdIcon,
      @NonNull CardView iaaNativeAdMedia, @NonNull TextView iaaNativeAdTitle,
      @NonNull AppCompatImageView iaaNativeAdTopFlag, @NonNull ShimmerLayout iaaShimmerLayout,
      @NonNull View iaaShimmerLayoutPlaceholder) {
    this.rootView = rootView;
    this.iaaNativeAdBody = iaaNativeAdBody;
    this.iaaNativeAdBtn = iaaNativeAdBtn;
    this.iaaNativeAdContainer = iaaNativeAdContainer;
    this.iaaNativeAdIcon = iaaNativeAdIcon;
    this.iaaNativeAdMedia = iaaNativeAdMedia;
    this.iaaNativeAdTitle = iaaNativeAdTitle;
    this.iaaNativeAdTopFlag = iaaNativeAdTopFlag;
    this.iaaShimmerLayout = iaaShimmerLayout;
    this.iaaShimmerLayoutPlaceholder = iaaShimmerLayoutPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only shapes the root's layout parameters. A
    // true attachToParent needs a non-null parent, otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_native_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child checks happen after the root may already be inside parent, so a failed bind leaves
    // that view attached.
    return bind(root);
  }

  @NonNull
  public static LayoutNativeListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id is updated before every lookup, so after a break it holds the first missing child. For
    // example, if iaa_native_ad_media is missing, body, button, container and icon are found, id
    // ends as R.id.iaa_native_ad_media, and the remaining four ids are skipped.
    missingId: {
      id = R.id.iaa_native_ad_body;
      AppCompatTextView iaaNativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (iaaNativeAdBody == null) {
        break missingId;
      }

      id = R.id.iaa_native_ad_btn;
      MaterialButton iaaNativeAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaaNativeAdBtn == null) {
        break missingId;
      }

      id = R.id.iaa_native_ad_container;
      ConstraintLayout iaaNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (iaaNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.iaa_native_ad_icon;
      CardView iaaNativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (iaaNativeAdIcon == null) {
        break missingId;
      }

      id = R.id.iaa_native_ad_media;
      CardView iaaNativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (iaaNativeAdMedia == null) {
        break missingId;
      }

      id = R.id.iaa_native_ad_title;
      TextView iaaNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (iaaNativeAdTitle == null) {
        break missingId;
      }

      id = R.id.iaa_native_ad_top_flag;
      AppCompatImageView iaaNativeAdTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (iaaNativeAdTopFlag == null) {
        break missingId;
      }

      id = R.id.iaa_shimmer_layout;
      ShimmerLayout iaaShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (iaaShimmerLayout == null) {
        break missingId;
      }

      id = R.id.iaa_shimmer_layout_placeholder;
      View iaaShimmerLayoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iaaShimmerLayoutPlaceholder == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; casting a root that is not a LinearLayout
      // throws ClassCastException.
      return new LayoutNativeListItemBinding((LinearLayout) rootView, iaaNativeAdBody,
          iaaNativeAdBtn, iaaNativeAdContainer, iaaNativeAdIcon, iaaNativeAdMedia,
          iaaNativeAdTitle, iaaNativeAdTopFlag, iaaShimmerLayout, iaaShimmerLayoutPlaceholder);
    }
    // Builds the message from the resource name of the id left by the labeled block, not from the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
