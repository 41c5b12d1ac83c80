/*
 * Holds the views of a document-creation form, including a name field with its layout, phone and
 * email inputs and a note field, plus a bindable DisplacementCreationViewModel. The constructor
 * stores each view once, and setViewModel is left abstract for the concrete binding.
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
import app.dialogs.DisplacementCreationViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogDisplacementDocumentCreationBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final EditText nameField;
    @NonNull
    public final TextInputEditText phoneField;
    @NonNull
    public final TextInputEditText emailField;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final EditText noteField;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleView;

    @Bindable
    public DisplacementCreationViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogDisplacementDocumentCreationBinding(Object _bindingComponent, View _root, TextView titleView, Button submitButton, EditText nameField, TextInputEditText phoneField, TextInputEditText emailField, EditText noteField, TextInputLayout nameLayout) {
        // The 1 tells ViewDataBinding to reserve one slot for an observable object tracked by the
        // concrete binding.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.noteField = noteField;
        this.nameLayout = nameLayout;
    }

    /**
     * Nullable, so a caller may detach the form from any model.
     */
    public abstract void setViewModel(@Nullable DisplacementCreationViewModel viewModel);
}
