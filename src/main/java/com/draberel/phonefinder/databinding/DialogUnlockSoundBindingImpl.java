/*
 * Maps the views of an inflated dialog_unlock_sound layout into a two-slot array. Slot 1 goes to
 * the parent's retryButton, and slot 0 is kept as the root ShapeLinearLayout. The layout has no
 * variables, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test one
 * dirty bit under the instance lock.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

public class DialogUnlockSoundBindingImpl extends DialogUnlockSoundBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_retry, 1);
	}
	@NonNull
	private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

	public DialogUnlockSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// An array size of 2 covers the root plus tv_retry; adding a view needs both a new id
		// entry and a larger count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private DialogUnlockSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.hjq.shape.view.ShapeTextView) bindings[1]
				);
		this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
		// Removes the root layout's tag, then setRootTag records this binding on the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so that the first rebind pass runs executeBindings once.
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
		// Any variable id is accepted and ignored; executeBindings applies nothing.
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
