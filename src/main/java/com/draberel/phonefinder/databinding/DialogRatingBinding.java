/*
 * Gives typed access to the eight views of the dialog_rating layout through public final fields,
 * and provides static factories that inflate that layout or bind a view that is already inflated.
 * Every factory ends in the base class's bind or inflateInternal call with R.layout.dialog_rating.
 * Each passes either a binding component from the caller or DataBindingUtil's default one, then
 * casts the result back to this type. The fields are set once by the subclass constructor and are
 * never reassigned, so a reference taken from them stays valid for the life of the binding.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.draberel.phonefinder.ui.widget.RatingBarView;
import com.hjq.shape.view.ShapeTextView;

/**
 * Callers hold this abstract type, while the concrete subclass finds the views and passes them up
 * through the protected constructor.
 */
public abstract class DialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CardView feedbackCard;

  @NonNull
  public final AppCompatEditText feedbackEt;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final ShapeTextView laterButton;

  @NonNull
  public final ShapeTextView rateButton;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final TextView titleTv;

  /**
   * The view arguments arrive already found in the inflated hierarchy; _localFieldCount tells the
   * base class how many observable fields it must watch.
   */
  protected DialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, CardView feedbackCard, AppCompatEditText feedbackEt,
      AppCompatImageView iconIv, ShapeTextView laterButton, ShapeTextView rateButton,
      RatingBarView ratingBar, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.feedbackCard = feedbackCard;
    this.feedbackEt = feedbackEt;
    this.iconIv = iconIv;
    this.laterButton = laterButton;
    this.rateButton = rateButton;
    this.ratingBar = ratingBar;
    this.titleTv = titleTv;
  }

  /**
   * The cast holds only when the library maps dialog_rating to a subclass of this type.
   */
  public static DialogRatingBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogRatingBinding)bind(_bindingComponent, view, R.layout.dialog_rating);
  }

  @NonNull
  public static DialogRatingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogRatingBinding)inflateInternal(inflater, R.layout.dialog_rating, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false for attachToRoot leave the returned root without a parent, so the
   * caller must add it somewhere, such as a dialog's content view.
   */
  @NonNull
  public static DialogRatingBinding inflateDetached(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (DialogRatingBinding)inflateInternal(inflater, R.layout.dialog_rating, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the new hierarchy
   * is also added to it.
   */
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
