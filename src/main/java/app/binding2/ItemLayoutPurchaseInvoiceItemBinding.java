/*
 * Abstract base for a quantity form binding. It stores the two buttons, the edit field with its
 * TextInputLayout, the hint text and the root layout, and holds viewModel as the bindable
 * variable. ItemLayoutPurchaseInvoiceItemBindingImpl fills these views on each rebind from
 * viewModel and its observed state.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.model.PurchaseInvoiceItemModel;

/**
 * Base binding for an input dialog with confirm and cancel buttons. One observable slot is
 * reserved for a field of the invoice item model.
 */
public abstract class ItemLayoutPurchaseInvoiceItemBinding extends ViewDataBinding
{
    /**
     * In the Impl, this button gets the listener that adds minus one, while confirmButton gets the
     * one that adds one.
     */
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public PurchaseInvoiceItemModel viewModel;
    
    /**
     * The Impl passes its arguments in this exact order, which differs from the field order, so
     * any reordering must be matched there.
     */
    public ItemLayoutPurchaseInvoiceItemBinding(final Object bindingComponent, final View view, final Button confirmButton, final Button cancelButton, final EditText inputView, final ConstraintLayout rootLayout, final TextView hintView, final TextInputLayout inputLayout) {
        super(bindingComponent, view, 1);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputView = inputView;
        this.rootLayout = rootLayout;
        this.hintView = hintView;
        this.inputLayout = inputLayout;
    }
}
