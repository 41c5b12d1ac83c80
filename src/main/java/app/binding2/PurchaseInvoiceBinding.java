/*
 * Holds typed references to the views of a purchase invoice screen, plus a bindable view model
 * slot, for Android data binding. A concrete subclass passes the views to the constructor, which
 * stores each one in a final public field. The subclass also implements setViewModel. Callers
 * reach the button, menu, list and text views through these fields rather than by looking them up
 * by id.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseInvoiceBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.Button approveButton;

    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton addItemButton;

    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionsMenu fab;

    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton fabEdit;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    @NonNull
    public final android.widget.ProgressBar loadingBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView operations;

    @NonNull
    public final android.widget.TextView orderCostText;

    @NonNull
    public final android.widget.TextView orderNameText;

    @NonNull
    public final android.view.View separator;

    // variables		
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel mViewModel;
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel viewModel);

    /**
     * Parameters are positional and unchecked. Several share a type: addItemButton and fabEdit are
     * both FloatingActionButton, and orderCostText and orderNameText are both TextView. Passing
     * such a pair in swapped order still compiles but binds the wrong widget to each field.
     */
    public PurchaseInvoiceBinding(Object bindingComponent, View root, android.widget.Button approveButton, com.getbase.floatingactionbutton.FloatingActionButton addItemButton, com.getbase.floatingactionbutton.FloatingActionsMenu fab, com.getbase.floatingactionbutton.FloatingActionButton fabEdit, androidx.constraintlayout.widget.ConstraintLayout layout, android.widget.ProgressBar loadingBar, androidx.recyclerview.widget.RecyclerView operations, android.widget.TextView orderCostText, android.widget.TextView orderNameText, android.view.View separator) {
        // The third argument tells the ViewDataBinding base class how many observable local fields
        // it tracks for change notification; this binding declares 2.
        super(bindingComponent, root, 2);
        this.approveButton = approveButton;
        this.addItemButton = addItemButton;
        this.fab = fab;
        this.fabEdit = fabEdit;
        this.layout = layout;
        this.loadingBar = loadingBar;
        this.operations = operations;
        this.orderCostText = orderCostText;
        this.orderNameText = orderNameText;
        this.separator = separator;
    }
    /**
     * Final, so it gets its single assignment in the static block below, which sets it to 0.
     */
    public static final int layoutId;
    static {
        layoutId = 0;
    }
}
