/*
 * Maps the views of an inflated dialog_sound_exit layout into an array and hands slots 1 to 3 to
 * the parent's public fields. Slot 0 is kept as the root ShapeLinearLayout. The layout binds no
 * variables, so the binding lifecycle only moves one dirty bit. invalidateAll sets the bit and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

public class DialogSoundExitBindingImpl extends DialogSoundExitBinding {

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
	}
	@NonNull
	private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

	public DialogSoundExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 is the array size, the root plus three id'd views; adding a view needs a new
		// sViewsWithIds entry and a larger count, or the new index falls outside the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private DialogSoundExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the parent constructor: index 2 (tv_no) becomes noButton, 1
		// (tv_text) textView, 3 (tv_yes) yesButton.
		super(bindingComponent, root, 0
				, (com.hjq.shape.view.ShapeTextView) bindings[2]
				, (android.widget.TextView) bindings[1]
				, (com.hjq.shape.view.ShapeTextView) bindings[3]
				);
		this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
		// Clears the root layout's tag, then setRootTag records this binding on the root so it can
		// be looked up from the view later.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty right away so that the first rebind pass runs executeBindings
		// once.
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
		// Every variable id is reported as accepted and the value is ignored; executeBindings has
		// nothing to apply.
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
