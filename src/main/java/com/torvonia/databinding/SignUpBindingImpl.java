/*
 * Builds the concrete sign_up binding. mapBindings fills a 24-slot array, with the root
 * ConstraintLayout in slot 0 and the views named in the id table in slots 1 to 23, and the
 * constructor hands those views to SignUpBinding in its parameter order. The root is then retagged
 * with this binding and marked dirty. Rebind state is one flag guarded by the instance lock; with
 * no variables or observable fields, executeBindings only clears it.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.torvonia.R;
import com.torvonia.utils.ImageViewCircular;

public class SignUpBindingImpl extends SignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique, lie between 1 and 23 to fit the 24-slot array, and match
        // the indexes read in the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline8, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_profile, 3);
        sViewsWithIds.put(R.id.tv_add_photo, 4);
        sViewsWithIds.put(R.id.et_user_name, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.ccp, 7);
        sViewsWithIds.put(R.id.et_contact, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.et_confirm_password, 10);
        sViewsWithIds.put(R.id.et_address, 11);
        sViewsWithIds.put(R.id.et_plate_number, 12);
        sViewsWithIds.put(R.id.ll_seats, 13);
        sViewsWithIds.put(R.id.sp_vehicle, 14);
        sViewsWithIds.put(R.id.ll_vehicle_image, 15);
        sViewsWithIds.put(R.id.ll_camera, 16);
        sViewsWithIds.put(R.id.rv_images, 17);
        sViewsWithIds.put(R.id.ll_image_show, 18);
        sViewsWithIds.put(R.id.iv_first_close, 19);
        sViewsWithIds.put(R.id.iv_second_close, 20);
        sViewsWithIds.put(R.id.iv_third_close, 21);
        sViewsWithIds.put(R.id.btn_signup, 22);
        sViewsWithIds.put(R.id.tv_sign_in, 23);
    }
    @NonNull
    private final ConstraintLayout boundRoot;
    private long mDirtyFlags = -1L;

    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 ids above plus the root slot. Adding an id to the table without raising
        // this count would place the new slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are reordered here: etAddress is slot 11 and etConfirmPassword is slot 10, yet
        // they are passed third and fourth because the base parameters are sorted by field name.
        super(bindingComponent, root, 0
            , (Button) bindings[22]
            , (CountryCodePicker) bindings[7]
            , (EditText) bindings[11]
            , (EditText) bindings[10]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[9]
            , (EditText) bindings[12]
            , (EditText) bindings[5]
            , (Guideline) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageViewCircular) bindings[3]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[17]
            , (Spinner) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[23]
            );
        // The cast requires the sign_up root element to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit rather than -1. Any nonzero value is enough, since
                // hasPendingBindings only tests against 0.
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
        // Reading and clearing the flags inside the lock means an invalidateAll that arrives after
        // the clear sets the bit again and requests another rebind rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
