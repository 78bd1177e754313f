/*
 * Concrete binding for dialog_setting that finds seventeen views once at construction and has no
 * expressions to evaluate. The static block assigns each view id a slot from 1 to 17. The public
 * constructor passes that table to mapBindings, which fills an eighteen-slot array with the
 * ShapeLinearLayout root in slot 0. The private constructor then casts each slot into the base
 * constructor's alphabetically ordered parameters. It also clears the root's tag and registers the
 * binding. The dirty-flag methods share mDirtyFlags under the instance lock, and executeBindings
 * only resets it to zero.
 */
package com.draberel.phonefinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public class DialogSettingBindingImpl extends DialogSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run in layout order starting at 1, because 0 is the root; any change to a slot
        // number needs the matching index changed in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.image_close, 2);
        sViewsWithIds.put(R.id.tv_sensitivity, 3);
        sViewsWithIds.put(R.id.line_sound_sensitivity, 4);
        sViewsWithIds.put(R.id.min_card, 5);
        sViewsWithIds.put(R.id.slider, 6);
        sViewsWithIds.put(R.id.max_card, 7);
        sViewsWithIds.put(R.id.sensitivity_card, 8);
        sViewsWithIds.put(R.id.sensitivity_tv, 9);
        sViewsWithIds.put(R.id.constraint_type, 10);
        sViewsWithIds.put(R.id.icon_iv, 11);
        sViewsWithIds.put(R.id.name_tv, 12);
        sViewsWithIds.put(R.id.switch_button, 13);
        sViewsWithIds.put(R.id.content_tv, 14);
        sViewsWithIds.put(R.id.tv_setting, 15);
        sViewsWithIds.put(R.id.native_ad_view, 16);
        sViewsWithIds.put(R.id.banner_ad_view, 17);
    }

    @NonNull
    private final ShapeLinearLayout rootLayout;

    /**
     * Begins at -1 so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the largest slot, 17 for banner_ad_view, plus one; anything smaller would leave no
        // place for that view.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        18,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private DialogSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices jump around because the base parameters are alphabetical while slots follow the
        // layout. For example, bannerAdView reads slot 17, constraintType reads 10, imageClose
        // reads 2 and titleTv reads 1.
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[17],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[14],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[4],
                (CardView) bindings[7],
                (CardView) bindings[5],
                (TextView) bindings[12],
                (FrameLayout) bindings[16],
                (CardView) bindings[8],
                (AppCompatTextView) bindings[9],
                (Slider) bindings[6],
                (SwitchMaterial) bindings[13],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (ShapeTextView) bindings[15]
        );

        rootLayout = (ShapeLinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to fill slot 0.
        rootLayout.setTag(null);

        // Stores the binding on the root so that lookups from that view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; since nothing is bound, the rebind only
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
            // Set under the lock shared with executeBindings, so a set from another thread cannot
            // interleave with a reset.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view properties are written, so the views stay as the layout or callers left
            // them; only the pending flag is cleared.
            mDirtyFlags = 0L;
        }
    }
}
