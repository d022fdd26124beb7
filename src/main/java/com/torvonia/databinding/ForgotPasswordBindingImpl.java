/*
 * Finds the forgot_password views and stores them in a ForgotPasswordBinding, with a dirty-flag
 * cycle that binds no values. mapBindings fills a seven-slot array: slot 0 holds the root and
 * slots 1 through 6 hold the ids listed in sViewsWithIds. The private constructor casts each slot
 * to its field and tags the root with this binding. It then calls invalidateAll, whose scheduled
 * rebind later runs executeBindings to clear mDirtyFlags under this object's lock.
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

import com.torvonia.R;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so this stays null.
        sIncludes = null;
        // Each id's value is its slot index; for example, R.id.btn_submit goes to slot 5 and
        // R.id.iv_back to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline11, 1);
        sViewsWithIds.put(R.id.guideline12, 2);
        sViewsWithIds.put(R.id.imageView4, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
    }
    @NonNull
    private final ConstraintLayout boundRoot;
    /**
     * -1 sets all bits, which marks the binding pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root's slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds. btnSubmit reads bindings[5] because R.id.btn_submit
        // maps to 5, and ivBack reads bindings[6] for R.id.iv_back.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (EditText) bindings[4]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            );
        this.boundRoot = (ConstraintLayout) bindings[0];
        // Removes the marker tag that let mapBindings identify the root.
        this.boundRoot.setTag(null);
        // Attaches this binding to the root so that a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, which covers both the initial -1 and the 1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field can change, so this always answers
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so no invalidation between
            // them is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
