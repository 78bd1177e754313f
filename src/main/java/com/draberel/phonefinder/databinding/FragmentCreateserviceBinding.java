/*
 * Holds typed references to the views of the fragment_createservice layout so callers need no
 * findViewById lookups. A caller gets an instance through either inflate overload, which builds
 * the layout and hands its root to bind, or calls bind directly on an already inflated root. bind
 * checks each required child id in turn and either builds the instance with every reference filled
 * or throws naming the first absent id. All fields are final and set once in the private
 * constructor, so a binding always reflects the single view tree it was made from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.slider.Slider;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentCreateserviceBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider aboveSlider;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final Slider belowSlider;

  @NonNull
  public final ShapeEditText edName;

  /**
   * Not a view but a nested binding over the included toolbar layout, built from the view found
   * under layout_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout lineAboveSlider;

  @NonNull
  public final LinearLayout lineBelowSlider;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView save;

  @NonNull
  public final AppCompatTextView tvAbove;

  @NonNull
  public final TextView tvAboveProgress;

  @NonNull
  public final ShapeTextView tvAudioFile;

  @NonNull
  public final AppCompatTextView tvBelow;

  @NonNull
  public final TextView tvBelowProgress;

  @NonNull
  public final ShapeTextView tvConnected;

  @NonNull
  public final ShapeTextView tvDisconnected;

  @NonNull
  public final ShapeTextView tvRingtone;

  /**
   * Private so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentCreateserviceBinding(@NonNull LinearLayout rootView, @NonNull Slider aboveSlider,
      @NonNull FrameLayout bannerAdView, @NonNull Slider belowSlider,
      @NonNull ShapeEditText edName, @NonNull IncludeToolbarBinding layoutToolbar,
      @NonNull LinearLayout lineAboveSlider, @NonNull LinearLayout lineBelowSlider,
      @NonNull FrameLayout nativeAdView, @NonNull ShapeTextView save,
      @NonNull AppCompatTextView tvAbove, @NonNull TextView tvAboveProgress,
      @NonNull ShapeTextView tvAudioFile, @NonNull AppCompatTextView tvBelow,
      @NonNull TextView tvBelowProgress, @NonNull ShapeTextView tvConnected,
      @NonNull ShapeTextView tvDisconnected, @NonNull ShapeTextView tvRingtone) {
    this.rootView = rootView;
    this.aboveSlider = aboveSlider;
    this.bannerAdView = bannerAdView;
    this.belowSlider = belowSlider;
    this.edName = edName;
    this.layoutToolbar = layoutToolbar;
    this.lineAboveSlider = lineAboveSlider;
    this.lineBelowSlider = lineBelowSlider;
    this.nativeAdView = nativeAdView;
    this.save = save;
    this.tvAbove = tvAbove;
    this.tvAboveProgress = tvAboveProgress;
    this.tvAudioFile = tvAudioFile;
    this.tvBelow = tvBelow;
    this.tvBelowProgress = tvBelowProgress;
    this.tvConnected = tvConnected;
    this.tvDisconnected = tvDisconnected;
    this.tvRingtone = tvRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the view a fragment hands
    // back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentCreateserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params come from it, but always with attach false, so
    // inflate returns the layout's own root rather than the parent and bind receives the right
    // view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_createservice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateserviceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.above_slider;
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the earliest one in this order is reported.
      Slider aboveSlider = ViewBindings.findChildViewById(rootView, id);
      if (aboveSlider == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.below_slider;
      Slider belowSlider = ViewBindings.findChildViewById(rootView, id);
      if (belowSlider == null) {
        break missingId;
      }

      id = R.id.ed_name;
      ShapeEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Found as a plain View because it is wrapped by IncludeToolbarBinding.bind below rather
      // than stored directly.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.line_above_slider;
      LinearLayout lineAboveSlider = ViewBindings.findChildViewById(rootView, id);
      if (lineAboveSlider == null) {
        break missingId;
      }

      id = R.id.line_below_slider;
      LinearLayout lineBelowSlider = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowSlider == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_above;
      AppCompatTextView tvAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove == null) {
        break missingId;
      }

      id = R.id.tv_above_progress;
      TextView tvAboveProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAboveProgress == null) {
        break missingId;
      }

      id = R.id.tv_audio_file;
      ShapeTextView tvAudioFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioFile == null) {
        break missingId;
      }

      id = R.id.tv_below;
      AppCompatTextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_below_progress;
      TextView tvBelowProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBelowProgress == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      ShapeTextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_disconnected;
      ShapeTextView tvDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnected == null) {
        break missingId;
      }

      id = R.id.tv_ringtone;
      ShapeTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new FragmentCreateserviceBinding((LinearLayout) rootView, aboveSlider, bannerAdView,
          belowSlider, edName, binding_layoutToolbar, lineAboveSlider, lineBelowSlider,
          nativeAdView, save, tvAbove, tvAboveProgress, tvAudioFile, tvBelow, tvBelowProgress,
          tvConnected, tvDisconnected, tvRingtone);
    }
    // Reached only through a break, so id still holds the failing lookup; e.g. if tv_above is
    // absent, id is R.id.tv_above and the message ends with that resource's full name of the form
    // package:id/tv_above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
