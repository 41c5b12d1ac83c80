/*
 * Holds the views of the loyalty client details layout and the bindable view model. The concrete
 * binding picks each view out of its mapped bindings array and passes it to the constructor. Its
 * executeBindings then writes form values into these fields, and its setViewModel stores the model
 * and requests a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.loyalty.editclient.EditLoyaltyClientViewModel;

/**
 * Base binding of the loyalty client details screen (fragment_edit_loyalty_client); FragmentEditLoyaltyClientBindingImpl
 * is the concrete binding.
 */
public abstract class FragmentEditLoyaltyClientBinding extends ViewDataBinding {
    public final TextView addressView;
    public final Button button;
    /**
     * The concrete binding shows the form's errorMessage here, including a suggestion picked
     * through NameChangeObserver.
     */
    public final EditText errorMessageView;
    /**
     * The concrete binding writes the form's status into emailView, its phone into iDView, its
     * email into phoneView and its comment into phoneTextView.
     */
    public final TextView emailView;
    public final TextView iDView;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView phoneTextView;
    public final RecyclerView purchaseView;
    public final ImageButton navigateButton;
    /**
     * The save click listener is attached here, although the view is a TextView.
     */
    public final TextView saveButton;
    /**
     * Its visibility follows the form's loading flag, and its error follows initialPhone.
     */
    public final TextInputLayout inputLayout;
    @Bindable
    public EditLoyaltyClientViewModel viewModel;

    public FragmentEditLoyaltyClientBinding(Object bindingComponent, View root, TextView addressView, Button button,
            EditText errorMessageView, TextView emailView, TextView iDView, TextView nameView, TextView phoneView,
            TextView phoneTextView, RecyclerView purchaseView, ImageButton navigateButton, TextView saveButton,
            TextInputLayout inputLayout) {
        // Three observable slots: the loading flag, the client form and the cards list.
        super(bindingComponent, root, 3);
        this.addressView = addressView;
        this.button = button;
        this.errorMessageView = errorMessageView;
        this.emailView = emailView;
        this.iDView = iDView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.phoneTextView = phoneTextView;
        this.purchaseView = purchaseView;
        this.navigateButton = navigateButton;
        this.saveButton = saveButton;
        this.inputLayout = inputLayout;
    }

    /**
     * Null is accepted; the concrete binding then clears the click listeners and binds empty
     * values.
     */
    public abstract void setViewModel(@Nullable EditLoyaltyClientViewModel viewModel);
}
