/*
 * Concrete binding for dialog_language_tips. The public constructor runs mapBindings over the
 * inflated tree into a five-slot array: slot 0 holds the root LinearLayout and slots 1 to 4 hold
 * the views listed in sViewsWithIds. The private constructor then casts those slots into the base
 * class's fields. Finally it stores itself on the root and marks itself dirty, so one rebind is
 * requested.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * A view-only binding for dialog_language_tips. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class DialogLanguageTipsBindingImpl extends DialogLanguageTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, tv_continue
        // at slot 3 is cast to TextView, and a layout whose view there has another type fails with
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_ad_view, 1);
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.tv_continue, 3);
        sViewsWithIds.put(R.id.tv_switch_language, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits stay set until invalidateAll runs, and any nonzero value makes hasPendingBindings
     * true.
     */
    private long mDirtyFlags = -1L;

    public DialogLanguageTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogLanguageTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (View) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
