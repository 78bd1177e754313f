/*
 * Wraps the item_use_step layout, a LinearLayout root holding eight named children: a CardView, a
 * ConstraintLayout, two text views, a ShapeFrameLayout, two image views and a WebView. The inflate
 * overloads produce the root view and pass it to bind, which looks each child up by id once so
 * callers use the public fields instead of repeated searches. An instance is built only once every
 * lookup has succeeded.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ItemUseStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeFrameLayout frame;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Declared as AppCompatTextView, while contentTv is a plain TextView; the view under number_tv
   * must be an AppCompatTextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView numberTv;

  /**
   * Found by the id webview, which is spelled differently from the field name.
   */
  @NonNull
  public final WebView webView;

  private ItemUseStepBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSettings,
      @NonNull ConstraintLayout constraint, @NonNull TextView contentTv,
      @NonNull ShapeFrameLayout frame, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView numberTv,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardSettings = cardSettings;
    this.constraint = constraint;
    this.contentTv = contentTv;
    this.frame = frame;
    this.iconIv = iconIv;
    this.imageIcon = imageIcon;
    this.numberTv = numberTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout parameters; the view is not
    // attached at this step.
    View root = inflater.inflate(R.layout.item_use_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id".
    int id;
    // Eight lookups run top to bottom and stop at the first null; for instance, if frame and
    // webview are both absent, the message names frame because it is checked fourth.
    missingId: {
      id = R.id.card_settings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.frame;
      ShapeFrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Every child is non-null at this point; the remaining requirement is that the root is a
      // LinearLayout, else this cast throws ClassCastException.
      return new ItemUseStepBinding((LinearLayout) rootView, cardSettings, constraint, contentTv,
          frame, iconIv, imageIcon, numberTv, webView);
    }
    // Converts the stored int id into its resource name so the NullPointerException text
    // identifies the missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
