/*
 * Concrete binding for dialog_rating that finds its views once at construction and then has no
 * expressions to evaluate. The public constructor calls mapBindings, which walks the inflated tree
 * and fills a nine-slot array using the id-to-slot table built in the static block. The private
 * constructor casts those slots into the base class fields, clears the root's tag and registers
 * the binding on the root. The dirty-flag methods share mDirtyFlags under the instance lock, and
 * executeBindings only resets it.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.draberel.phonefinder.ui.widget.RatingBarView;
import com.hjq.shape.view.ShapeTextView;

public class DialogRatingBindingImpl extends DialogRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root card, so these ids take slots 1 to 8; changing a number here
        // means changing the matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.ratingbar, 4);
        sViewsWithIds.put(R.id.feedback_card, 5);
        sViewsWithIds.put(R.id.feedback_et, 6);
        sViewsWithIds.put(R.id.later_button, 7);
        sViewsWithIds.put(R.id.rate_button, 8);
    }

    @NonNull
    private final CardView rootCard;

    /**
     * Starts at -1 so hasPendingBindings reports true even before invalidateAll runs; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public DialogRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot, 8, plus one; a smaller size would leave no slot for
        // rate_button.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        9,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private DialogRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: contentTv
        // comes first but reads slot 3, and iconIv reads slot 1.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[3],
                (CardView) bindings[5],
                (AppCompatEditText) bindings[6],
                (AppCompatImageView) bindings[1],
                (ShapeTextView) bindings[7],
                (ShapeTextView) bindings[8],
                (RatingBarView) bindings[4],
                (TextView) bindings[2]
        );

        rootCard = (CardView) bindings[0];
        // Clears the root card's tag once mapBindings has used it to place the root in slot 0.
        rootCard.setTag(null);

        // Stores this binding on the root view so that later lookups from the root return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that rebind only
        // clears the flag.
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
            // Written under the same lock as the reset in executeBindings, so a flag set from
            // another thread is not lost partway through a reset.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no view properties to write; clearing the flag makes hasPendingBindings
            // false.
            mDirtyFlags = 0L;
        }
    }
}
