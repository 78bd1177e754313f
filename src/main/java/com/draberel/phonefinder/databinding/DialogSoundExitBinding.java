/*
 * Gives typed access to the three named views of the dialog_sound_exit layout: the no and yes
 * buttons and the text view. It also offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding's
 * inflateInternal or bind, passing R.layout.dialog_sound_exit. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view
 * references through the protected constructor once the layout's views have been mapped.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogSoundExitBinding extends ViewDataBinding {

	@NonNull
	public final ShapeTextView noButton;

	@NonNull
	public final TextView textView;

	@NonNull
	public final ShapeTextView yesButton;

	/**
	 * Only subclasses call this, after they have mapped the layout's views; _localFieldCount goes
	 * straight to ViewDataBinding, and the three views are stored as final public fields.
	 */
	protected DialogSoundExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ShapeTextView noButton, TextView textView, ShapeTextView yesButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.noButton = noButton;
		this.textView = textView;
		this.yesButton = yesButton;
	}

	@NonNull
	public static DialogSoundExitBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSoundExitBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSoundExitBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Unlike a plain LayoutInflater call, root and attachToRoot both go to inflateInternal, so the
	 * data binding library decides whether to attach the inflated view.
	 */
	public static DialogSoundExitBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return ViewDataBinding.<DialogSoundExitBinding>inflateInternal(inflater, R.layout.dialog_sound_exit, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
	 * hierarchy itself.
	 */
	public static DialogSoundExitBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.<DialogSoundExitBinding>inflateInternal(inflater, R.layout.dialog_sound_exit, null, false, component);
	}

	/**
	 * The cast relies on the library returning the binding class registered for dialog_sound_exit,
	 * so the view passed in should come from that layout.
	 */
	public static DialogSoundExitBinding bind(View view, Object component) {
		return (DialogSoundExitBinding)bind(component, view, R.layout.dialog_sound_exit);
	}
}
