/*
 * Gives typed access to five views of the dialog_sound_save layout: a frame layout, no and yes
 * buttons, a text view and a plain view. It also offers static factories that inflate that layout
 * or wrap a view that already exists. Each factory passes R.layout.dialog_sound_save to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor's parameter order differs from the field
 * order, and a subclass must follow it when it supplies the views.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogSoundSaveBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final ShapeTextView noButton;

	@NonNull
	public final TextView textView;

	@NonNull
	public final View view;

	@NonNull
	public final ShapeTextView yesButton;

	/**
	 * The trailing View parameter fills the view field even though that field is declared before
	 * yesButton; callers pass frameLayout, noButton, textView, yesButton, view in that order.
	 */
	protected DialogSoundSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout frameLayout, ShapeTextView noButton, TextView textView,
			ShapeTextView yesButton, View view) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frameLayout = frameLayout;
		this.noButton = noButton;
		this.textView = textView;
		this.yesButton = yesButton;
		this.view = view;
	}

	@NonNull
	public static DialogSoundSaveBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSoundSaveBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSoundSaveBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Both root and attachToRoot go to inflateInternal, which decides whether to attach the new
	 * view to root.
	 */
	public static DialogSoundSaveBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return ViewDataBinding.<DialogSoundSaveBinding>inflateInternal(inflater, R.layout.dialog_sound_save, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent and never attaches, so the result's getRoot() still has to be
	 * added to a hierarchy by the caller.
	 */
	public static DialogSoundSaveBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.<DialogSoundSaveBinding>inflateInternal(inflater, R.layout.dialog_sound_save, null, false, component);
	}

	/**
	 * The cast relies on the library returning the binding registered for dialog_sound_save, so
	 * the view should be the root of that layout.
	 */
	public static DialogSoundSaveBinding bind(View view, Object component) {
		return (DialogSoundSaveBinding)bind(component, view, R.layout.dialog_sound_save);
	}
}
