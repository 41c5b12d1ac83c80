/*
 * Abstract binding base that holds six layout views and one bindable view-model field,
 * credentials, which subclasses set through setCredentials. The subclass takes each view from a
 * slot of its mapped array and passes it up to this constructor. One local observable slot is
 * reserved here; the subclass registers the view model's form state in it, so that state's
 * property changes reach onFieldChange.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.invoice.PurchaseInvoiceCreationViewModel;

public abstract class DialogPurchaseInvoiceCreationBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText loginInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final EditText notesInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @Bindable
    public PurchaseInvoiceCreationViewModel credentials;

    public DialogPurchaseInvoiceCreationBinding(Object _bindingComponent, View _root,
            TextView titleView, Button submitButton, TextInputEditText loginInput,
            TextInputEditText passwordInput, EditText notesInput,
            TextInputLayout passwordLayout) {
        // Local field count 1: slot 0 is the one the subclass registers for the form state with
        // updateRegistration.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.notesInput = notesInput;
        this.passwordLayout = passwordLayout;
    }

    /**
     * The implementation stores the model, marks the dirty bits that depend on it, and requests a
     * rebind.
     */
    public abstract void setCredentials(@Nullable PurchaseInvoiceCreationViewModel credentials);

}
