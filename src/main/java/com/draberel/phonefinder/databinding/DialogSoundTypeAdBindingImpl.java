/*
 * Maps the views of an inflated dialog_sound_type_ad layout into a five-slot array. Slot 0 is the
 * root CardView, and slots 1 to 4 go to the parent's public fields. No variables are bound, so the
 * lifecycle methods share a single dirty bit under the instance lock. invalidateAll sets the bit
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

public class DialogSoundTypeAdBindingImpl extends DialogSoundTypeAdBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.sound_type_view, 1);
		sViewsWithIds.put(R.id.content_tv, 2);
		sViewsWithIds.put(R.id.watch_button, 3);
		sViewsWithIds.put(R.id.cancel_button, 4);
	}
	@NonNull
	private final androidx.cardview.widget.CardView mboundView0;

	public DialogSoundTypeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 5 is the array size, the root plus four id'd views, and it must be raised together
		// with any new id entry.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private DialogSoundTypeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the parent's parameter order: slot 4 becomes cancelButton, 2 contentText, 1
		// soundTypeView, 3 watchButton.
		super(bindingComponent, root, 0
				, (com.google.android.material.button.MaterialButton) bindings[4]
				, (android.widget.TextView) bindings[2]
				, (com.draberel.phonefinder.ui.widget.SoundTypeView) bindings[1]
				, (com.google.android.material.button.MaterialButton) bindings[3]
				);
		this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
		// Clears the CardView's tag, after which setRootTag stores this binding on the root for
		// later lookup.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the dirty bit so that the first rebind pass runs executeBindings once.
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
		// Reports success for any variable id and discards the value, since there is nothing to
		// bind.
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
