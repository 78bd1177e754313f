/*
 * Holds typed references to the views of the fragment_permission layout, built by bind either
 * directly on an existing tree or after one of the inflate overloads creates it. bind checks ten
 * ids under the root in order and stops at the first absent one with a NullPointerException
 * carrying that id's resource name. Only when all are present does it call the private
 * constructor. None of its fields is a nested binding; each is a view found directly under the
 * root.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

/**
 * Fields are final and assigned once by the private constructor, so a binding stays tied to the
 * tree it was built from.
 */
public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final LinearLayout continueButton;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final AppCompatImageView forwardIv;

  @NonNull
  public final AppCompatImageView imageIv;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Nothing here sets an adapter on this list, so it shows no items until the caller supplies one.
   */
  @NonNull
  public final RecyclerView permissionRv;

  @NonNull
  public final TextView permissionTipsTv;

  @NonNull
  public final TextView permissionTitleTv;

  @NonNull
  public final TextView permissionWarnTv;

  private FragmentPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull LinearLayout continueButton,
      @NonNull TextView continueTv, @NonNull AppCompatImageView forwardIv,
      @NonNull AppCompatImageView imageIv, @NonNull FrameLayout nativeAdView,
      @NonNull RecyclerView permissionRv, @NonNull TextView permissionTipsTv,
      @NonNull TextView permissionTitleTv, @NonNull TextView permissionWarnTv) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.continueButton = continueButton;
    this.continueTv = continueTv;
    this.forwardIv = forwardIv;
    this.imageIv = imageIv;
    this.nativeAdView = nativeAdView;
    this.permissionRv = permissionRv;
    this.permissionTipsTv = permissionTipsTv;
    this.permissionTitleTv = permissionTitleTv;
    this.permissionWarnTv = permissionWarnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root gets matching layout params. Attaching is done by
   * the explicit addView, which requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, but the final cast requires rootView itself
   * to be a LinearLayout.
   */
  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are tried in the listed order, so when several are missing the error names only the
    // earliest, for example banner_ad_view before permission_rv.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      LinearLayout continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.forward_iv;
      AppCompatImageView forwardIv = ViewBindings.findChildViewById(rootView, id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.permission_rv;
      RecyclerView permissionRv = ViewBindings.findChildViewById(rootView, id);
      if (permissionRv == null) {
        break missingId;
      }

      id = R.id.permission_tips_tv;
      TextView permissionTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTipsTv == null) {
        break missingId;
      }

      id = R.id.permission_title_tv;
      TextView permissionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitleTv == null) {
        break missingId;
      }

      id = R.id.permission_warn_tv;
      TextView permissionWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionWarnTv == null) {
        break missingId;
      }

      // Runs only after all ten lookups found a view, so every constructor argument is non-null.
      return new FragmentPermissionBinding((LinearLayout) rootView, bannerAdView, continueButton,
          continueTv, forwardIv, imageIv, nativeAdView, permissionRv, permissionTipsTv,
          permissionTitleTv, permissionWarnTv);
    }
    // Resources.getResourceName gives the package, type and entry, so the message names the layout
    // id a maintainer can search for in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
