/*
 * Declares the abstract binding for the phone-edit dialog. It holds the title, input, unit and
 * save views plus a bindable PhoneEditViewModel. setViewModel is left to
 * DialogPhoneEditBindingImpl, which stores the model and marks the views for rebinding.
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

import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel;

public abstract class DialogPhoneEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText valueInput;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final Button saveButton;
    @Bindable
    public PhoneEditViewModel mViewModel;

    public DialogPhoneEditBinding(Object _bindingComponent, View _root,
            TextView titleText, EditText valueInput, TextView unitText, Button saveButton) {
        // The 1 reserves one observed-field slot, which the implementation uses for the phone
        // state.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.valueInput = valueInput;
        this.unitText = unitText;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(@Nullable PhoneEditViewModel viewModel);
}
