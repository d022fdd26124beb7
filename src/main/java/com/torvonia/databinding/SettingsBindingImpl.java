/*
 * Concrete binding for settings: mapBindings sorts the tree into six slots by the id table below,
 * the private constructor casts them into the parent's fields, and mDirtyFlags under the instance
 * lock records whether a rebind is pending.
 */
package com.torvonia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torvonia.R;

public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 go to the five ids; slot 0 is the root.
        sViewsWithIds.put(R.id.switch_notification, 1);
        sViewsWithIds.put(R.id.switch_message, 2);
        sViewsWithIds.put(R.id.switch_email, 3);
        sViewsWithIds.put(R.id.cv_change_password, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views, one above the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in parameter order, which is the reverse of slot order here: btnDone is
        // slot 5 and switchNotification slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        // The root is a LinearLayout; the cast fails if the layout's root becomes another type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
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

    /**
     * Returns true for any id and value while storing nothing.
     */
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
        // Takes and clears the flags under the lock so hasPendingBindings reports false; nothing
        // is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
