/*
 * Gives typed access to four named views of the dialog_sound_type_ad layout: watch and cancel
 * buttons, a content text view and a SoundTypeView. It also offers static factories for inflating
 * or binding that layout. Every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_sound_type_ad. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the mapped views into the
 * protected constructor, which stores each of them in a final public field.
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
import com.draberel.phonefinder.ui.widget.SoundTypeView;
import com.google.android.material.button.MaterialButton;

public abstract class DialogSoundTypeAdBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton cancelButton;

	@NonNull
	public final TextView contentText;

	@NonNull
	public final SoundTypeView soundTypeView;

	@NonNull
	public final MaterialButton watchButton;

	/**
	 * Parameter order is cancelButton, contentText, soundTypeView, watchButton; a subclass must
	 * cast its mapped views into exactly these positions or the fields receive the wrong views.
	 */
	protected DialogSoundTypeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialButton cancelButton, TextView contentText, SoundTypeView soundTypeView,
			MaterialButton watchButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelButton = cancelButton;
		this.contentText = contentText;
		this.soundTypeView = soundTypeView;
		this.watchButton = watchButton;
	}

	@NonNull
	public static DialogSoundTypeAdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSoundTypeAdBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSoundTypeAdBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes both root and attachToRoot on to inflateInternal, leaving any attaching to the data
	 * binding library.
	 */
	public static DialogSoundTypeAdBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return ViewDataBinding.<DialogSoundTypeAdBinding>inflateInternal(inflater, R.layout.dialog_sound_type_ad, root, attachToRoot, component);
	}

	/**
	 * Inflates detached, with no parent, so the caller must add getRoot() to a view hierarchy
	 * itself.
	 */
	public static DialogSoundTypeAdBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.<DialogSoundTypeAdBinding>inflateInternal(inflater, R.layout.dialog_sound_type_ad, null, false, component);
	}

	/**
	 * The cast depends on the library returning the binding registered for dialog_sound_type_ad,
	 * so the view should be that layout's root.
	 */
	public static DialogSoundTypeAdBinding bind(View view, Object component) {
		return (DialogSoundTypeAdBinding)bind(component, view, R.layout.dialog_sound_type_ad);
	}
}
