/*
 * Binds the fragment_meme_sounds layout, which holds an included toolbar and the RecyclerView
 * meme_sounds_rv under a LinearLayout root. inflate builds the tree and optionally attaches it to
 * a parent before handing the root to bind. bind checks the toolbar first and wraps it with
 * IncludeToolbarBinding, then checks the list. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class FragmentMemeSoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView memeSoundsRv;

  private FragmentMemeSoundsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull RecyclerView memeSoundsRv) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.memeSoundsRv = memeSoundsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemeSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemeSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. A true attach flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_meme_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemeSoundsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the list is looked up. If this call throws, the exception
      // leaves bind directly and meme_sounds_rv is never checked.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.meme_sounds_rv;
      RecyclerView memeSoundsRv = ViewBindings.findChildViewById(rootView, id);
      if (memeSoundsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentMemeSoundsBinding((LinearLayout) rootView, binding_layoutToolbar,
          memeSoundsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
