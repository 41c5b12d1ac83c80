package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the receipts filter screen: one checkbox per filter option, all driven by a
 * single ReceiptsFilterViewModel.
 */
public abstract class ReceiptsFilterBinding extends ViewDataBinding {


    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox addItemsCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cardCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cashCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox commerceCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox correctionCheckBox;

    /**
     * This one field is an AppCompatCheckBox while the rest are MaterialCheckBox, so code handling
     * the boxes as a group can rely only on the common CheckBox type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox notOperatedCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox notProcessedCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox orderCreatedCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox orderDueDateCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox orderStartCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox paymentCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox refundCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox regularCheckBox;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox shiftInfoCheckBox;

    // variables		
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel mFilter;
    public abstract void setFilter(@Nullable com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel filter);

    public ReceiptsFilterBinding(Object bindingComponent, View root, com.google.android.material.checkbox.MaterialCheckBox addItemsCheckBox, com.google.android.material.checkbox.MaterialCheckBox cardCheckBox, com.google.android.material.checkbox.MaterialCheckBox cashCheckBox, com.google.android.material.checkbox.MaterialCheckBox commerceCheckBox, com.google.android.material.checkbox.MaterialCheckBox correctionCheckBox, androidx.appcompat.widget.AppCompatCheckBox notOperatedCheckBox, com.google.android.material.checkbox.MaterialCheckBox notProcessedCheckBox, com.google.android.material.checkbox.MaterialCheckBox orderCreatedCheckBox, com.google.android.material.checkbox.MaterialCheckBox orderDueDateCheckBox, com.google.android.material.checkbox.MaterialCheckBox orderStartCheckBox, com.google.android.material.checkbox.MaterialCheckBox paymentCheckBox, com.google.android.material.checkbox.MaterialCheckBox refundCheckBox, com.google.android.material.checkbox.MaterialCheckBox regularCheckBox, com.google.android.material.checkbox.MaterialCheckBox shiftInfoCheckBox) {
        // One observable local field is reserved for the subclass's registrations.
        super(bindingComponent, root, 1);
        this.addItemsCheckBox = addItemsCheckBox;
        this.cardCheckBox = cardCheckBox;
        this.cashCheckBox = cashCheckBox;
        this.commerceCheckBox = commerceCheckBox;
        this.correctionCheckBox = correctionCheckBox;
        this.notOperatedCheckBox = notOperatedCheckBox;
        this.notProcessedCheckBox = notProcessedCheckBox;
        this.orderCreatedCheckBox = orderCreatedCheckBox;
        this.orderDueDateCheckBox = orderDueDateCheckBox;
        this.orderStartCheckBox = orderStartCheckBox;
        this.paymentCheckBox = paymentCheckBox;
        this.refundCheckBox = refundCheckBox;
        this.regularCheckBox = regularCheckBox;
        this.shiftInfoCheckBox = shiftInfoCheckBox;
    }
    public static final int layoutId;
    static {
        layoutId = 0;
    }
}
