/*
 * Concrete binding for dialog_sensitivity that finds its views once and evaluates nothing
 * afterwards. mapBindings fills a two-slot array from the static id table, with slot 0 the
 * ShapeLinearLayout root and slot 1 tv_ok. The private constructor passes slot 1 to the base class
 * and registers the binding on the root. mDirtyFlags is read and written only under the instance
 * lock, and executeBindings simply resets it.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public class DialogSensitivityBindingImpl extends DialogSensitivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, since slot 0 is always the root; the private constructor casts bindings[1] to
        // ShapeTextView.
        sViewsWithIds.put(R.id.tv_ok, 1);
    }

    @NonNull
    private final ShapeLinearLayout rootLayout;

    /**
     * Initial -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public DialogSensitivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root slot and the single tagged child.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        2,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private DialogSensitivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ShapeTextView) bindings[1]
        );

        rootLayout = (ShapeLinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has placed the root in slot 0.
        rootLayout.setTag(null);

        // Ties this binding to the root view so that lookups from the root return it.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which only clears it again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout; any id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; resetting the flag ends the pending state.
            mDirtyFlags = 0L;
        }
    }
}
