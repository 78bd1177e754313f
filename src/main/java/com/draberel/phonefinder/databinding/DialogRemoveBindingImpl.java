/*
 * Concrete binding for dialog_remove that finds its one tagged child at construction and keeps no
 * expression state. mapBindings fills a two-slot array, with the ShapeLinearLayout root in slot 0
 * and tv_remove in slot 1. The private constructor hands slot 1 to the base class. The invalidate,
 * pending and execute methods share mDirtyFlags under the instance lock, and executeBindings only
 * clears it.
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

public class DialogRemoveBindingImpl extends DialogRemoveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Uses slot 1 because slot 0 belongs to the root; the private constructor reads
        // bindings[1] for tvRemove.
        sViewsWithIds.put(R.id.tv_remove, 1);
    }

    @NonNull
    private final ShapeLinearLayout rootLayout;

    /**
     * -1 counts as pending until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 plus tv_remove in slot 1.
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

    private DialogRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ShapeTextView) bindings[1]
        );

        rootLayout = (ShapeLinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it to fill slot 0.
        rootLayout.setTag(null);

        // Lets lookups from the root view find this binding.
        setRootTag(root);
        // Schedules a rebind that, with no expressions, only clears the dirty flag.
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
        // Accepts every variable id and keeps nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing needs to be applied to the views; clearing the flag makes hasPendingBindings
            // false.
            mDirtyFlags = 0L;
        }
    }
}
