/*
 * Builds the dialog_sound_save binding by mapping the root's views into a six-slot array. The
 * constructor hands slots 1 to 5 to the parent's public fields and keeps slot 0 as the root
 * ShapeLinearLayout. No layout variables exist. The binding lifecycle only sets one dirty bit in
 * invalidateAll, clears it in executeBindings and reports it through hasPendingBindings, and all
 * three read or write that bit under the instance lock.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

public class DialogSoundSaveBindingImpl extends DialogSoundSaveBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_text, 1);
		sViewsWithIds.put(R.id.tv_no, 2);
		sViewsWithIds.put(R.id.tv_yes, 3);
		sViewsWithIds.put(R.id.view, 4);
		sViewsWithIds.put(R.id.native_ad_view, 5);
	}
	@NonNull
	private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

	public DialogSoundSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size of 6 is the root plus five id'd views; it must grow with any new
		// sViewsWithIds entry.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private DialogSoundSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 5 (native_ad_view) becomes frameLayout and slot 4 (view) is passed last, matching
		// the parent's parameter order rather than the index order.
		super(bindingComponent, root, 0
				, (android.widget.FrameLayout) bindings[5]
				, (com.hjq.shape.view.ShapeTextView) bindings[2]
				, (android.widget.TextView) bindings[1]
				, (com.hjq.shape.view.ShapeTextView) bindings[3]
				, (android.view.View) bindings[4]
				);
		this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
		// Drops the root layout's tag before setRootTag stores this binding on the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any id without storing the value, since executeBindings applies
		// nothing.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
