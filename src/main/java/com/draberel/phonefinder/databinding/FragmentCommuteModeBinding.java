/*
 * Binds the fragment_commute_mode layout, a LinearLayout root with nine required children: a
 * switch, the included toolbar, two RecyclerViews, four ShapeTextViews and a text view. Either
 * inflate overload builds the tree and forwards it to bind, which looks the children up by id in a
 * fixed order, wraps the toolbar include in its own binding, and builds the instance through the
 * private constructor. At the first child it cannot find, bind throws with that view's resource
 * name instead of returning a partial binding.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentCommuteModeBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial commuteSwitchButton;

  /**
   * Nested binding for the included toolbar; its children are reached through it, not through this
   * class.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The evening and morning lists are separate views, each with its own pair of ShapeTextViews
   * below.
   */
  @NonNull
  public final RecyclerView rvEvening;

  @NonNull
  public final RecyclerView rvMorning;

  @NonNull
  public final ShapeTextView tvEveningFrom;

  @NonNull
  public final ShapeTextView tvEveningTo;

  @NonNull
  public final ShapeTextView tvMorningFrom;

  @NonNull
  public final ShapeTextView tvMorningTo;

  @NonNull
  public final AppCompatTextView tvUse;

  /**
   * Only bind calls this, after all nine lookups returned non-null, so every field is set.
   */
  private FragmentCommuteModeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial commuteSwitchButton, @NonNull IncludeToolbarBinding toolbar,
      @NonNull RecyclerView rvEvening, @NonNull RecyclerView rvMorning,
      @NonNull ShapeTextView tvEveningFrom, @NonNull ShapeTextView tvEveningTo,
      @NonNull ShapeTextView tvMorningFrom, @NonNull ShapeTextView tvMorningTo,
      @NonNull AppCompatTextView tvUse) {
    this.rootView = rootView;
    this.commuteSwitchButton = commuteSwitchButton;
    this.toolbar = toolbar;
    this.rvEvening = rvEvening;
    this.rvMorning = rvMorning;
    this.tvEveningFrom = tvEveningFrom;
    this.tvEveningTo = tvEveningTo;
    this.tvMorningFrom = tvMorningFrom;
    this.tvMorningTo = tvMorningTo;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommuteModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommuteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params; false means the view is not yet
    // attached.
    View root = inflater.inflate(R.layout.fragment_commute_mode, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommuteModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds the id of the first missing
      // view in this order; if both lists are absent, rv_evening is the one reported.
      id = R.id.commute_switch_button;
      SwitchMaterial commuteSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (commuteSwitchButton == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layout_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (layout_toolbar == null) {
        break missingId;
      }
      // Built only after the include's root was found; the nested binding takes that view as its
      // root.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layout_toolbar);

      id = R.id.rv_evening;
      RecyclerView rvEvening = ViewBindings.findChildViewById(rootView, id);
      if (rvEvening == null) {
        break missingId;
      }

      id = R.id.rv_morning;
      RecyclerView rvMorning = ViewBindings.findChildViewById(rootView, id);
      if (rvMorning == null) {
        break missingId;
      }

      id = R.id.tv_evening_from;
      ShapeTextView tvEveningFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvEveningFrom == null) {
        break missingId;
      }

      id = R.id.tv_evening_to;
      ShapeTextView tvEveningTo = ViewBindings.findChildViewById(rootView, id);
      if (tvEveningTo == null) {
        break missingId;
      }

      id = R.id.tv_morning_from;
      ShapeTextView tvMorningFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningFrom == null) {
        break missingId;
      }

      id = R.id.tv_morning_to;
      ShapeTextView tvMorningTo = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTo == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new FragmentCommuteModeBinding((LinearLayout) rootView, commuteSwitchButton, toolbar,
          rvEvening, rvMorning, tvEveningFrom, tvEveningTo, tvMorningFrom, tvMorningTo, tvUse);
    }
    // Runs only after a break; getResourceName expands the failing int id into a full name such as
    // one ending in id/tv_morning_to.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so the caller sees which required view
    // the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
