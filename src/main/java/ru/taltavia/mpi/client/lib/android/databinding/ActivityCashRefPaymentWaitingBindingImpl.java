/*
 * Concrete binding for activity_cash_ref_payment_waiting that only locates views. A static id
 * table tells mapBindings which slot each view with an id lands in, and the constructor passes
 * those slots to the parent's view fields. With no variables, no observed fields and an
 * executeBindings that only clears the dirty flags, this binding never changes a view itself.
 */
package ru.taltavia.mpi.client.lib.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.taltavia.mpi.client.lib.android.R;

public class ActivityCashRefPaymentWaitingBindingImpl extends ActivityCashRefPaymentWaitingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the ScrollView root, so the ids take slots 1 to 8, and mapBindings
        // below is sized 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_payment_purpose, 1);
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_amount, 2);
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_qr_code_image, 3);
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_timer_description, 4);
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_timer, 5);
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_cancel_button, 6);
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_cancel_description, 7);
        sViewsWithIds.put(R.id.activity_cash_ref_payment_waiting_qr_payment_cancel_progress_bar, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCashRefPaymentWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCashRefPaymentWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the id table: bindings[2] is the amount TextView because its id was put
        // at 2, and bindings[8] is the cancel progress bar. Zero local fields, since nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no expressions. It only marks a pass as
                // pending for hasPendingBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
