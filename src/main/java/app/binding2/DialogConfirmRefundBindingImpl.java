/*
 * Binds the refund confirmation dialog's message text and confirm button to a
 * ConfirmRefundViewModel. setViewModel sets bit 0 and requests a rebind; executeBindings takes and
 * clears the flags under a lock, then attaches reusable listeners holding the current view model.
 * Clicking the message text posts to the close signal. Clicking the button posts the model's
 * receipt payment as the payment result. When no view model is set, both views lose their click
 * listeners.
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

import app.base.Event;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel;

public final class DialogConfirmRefundBindingImpl extends ConfirmRefundBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public DialogConfirmRefundBindingImpl.ConfirmClickListener confirmLisnAndroidViewViewOnClickListener;
    public DialogConfirmRefundBindingImpl.RefundClickListener refundLisnAndroidViewViewOnClickListener;
    // bit 0: view model changed, bit 1: full rebind requested
    public long dirtyFlags;

    static {
        // Two views located by id fill slots 3 and 4; the constructor reads them but gives them no
        // bindings.
        viewIdIndexes.put(R.id.titleTextView, 3);
        viewIdIndexes.put(R.id.methodTextView, 4);
    }

    public DialogConfirmRefundBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Five slots are mapped: 0 is the root layout, 1 the message text, 2 the confirm button,
        // and 3 and 4 the views located by id.
        this(view, component, ViewDataBinding.mapBindings(
                component,
                view,
                5,
                null,
                viewIdIndexes
        ));
    }

    private DialogConfirmRefundBindingImpl(View view, DataBindingComponent component, Object[] componentBindings) {
        super(view, (Button) componentBindings[2], (TextView) componentBindings[1], component);
        // Every bit stays set until invalidateAll below narrows the flags to the full-rebind value
        // 2.
        this.dirtyFlags = -1L;

        TextView methodTextView = (TextView) componentBindings[4];
        TextView titleTextView = (TextView) componentBindings[3];

        this.messageText.setTag(null);
        ((ConstraintLayout) componentBindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; a pending model bit is dropped, but bit 1 alone
            // still makes executeBindings rewire both views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id but 617 without touching the flags.
        if (617 != variableId) {
            return false;
        }
        // A non-null variable of another type for id 617 makes this cast throw ClassCastException.
        setViewModel((ConfirmRefundViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable ConfirmRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // After construction the flags are 2, so this yields 3.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConfirmRefundViewModel viewModel = this.mViewModel;
        DialogConfirmRefundBindingImpl.ConfirmClickListener confirmListenerImpl = null;
        DialogConfirmRefundBindingImpl.RefundClickListener refundListenerImpl = null;

        // Either bit qualifies: flags of 1 from setViewModel alone, or 2 from invalidateAll, both
        // give a nonzero result with 3L.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            confirmListenerImpl = this.confirmLisnAndroidViewViewOnClickListener;
            if (confirmListenerImpl == null) {
                confirmListenerImpl = new DialogConfirmRefundBindingImpl.ConfirmClickListener();
                this.confirmLisnAndroidViewViewOnClickListener = confirmListenerImpl;
            }
            // The cached listener is repointed instead of replaced, so the same instance stays
            // attached across rebinds.
            confirmListenerImpl.value = viewModel;

            refundListenerImpl = this.refundLisnAndroidViewViewOnClickListener;
            if (refundListenerImpl == null) {
                refundListenerImpl = new DialogConfirmRefundBindingImpl.RefundClickListener();
                this.refundLisnAndroidViewViewOnClickListener = refundListenerImpl;
            }
            refundListenerImpl.value = viewModel;
        }
        // Runs even when viewModel is null, in which case the null locals clear both click
        // handlers.
        if ((dirtyFlags & 3L) != 0) {
            this.messageText.setOnClickListener(confirmListenerImpl);
            this.confirmButton.setOnClickListener(refundListenerImpl);
        }
    }

    // Listener Stub Implementations
    public static final class ConfirmClickListener implements View.OnClickListener {
        public ConfirmRefundViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Wraps a fresh Object in a new Event, so each click posts a distinct event to the
            // close signal.
            this.value.getCloseSignal().postValue(new Event<Object>(new Object()));
        }
    }

    public static final class RefundClickListener implements View.OnClickListener {
        public ConfirmRefundViewModel value;

        @Override
        public final void onClick(View arg0) {
            // getReceiptPayment is read at click time, so the posted payment is whatever the model
            // holds then, not at bind time.
            this.value.getPaymentResult().postValue(new Event<>(this.value.getReceiptPayment()));
        }
    }
}
