/*
 * Builds the concrete binding for the offer_accepted layout by walking the inflated tree once and
 * filing each view into a numbered slot. A static table maps every view id to a slot, mapBindings
 * fills an array of those slots from the root, and the private constructor casts each slot to its
 * field type and passes it to the parent. Rebinding is driven by mDirtyFlags, guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.torvonia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torvonia.R;

public class OfferAcceptedBindingImpl extends OfferAcceptedBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run 1 to 43, and slot 0 is
        // kept for the root view, which is not listed here.
        sViewsWithIds = new SparseIntArray();
        // For example ll_profile goes to slot 1, and the private constructor later casts
        // bindings[1] to LinearLayout and passes it as llProfile.
        sViewsWithIds.put(R.id.ll_profile, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_offer, 5);
        sViewsWithIds.put(R.id.ll_track, 6);
        sViewsWithIds.put(R.id.btn_track, 7);
        sViewsWithIds.put(R.id.btn_message, 8);
        sViewsWithIds.put(R.id.btn_message_user, 9);
        sViewsWithIds.put(R.id.cv_address, 10);
        sViewsWithIds.put(R.id.tv_pickup_location, 11);
        sViewsWithIds.put(R.id.tv_specific_pickup_location, 12);
        sViewsWithIds.put(R.id.tv_drop_off_location, 13);
        sViewsWithIds.put(R.id.tv_specific_drop_off_location, 14);
        sViewsWithIds.put(R.id.ll_vehicle_type, 15);
        sViewsWithIds.put(R.id.tv_vehicle_type, 16);
        sViewsWithIds.put(R.id.iv_minus, 17);
        sViewsWithIds.put(R.id.tv_person, 18);
        sViewsWithIds.put(R.id.iv_plus, 19);
        sViewsWithIds.put(R.id.iv_assembly, 20);
        sViewsWithIds.put(R.id.iv_fragile, 21);
        sViewsWithIds.put(R.id.ll_image_capture, 22);
        sViewsWithIds.put(R.id.tv_upload, 23);
        sViewsWithIds.put(R.id.ll_camera, 24);
        sViewsWithIds.put(R.id.ll_image_show, 25);
        sViewsWithIds.put(R.id.iv_first, 26);
        sViewsWithIds.put(R.id.iv_first_close, 27);
        sViewsWithIds.put(R.id.iv_second, 28);
        sViewsWithIds.put(R.id.iv_second_close, 29);
        sViewsWithIds.put(R.id.iv_third, 30);
        sViewsWithIds.put(R.id.iv_third_close, 31);
        sViewsWithIds.put(R.id.rv_images, 32);
        sViewsWithIds.put(R.id.et_note, 33);
        sViewsWithIds.put(R.id.tv_rate_text, 34);
        sViewsWithIds.put(R.id.ll_rate, 35);
        sViewsWithIds.put(R.id.rb_driver, 36);
        sViewsWithIds.put(R.id.tv_rate, 37);
        sViewsWithIds.put(R.id.tv_review_text, 38);
        sViewsWithIds.put(R.id.et_review_delivery, 39);
        sViewsWithIds.put(R.id.ll_offer_quotes, 40);
        sViewsWithIds.put(R.id.et_offer_quotes, 41);
        sViewsWithIds.put(R.id.btn_offer_accepted, 42);
        sViewsWithIds.put(R.id.btn_delivery, 43);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public OfferAcceptedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, one more than the highest index in sViewsWithIds; adding a view
        // with an id needs both a new entry and a larger count, or its index falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private OfferAcceptedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: the first
        // argument, btnDelivery, comes from slot 43, and ivProfile from slot 2. The 0 says no
        // observable fields are tracked, matching onFieldChange below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[7]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[39]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (com.torvonia.utils.ImageViewCircular) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.RatingBar) bindings[36]
            , (android.support.v7.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the layout's root, a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag mapBindings read from the root view, so it carries no binding marker
        // afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on the same view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: no variable or field state is tracked separately.
                mDirtyFlags = 0x1L;
        }
        // Posts the rebind rather than running it now, so several invalidations before the next
        // frame lead to one executeBindings call.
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
     * Returns true for any id and value without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed fields exist, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock so hasPendingBindings reports false afterwards; no view
        // is set from them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
