/*
 * Gives typed access to the dialog_loading_clap layout. The layout exposes no views by id, so the
 * class holds only the root through its base. The bind and inflate methods hand a view or an
 * inflater, with this layout's id, to the data binding runtime and cast the result. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * Holds the id'd views of dialog_loading_clap; each field is final and set once in the constructor.
 */
public abstract class DialogLoadingClapBinding extends ViewDataBinding {
  /**
   * Nothing is stored beyond what the base constructor keeps.
   */
  protected DialogLoadingClapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogLoadingClapBinding bindWithComponent(View view, Object _bindingComponent) {
    return (DialogLoadingClapBinding)bind(_bindingComponent, view, R.layout.dialog_loading_clap);
  }

  @NonNull
  public static DialogLoadingClapBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogLoadingClapBinding)inflateInternal(inflater, R.layout.dialog_loading_clap, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogLoadingClapBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingClapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as inflate(inflater, null, false).
    return (DialogLoadingClapBinding)inflateInternal(inflater, R.layout.dialog_loading_clap, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingClapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
