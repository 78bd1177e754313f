/*
 * Binds the fragment_sound_chat layout, whose root is a NestedScrollView rather than the
 * LinearLayout used by the other fragment bindings here. inflate builds the tree and delegates to
 * bind, which looks up nine ids in a fixed order and wraps the toolbar include in
 * IncludeToolbarBinding. bind throws a NullPointerException naming the first id that is missing;
 * otherwise it passes all views to the private constructor.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.draberel.phonefinder.R;

public final class FragmentSoundChatBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it. A
   * layout whose top element changes type would fail at that cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final CardView cardViewSave;

  @NonNull
  public final AppCompatEditText edChat;

  @NonNull
  public final LottieAnimationView icSound;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout lineChat;

  @NonNull
  public final LinearLayout linePlay;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvSound;

  private FragmentSoundChatBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout bannerAdView, @NonNull CardView cardViewSave,
      @NonNull AppCompatEditText edChat, @NonNull LottieAnimationView icSound,
      @NonNull IncludeToolbarBinding toolbar, @NonNull LinearLayout lineChat,
      @NonNull LinearLayout linePlay, @NonNull FrameLayout nativeAdView,
      @NonNull AppCompatTextView tvSound) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.cardViewSave = cardViewSave;
    this.edChat = edChat;
    this.icSound = icSound;
    this.toolbar = toolbar;
    this.lineChat = lineChat;
    this.linePlay = linePlay;
    this.nativeAdView = nativeAdView;
    this.tvSound = tvSound;
  }

  /**
   * Returns the scroll view itself, letting callers use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is given parent only to
   * derive layout params, and the explicit addView does the attaching.
   */
  @NonNull
  public static FragmentSoundChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in declared order, so with both ed_chat and tv_sound missing the exception
    // names ed_chat.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.cardView_save;
      CardView cardViewSave = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSave == null) {
        break missingId;
      }

      id = R.id.ed_chat;
      AppCompatEditText edChat = ViewBindings.findChildViewById(rootView, id);
      if (edChat == null) {
        break missingId;
      }

      // icSound is a LottieAnimationView from the Lottie library. It is only located here, and
      // nothing in bind starts or sets an animation.
      id = R.id.ic_sound;
      LottieAnimationView icSound = ViewBindings.findChildViewById(rootView, id);
      if (icSound == null) {
        break missingId;
      }

      // The toolbar include is found as a View under layout_toolbar and wrapped before line_chat
      // is checked.
      id = R.id.layout_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.line_chat;
      LinearLayout lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.line_play;
      LinearLayout linePlay = ViewBindings.findChildViewById(rootView, id);
      if (linePlay == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to NestedScrollView throws
      // ClassCastException if rootView has another type.
      return new FragmentSoundChatBinding((NestedScrollView) rootView, bannerAdView, cardViewSave,
          edChat, icSound, binding_toolbar, lineChat, linePlay, nativeAdView, tvSound);
    }
    // getResourceName turns the int id into a readable name, such as one ending in id/tv_sound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
