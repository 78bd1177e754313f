/*
 * Exposes the two id'd views of the dialog_ai layout, a close image and a text view, as public
 * fields. It also offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Each factory ends in the data binding library's inflateInternal or bind with
 * R.layout.dialog_ai, which builds the concrete subclass, and that subclass finds the views and
 * passes them to the protected constructor.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * Holds the id'd views of dialog_ai; each field is final and set once in the constructor.
 */
public abstract class DialogAiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final TextView tvTryIt;

  /**
   * Only the concrete subclass calls this, after it has found the views in the tree;
   * _localFieldCount is how many observable fields that subclass watches.
   */
  protected DialogAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageClose,
      TextView tvTryIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.tvTryIt = tvTryIt;
  }

  /**
   * The layout id tells the library which binding class to build, so the cast relies on the view
   * having been inflated from dialog_ai.
   */
  public static DialogAiBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogAiBinding)bind(_bindingComponent, view, R.layout.dialog_ai);
  }

  @NonNull
  public static DialogAiBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogAiBinding)inflateInternal(inflater, R.layout.dialog_ai, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogAiBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root element's layout_* attributes
    // unresolved; the three-argument overload takes a parent for them.
    return (DialogAiBinding)inflateInternal(inflater, R.layout.dialog_ai, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
