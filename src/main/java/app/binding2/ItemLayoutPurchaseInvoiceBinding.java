/*
 * Abstract base for a purchase invoice row binding. The constructor takes five views and keeps
 * them in public final fields, and rowState holds the row's PurchaseInvoicesItemModel as the
 * bindable variable.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import purchaseinvoice2.PurchaseInvoicesItemModel;

/**
 * Five views and no observable slots; row content is refreshed only when the row state is
 * reassigned.
 */
public abstract class ItemLayoutPurchaseInvoiceBinding extends ViewDataBinding {

    /**
     * Parameter order decides which view lands in which field, so callers must pass the views in
     * exactly this sequence.
     */
    public ItemLayoutPurchaseInvoiceBinding(
        Object bindingComponent,
        View view,
        ConstraintLayout rootLayout,
        TextView titleText,
        TextView subtitleText,
        TextView valueText,
        TextView statusText
    ) {
        // The final fields below are declared after the constructor but are still assigned here,
        // which Java allows; each one must be set exactly once.
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView statusText;

    /**
     * Null until the adapter sets it.
     */
    @Bindable
    public PurchaseInvoicesItemModel rowState;
}
