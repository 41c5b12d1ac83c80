/*
 * Wires a return-payment dialog's two clickable views to a ReceiptViewModel. setViewModel and
 * invalidateAll set dirty bits and request a rebind; executeBindings then points two cached
 * listeners at the current model and attaches them. Clicking the detail text sends a dismiss
 * event, and clicking the action button sends the model's receipt id through receiptIds. No model
 * property is observed, so the listeners change only when the model is replaced or the binding is
 * invalidated.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import app.base.Event;
import app.dialog.payment.ReceiptViewModel;

public final class DialogReturnPaymentBindingImpl extends DialogReturnPaymentBinding {
    @Nullable
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public ResetClickListener mVmClearAndroidViewViewOnClickListener;
    public SubmitClickListener mVmSubmitAndroidViewViewOnClickListener;
    /**
     * Overwritten with 0x2 by invalidateAll at the end of the constructor.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final Button actionButton;

    static {
        VIEW_INDEXES.put(R.id.tvTitle, 3);
    }

    public DialogReturnPaymentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent
    ) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_INDEXES));
    }

    // Lets the bindings be mapped before the superclass constructor runs.
    private DialogReturnPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // detailText and actionButton are this class's own fields, set from slots 1 and 2 after
        // the superclass has taken slot 3.
        this.detailText = (TextView) bindings[1];
        this.detailText.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable ReceiptViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; 617 below is the id that setVariable also
            // accepts.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        ReceiptViewModel vm = mViewModel;
        // Mask 0x3 joins the model bit with the invalidate bit, and either one rebinds both
        // listeners.
        long vmDirty = dirtyFlags & 0x3L;
        ResetClickListener vmClearAndroidViewViewOnClickListener;
        SubmitClickListener vmSubmitAndroidViewViewOnClickListener;
        // A null model leaves both listeners null, so the views' click handlers are removed. For
        // example, the first pass after construction with no model clears them.
        if (vmDirty != 0 && vm != null) {
            // Listener objects are created once and reused; only their value changes.
            vmClearAndroidViewViewOnClickListener = mVmClearAndroidViewViewOnClickListener;
            if (vmClearAndroidViewViewOnClickListener == null) {
                vmClearAndroidViewViewOnClickListener = new ResetClickListener();
                mVmClearAndroidViewViewOnClickListener = vmClearAndroidViewViewOnClickListener;
            }
            vmClearAndroidViewViewOnClickListener.value = vm;
            vmSubmitAndroidViewViewOnClickListener = mVmSubmitAndroidViewViewOnClickListener;
            if (vmSubmitAndroidViewViewOnClickListener == null) {
                vmSubmitAndroidViewViewOnClickListener = new SubmitClickListener();
                mVmSubmitAndroidViewViewOnClickListener = vmSubmitAndroidViewViewOnClickListener;
            }
            vmSubmitAndroidViewViewOnClickListener.value = vm;
        } else {
            vmClearAndroidViewViewOnClickListener = null;
            vmSubmitAndroidViewViewOnClickListener = null;
        }
        if (vmDirty != 0) {
            this.detailText.setOnClickListener(vmClearAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(vmSubmitAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, since the 0x2 bit alone already forces both listeners to
                // rebind.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (617 == variableId) {
                setViewModel((ReceiptViewModel) variable);
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public static final class ResetClickListener implements View.OnClickListener {
        public ReceiptViewModel value;

        @Override
        public final void onClick(View arg0) {
            // setValue, unlike postValue, must run on the main thread, which click callbacks do.
            this.value.getDismissEvents().setValue(new Event<>(kotlin.Unit.INSTANCE));
        }
    }

    public static final class SubmitClickListener implements View.OnClickListener {
        public ReceiptViewModel value;

        @Override
        public final void onClick(View arg0) {
            ReceiptViewModel vm = this.value;
            // The receipt id is read at click time, so a later change to it is picked up without a
            // rebind.
            vm.getReceiptIds().setValue(new Event<>(vm.getReceiptId()));
        }
    }
}
