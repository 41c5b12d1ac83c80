/*
 * Binds a ReceiptPaymentItemModel to two text views: the first shows the payment type's
 * description and the second the formatted money value. setVariable stores the model and sets a
 * dirty bit, and invalidateAll sets a full-rebind bit; both then request a rebind. executeBindings
 * runs later, takes and clears the bits under the object lock, and writes both texts. No
 * observable fields are registered, so changes inside the model are not seen until setVariable or
 * invalidateAll runs again.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType;

import java.math.BigDecimal;

import app.nav.receipt.ReceiptPaymentItemModel;
import app.util.MoneyFormatter;

public final class ItemLayoutReceiptPaymentItemBindingImpl extends ItemLayoutReceiptPaymentItemBinding {
    /**
     * Bit 1 means the detail variable changed and bit 2 means a full rebind. The constructor's
     * invalidateAll replaces this initial value with 2.
     */
    public long mDirtyFlags = -1;
    public ItemLayoutReceiptPaymentItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the root and the two tagged text views into a three-slot array: slot 0 is the
        // root layout, slot 1 the first text and slot 2 the second text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // receives the views mapped by the public constructor
    private ItemLayoutReceiptPaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.TextView)this.firstText).setTag(null);
        ((android.widget.TextView) this.secondText).setTag(null);
        // The tags used to find the views have just been cleared; the root is then tagged with
        // this binding so the binding can be reached from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(){
        // Any nonzero bit counts as pending, including the full-rebind bit; there are no child
        // bindings to ask.
        synchronized (this)
        {
            if (mDirtyFlags == 0)
            {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this)
        {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // No observable fields are registered, so every field change is reported as not handled.
        switch (localFieldId)
        {
        }
        return false;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentType detailPaymentType = null;
        BigDecimal detailValue = null;
        java.lang.String firstTextFormatMoneyDetailValue=null;
        String paymentTypeDescription = null;
        ReceiptPaymentItemModel detail = this.detail;
        // Mask 3 covers both bits, so a new detail or an invalidateAll recomputes everything. A
        // null detail leaves the description null and passes a null value to formatMoney.
        if ((dirtyFlags & 3L) != 0)
        {
            if (detail != null)
            {
                detailPaymentType = detail.getPaymentType();
                detailValue = detail.getValue();
            }
            if (detailPaymentType != null)
            {
                paymentTypeDescription = detailPaymentType.getDescription();
            }
            firstTextFormatMoneyDetailValue = MoneyFormatter.formatMoney(detailValue);
        }
        if ((dirtyFlags & 3L) != 0)
        {
            TextViewBindingAdapter.setText(this.firstText, paymentTypeDescription);
            TextViewBindingAdapter.setText(this.secondText, firstTextFormatMoneyDetailValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 266 is the id of the detail variable. Any other id returns false, so the caller knows
        // this binding does not own that variable.
        if (266 == variableId) {
            this.detail = (ReceiptPaymentItemModel) variable;
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            // Notifies observers of the property, then schedules executeBindings instead of
            // binding at once.
            notifyPropertyChanged(266);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
