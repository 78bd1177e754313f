/*
 * Gives typed access to the single retry button of the dialog_unlock_sound layout. It also offers
 * static factories that inflate that layout or wrap a view that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their full counterparts. Those
 * counterparts call ViewDataBinding's inflateInternal or bind with R.layout.dialog_unlock_sound.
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
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogUnlockSoundBinding extends ViewDataBinding {

	@NonNull
	public final ShapeTextView retryButton;

	/**
	 * Subclasses supply the mapped retry button here; _localFieldCount is forwarded unchanged to
	 * ViewDataBinding.
	 */
	protected DialogUnlockSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ShapeTextView retryButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.retryButton = retryButton;
	}

	@NonNull
	public static DialogUnlockSoundBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogUnlockSoundBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogUnlockSoundBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Root and attachToRoot both go to inflateInternal, so the library performs any attaching to
	 * root.
	 */
	public static DialogUnlockSoundBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return ViewDataBinding.<DialogUnlockSoundBinding>inflateInternal(inflater, R.layout.dialog_unlock_sound, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent and does not attach, so getRoot() must be added to a hierarchy by
	 * the caller.
	 */
	public static DialogUnlockSoundBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.<DialogUnlockSoundBinding>inflateInternal(inflater, R.layout.dialog_unlock_sound, null, false, component);
	}

	/**
	 * The cast assumes the library returns the binding registered for dialog_unlock_sound, so the
	 * view should be that layout's root.
	 */
	public static DialogUnlockSoundBinding bind(View view, Object component) {
		return (DialogUnlockSoundBinding)bind(component, view, R.layout.dialog_unlock_sound);
	}
}
