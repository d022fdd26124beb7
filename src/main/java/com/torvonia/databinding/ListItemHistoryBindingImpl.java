/*
 * Finds the list_item_history views and stores them in a ListItemHistoryBinding whose root is a
 * CardView, with a dirty-flag cycle that binds no values. mapBindings walks the row and fills a
 * 20-slot array, putting the root in slot 0 and each id from sViewsWithIds in its mapped slot. The
 * private constructor casts those slots, tags the root with this binding and calls invalidateAll.
 * The scheduled pass then clears mDirtyFlags in executeBindings under this object's lock.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvonia.R;
import com.torvonia.utils.ImageViewCircular;

public class ListItemHistoryBindingImpl extends ListItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The row has no included layouts.
        sIncludes = null;
        // Maps ids to slots 1 through 19; for example, R.id.iv_pick goes to 1 and
        // R.id.iv_vehicle_type to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pick, 1);
        sViewsWithIds.put(R.id.iv_drop, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tv_vehicle_type, 4);
        sViewsWithIds.put(R.id.tv_pick, 5);
        sViewsWithIds.put(R.id.tv_spec_text, 6);
        sViewsWithIds.put(R.id.tv_specific_pickup_location, 7);
        sViewsWithIds.put(R.id.tv_drop, 8);
        sViewsWithIds.put(R.id.tv_spec_drop, 9);
        sViewsWithIds.put(R.id.tv_specific_drop_off_location, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_vehicle, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.view_hori, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.iv_vehicle_type, 19);
    }
    @NonNull
    private final CardView boundRoot;
    /**
     * All bits are set at first, so the binding reads as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ListItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root's slot 0 plus the 19 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the constructor parameters, not the slot numbers.
        // guideline3 reads bindings[18] for R.id.guideline3, and viewHori reads bindings[17]
        // before viewLine reads bindings[16].
        super(bindingComponent, root, 0
            , (Guideline) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageViewCircular) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (View) bindings[17]
            , (View) bindings[16]
            );
        // Slot 0 is the row's root, which must be a CardView for this cast to succeed.
        this.boundRoot = (CardView) bindings[0];
        // Clears the marker tag that mapBindings used to identify the root.
        this.boundRoot.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same recycled view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a single dirty bit while holding the lock shared with the other flag
                // methods.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it, so invalidations that arrive together are
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the same lock as the read keeps a concurrent invalidateAll
            // from being lost.
            mDirtyFlags = 0;
        }
    }
}
