/*
 * Finds the dialog_ratings views and stores them in a DialogRatingsBinding, with a dirty-flag
 * cycle that has nothing to bind. The public constructor calls mapBindings, which walks the root's
 * tree and fills a 16-slot array. Slot 0 holds the root, and each id listed in sViewsWithIds lands
 * in the slot mapped to it. The private constructor casts each slot to its field type, tags the
 * root with this binding and marks everything dirty. mDirtyFlags is shared under this object's
 * lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvonia.R;
import com.torvonia.utils.ImageViewCircular;

public class DialogRatingsBindingImpl extends DialogRatingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; for example, R.id.appbar
        // goes to slot 1 and R.id.btn_delivery to slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.guideline8, 5);
        sViewsWithIds.put(R.id.iv_profile, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.guideline9, 9);
        sViewsWithIds.put(R.id.ll_rate, 10);
        sViewsWithIds.put(R.id.tv_rate_text, 11);
        sViewsWithIds.put(R.id.rb_driver, 12);
        sViewsWithIds.put(R.id.tv_review_text, 13);
        sViewsWithIds.put(R.id.et_review_delivery, 14);
        sViewsWithIds.put(R.id.btn_delivery, 15);
    }
    @NonNull
    private final ConstraintLayout boundRoot;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it; the constructor's invalidateAll has already narrowed it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogRatingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root's slot 0 plus the 15 slots, 1 through 15, that sViewsWithIds uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRatingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, bindings[15] is cast to Button because
        // R.id.btn_delivery maps to 15, and a mismatch would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[15]
            , (EditText) bindings[14]
            , (Guideline) bindings[5]
            , (Guideline) bindings[9]
            , (ImageView) bindings[3]
            , (ImageViewCircular) bindings[6]
            , (LinearLayout) bindings[10]
            , (RatingBar) bindings[7]
            , (RatingBar) bindings[12]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            );
        this.boundRoot = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried so that mapBindings could recognize it.
        this.boundRoot.setTag(null);
        // Stores this binding on the root view, which is how a later bind call on that view finds
        // it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the write from interleaving with the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings rather than running it now, so several invalidations in
        // a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is registered
        // for this method to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so an invalidation that arrives
            // during this pass sets them again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
