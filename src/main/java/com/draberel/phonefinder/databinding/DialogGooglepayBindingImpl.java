/*
 * Builds the dialog_googlepay binding from one mapBindings pass over the inflated tree into a
 * fifteen-slot array. Slot 0 is the root FrameLayout, slots 1 to 12 are the text views and slot 13
 * the container, all cast and passed to the parent. Slot 14 holds the included toolbar's root
 * view, which the constructor wraps with IncludeToolbarBinding.bind before passing it on. The
 * binding is then tagged on its root and left dirty until executeBindings runs.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;

/**
 * A view-only binding for dialog_googlepay. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class DialogGooglepayBindingImpl extends DialogGooglepayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_text, 1);
        sViewsWithIds.put(R.id.lock_text, 2);
        sViewsWithIds.put(R.id.ai_text, 3);
        sViewsWithIds.put(R.id.sound_text, 4);
        sViewsWithIds.put(R.id.ad_text, 5);
        sViewsWithIds.put(R.id.better_text, 6);
        sViewsWithIds.put(R.id.tips_text, 7);
        sViewsWithIds.put(R.id.tv_pay, 8);
        sViewsWithIds.put(R.id.continue_tips_text, 9);
        sViewsWithIds.put(R.id.start_text, 10);
        sViewsWithIds.put(R.id.tv_continue, 11);
        sViewsWithIds.put(R.id.tv_restore, 12);
        sViewsWithIds.put(R.id.fl_container, 13);
        // sIncludes is null, so the include is found by its id like any other view; mapBindings
        // stores that view in slot 14 and the constructor wraps it.
        sViewsWithIds.put(R.id.toolbar_binding, 14);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * All bits set initially; the constructor's invalidateAll reduces it to 1 and executeBindings
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogGooglepayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus slots 1 to 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogGooglepayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar binding is built here, before the parent constructor stores it, so it exists
        // as soon as the toolbarBinding field is set.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (FrameLayout) bindings[13],
                IncludeToolbarBinding.bind((View) bindings[14]));
        // Unlike slots 1 to 14, the root is not a public field; it is kept only to clear its
        // layout tag.
        mboundView0 = (FrameLayout) bindings[0];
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
        // Schedules the rebind with the library once the flag is set, outside the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are ignored, with true returned every time.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is no observable whose change could
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
