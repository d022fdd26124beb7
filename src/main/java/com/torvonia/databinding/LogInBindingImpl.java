/*
 * Finds the log_in views and stores them in a LogInBinding, with a dirty-flag cycle that binds no
 * values. mapBindings fills a 12-slot array: the root goes in slot 0 and each id in sViewsWithIds
 * goes in its mapped slot, 1 through 11. The private constructor casts the slots into the
 * superclass fields, tags the root with this binding and calls invalidateAll. invalidateAll
 * schedules a rebind, and executeBindings later clears mDirtyFlags under this object's lock.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvonia.R;

public class LogInBindingImpl extends LogInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because log_in includes no other layouts.
        sIncludes = null;
        // Maps each id to a slot; for example, R.id.iv_back goes to 1, R.id.btn_sign_in to 10 and
        // R.id.tv_sign_up to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.guideline5, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.guideline6, 5);
        sViewsWithIds.put(R.id.guideline7, 6);
        sViewsWithIds.put(R.id.et_email, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.tv_forgot_password, 9);
        sViewsWithIds.put(R.id.btn_sign_in, 10);
        sViewsWithIds.put(R.id.tv_sign_up, 11);
    }
    @NonNull
    private final ConstraintLayout boundRoot;
    /**
     * Starts at -1, with all bits set, so the binding is pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public LogInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root's slot 0 plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LogInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. btnSignIn reads bindings[10] for
        // R.id.btn_sign_in, and etEmail and etPassword read slots 7 and 8.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (Guideline) bindings[2]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            );
        this.boundRoot = (ConstraintLayout) bindings[0];
        // Removes the marker tag that mapBindings relied on to recognize the root.
        this.boundRoot.setTag(null);
        // Links this binding to the root so that a later bind on that view returns the same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit under the lock that the other flag methods also take.
                mDirtyFlags = 0x1L;
        }
        // Requests a scheduled pass rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so nothing can change and this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so an invalidation raised during the
            // pass marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
