/*
 * Binds the fragment_sound layout, whose screen is assembled mostly from included layouts. Three
 * sound sections and a toolbar each become a nested binding object, while the two FrameLayouts and
 * the NestedScrollView stay plain views. bind checks seven ids under the root in declared order,
 * wrapping each include as soon as it is found. It throws a NullPointerException with the resource
 * name of the first id it cannot find.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class FragmentSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * The three layoutSound fields hold nested bindings, so their inner views are reached through
   * them, for example layoutSoundTime followed by a field of LayoutSoundTimeBinding.
   */
  @NonNull
  public final LayoutSoundSwitchBinding layoutSoundSwitch;

  @NonNull
  public final LayoutSoundTimeBinding layoutSoundTime;

  @NonNull
  public final LayoutSoundVolumeBinding layoutSoundVolume;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentSoundBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull LayoutSoundSwitchBinding layoutSoundSwitch,
      @NonNull LayoutSoundTimeBinding layoutSoundTime,
      @NonNull LayoutSoundVolumeBinding layoutSoundVolume, @NonNull IncludeToolbarBinding toolbar,
      @NonNull FrameLayout nativeAdView, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.layoutSoundSwitch = layoutSoundSwitch;
    this.layoutSoundTime = layoutSoundTime;
    this.layoutSoundVolume = layoutSoundVolume;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast, while each include only needs to be
   * present under it with the expected id.
   */
  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      // Found as a plain View because only the include's id is known here;
      // LayoutSoundSwitchBinding.bind then binds its contents.
      id = R.id.layout_sound_switch;
      View layoutSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundSwitch == null) {
        break missingId;
      }
      LayoutSoundSwitchBinding binding_layoutSoundSwitch = LayoutSoundSwitchBinding.bind(layoutSoundSwitch);

      id = R.id.layout_sound_time;
      View layoutSoundTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundTime == null) {
        break missingId;
      }
      LayoutSoundTimeBinding binding_layoutSoundTime = LayoutSoundTimeBinding.bind(layoutSoundTime);

      id = R.id.layout_sound_volume;
      View layoutSoundVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundVolume == null) {
        break missingId;
      }
      LayoutSoundVolumeBinding binding_layoutSoundVolume = LayoutSoundVolumeBinding.bind(layoutSoundVolume);

      // Same include pattern as the sound sections; the toolbar field ends up holding the nested
      // binding.
      id = R.id.layout_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point, and the nested bindings are passed in place of
      // the include views.
      return new FragmentSoundBinding((LinearLayout) rootView, bannerAdView,
          binding_layoutSoundSwitch, binding_layoutSoundTime, binding_layoutSoundVolume,
          binding_toolbar, nativeAdView, nestedScrollView);
    }
    // The id last written before the break names the missing view. For example, it is
    // layout_sound_time if the switch section exists but the time section does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
