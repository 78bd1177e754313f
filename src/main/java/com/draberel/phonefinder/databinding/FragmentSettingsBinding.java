/*
 * Gives typed access to the fragment_settings layout: two FrameLayouts, a RecyclerView and the
 * included toolbar, which is wrapped in its own binding. inflate creates the tree and hands it to
 * bind, which checks the four ids in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView settingsRv;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull IncludeToolbarBinding toolbar,
      @NonNull FrameLayout nativeAdView, @NonNull RecyclerView settingsRv) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.settingsRv = settingsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. When attachToParent is true it must be non-null, since the
   * root is then added with addView.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      // The toolbar's id is layout_toolbar. Its view is wrapped by IncludeToolbarBinding.bind, and
      // the field stores that binding, not the view.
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

      id = R.id.settings_rv;
      RecyclerView settingsRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsRv == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked before this point, so a root of another type fails
      // here with ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, bannerAdView, binding_toolbar,
          nativeAdView, settingsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
