/*
 * Binds the fragment_choose layout to six required children. Unlike the other bindings here, its
 * root is a ConstraintLayout, so getRoot returns that type and bind casts to it. inflate builds
 * the tree and forwards it to bind; bind finds each child by id in turn, wraps the included
 * toolbar in its own binding, and either builds an instance holding them all or throws naming the
 * first child it could not find.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class FragmentChooseBinding implements ViewBinding {
  /**
   * Root view of the layout; its ConstraintLayout type is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final CardView cardViewSound;

  /**
   * Nested binding for the included toolbar, giving access to that layout's own children.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout lineChat;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvUse;

  /**
   * Private so every instance comes from bind, where each argument was checked non-null.
   */
  private FragmentChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull CardView cardViewSound,
      @NonNull IncludeToolbarBinding toolbar, @NonNull LinearLayout lineChat,
      @NonNull FrameLayout nativeAdView, @NonNull AppCompatTextView tvUse) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.cardViewSound = cardViewSound;
    this.toolbar = toolbar;
    this.lineChat = lineChat;
    this.nativeAdView = nativeAdView;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the false keeps it from attaching, which is
    // handled by the next check.
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, at the first null, it names the view that failed.
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.cardView_sound;
      CardView cardViewSound = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSound == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layout_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (layout_toolbar == null) {
        break missingId;
      }
      // Runs only once the include root was found; the nested binding is built from that view.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layout_toolbar);

      id = R.id.line_chat;
      LinearLayout lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a ConstraintLayout root, else
      // ClassCastException.
      return new FragmentChooseBinding((ConstraintLayout) rootView, bannerAdView, cardViewSound,
          toolbar, lineChat, nativeAdView, tvUse);
    }
    // Only reached through a break; turns the stored int id into its full resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
