/*
 * Wraps the fragment_about layout by looking up each required child view by id and keeping typed
 * references to them. The included toolbar is wrapped in its own IncludeToolbarBinding. Both
 * inflate overloads end in bind. bind checks the ids in a fixed order and builds the binding only
 * when every view is found. The first missing id is turned into its resource name and thrown as a
 * NullPointerException, so a layout that lacks any of these ids fails at bind time rather than
 * later on first use.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;
import com.google.android.material.button.MaterialButton;

import www.linwg.org.lib.LCardView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final MaterialButton checkUpdateButton;

  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  @NonNull
  public final LCardView logoCard;

  @NonNull
  public final TextView policyAndTermsText;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameText,
      @NonNull MaterialButton checkUpdateButton, @NonNull IncludeToolbarBinding toolbarBinding,
      @NonNull LCardView logoCard, @NonNull TextView policyAndTermsText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.checkUpdateButton = checkUpdateButton;
    this.toolbarBinding = toolbarBinding;
    this.logoCard = logoCard;
    this.policyAndTermsText = policyAndTermsText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, so the top-level element of
    // fragment_about must be a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the view can be bound first; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path while id still
    // holds the id that was missing; for example, if check_update_button is absent, id stays
    // R.id.check_update_button.
    missingId: {
      id = R.id.app_name_tv;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.check_update_button;
      MaterialButton checkUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateButton == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // The include tag's root is looked up as a plain View and then handed to
      // IncludeToolbarBinding.bind, which checks the toolbar layout's own ids.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding toolbarBinding = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.logo_card;
      LCardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.policy_and_terms_tv;
      TextView policyAndTermsText = ViewBindings.findChildViewById(rootView, id);
      if (policyAndTermsText == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView must be the ConstraintLayout root of
      // fragment_about or this cast throws.
      return new FragmentAboutBinding((ConstraintLayout) rootView, appNameText, checkUpdateButton,
          toolbarBinding, logoCard, policyAndTermsText, versionText);
    }
    // Converts the failing numeric id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
