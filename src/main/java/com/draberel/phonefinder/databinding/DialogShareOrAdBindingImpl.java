/*
 * Concrete binding for dialog_share_or_ad that finds four views once and evaluates nothing
 * afterwards. The static block gives tv_title, tv_text, tv_no and tv_yes slots 1 to 4. mapBindings
 * fills a five-slot array with the ShapeLinearLayout root in slot 0, and the private constructor
 * casts slots into the base class fields. mDirtyFlags is shared by the invalidate, pending and
 * execute methods under the instance lock, and executeBindings only clears it.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public class DialogShareOrAdBindingImpl extends DialogShareOrAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow layout order from 1, because slot 0 is the root; the private constructor
        // depends on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_text, 2);
        sViewsWithIds.put(R.id.tv_no, 3);
        sViewsWithIds.put(R.id.tv_yes, 4);
    }

    @NonNull
    private final ShapeLinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until executeBindings first sets the flag to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogShareOrAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four tagged views, so the highest index is 4.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private DialogShareOrAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are alphabetical while slots follow the layout, so tvNo reads slot 3,
        // tvText slot 2, tvTitle slot 1 and tvYes slot 4.
        super(
                bindingComponent,
                root,
                0,
                (ShapeTextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (ShapeTextView) bindings[4]
        );

        rootLayout = (ShapeLinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has placed the root in slot 0.
        rootLayout.setTag(null);

        // Registers the binding on the root view so that lookups from it succeed.
        setRootTag(root);
        // Schedules a rebind, which here only resets the dirty flag.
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
        // No variables are declared; any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flag makes hasPendingBindings false.
            mDirtyFlags = 0L;
        }
    }
}
