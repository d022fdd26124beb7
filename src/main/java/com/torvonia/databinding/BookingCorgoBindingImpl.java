/*
 * Connects the booking layout's inflated views to the fields of BookingCorgoBinding and tracks
 * whether a rebind is pending. The constructor maps the view tree into a slot array, hands the
 * typed views to the base constructor, tags the root and marks the binding dirty. invalidateAll
 * sets the dirty flag and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. No variables or observable fields are bound, so after construction the flag only
 * moves between 1 and 0.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvonia.R;

public class BookingCorgoBindingImpl extends BookingCorgoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pickup_location, 1);
        sViewsWithIds.put(R.id.et_specific_pickup_location, 2);
        sViewsWithIds.put(R.id.tv_drop_off_location, 3);
        sViewsWithIds.put(R.id.et_specific_drop_off_location, 4);
        sViewsWithIds.put(R.id.sp_vehicle, 5);
        sViewsWithIds.put(R.id.btn_proceed, 6);
    }
    @NonNull
    private final LinearLayout boundRoot;
    private long mDirtyFlags = -1L;

    public BookingCorgoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookingCorgoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. For
        // example, the Button comes from slot 6 (btn_proceed) but is passed first.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (Spinner) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.boundRoot = (LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
