/*
 * Holds the generated data binding for the QR payment waiting screen, which has a scroll view
 * root, eight child views and no binding variables. The constructor maps the inflated hierarchy
 * into a nine-slot array using the static id table. It then hands the typed child views to the
 * base class and marks everything dirty. With no variable or observable field, a rebind only
 * clears the dirty flag and never writes to any view.
 */
package ru.taltavia.mpi.client.lib.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQrPaymentWaitingBindingImpl extends ActivityQrPaymentWaitingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is left for the root,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_payment_purpose, 1);
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_amount, 2);
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_qr_code_image, 3);
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_timer_description, 4);
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_timer, 5);
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_cancel_button, 6);
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_cancel_description, 7);
        sViewsWithIds.put(ru.taltavia.mpi.client.lib.android.R.id.activity_qr_payment_waiting_qr_payment_cancel_progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public ActivityQrPaymentWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root plus the eight ids above; mapBindings fills the array that the private
        // constructor then unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQrPaymentWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, which matches onFieldChange always
        // returning false. Each cast index must agree with the slot set in the static block; for
        // example, amount is slot 2 and the cancel button is slot 6.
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
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag from the root scroll view once mapping has consumed it.
        this.scrollView.setTag(null);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit under the instance lock so a rebind is pending;
                // executeBindings later resets it to zero.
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
            // No variables are declared, so the id and value are ignored and true is returned for
            // every call.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
