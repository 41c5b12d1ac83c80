/*
 * Declares the abstract binding for the add-employee layout. It holds the seven bound views as
 * final fields and the bindable form model, and leaves setting that model to the implementation.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.employee.add.AddEmployeeViewModel;

public abstract class FragmentAddEmployeeBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The implementation sets this through setForm, which also marks the binding dirty; assigning
     * the field directly does not request a rebind.
     */
    @Bindable
    public AddEmployeeViewModel mForm;

    static {
        NONE = 0;
    }

    public FragmentAddEmployeeBinding(Object _bindingComponent, View _root,
            TextInputEditText input, Button submitButton, TextInputLayout nameLayout,
            TextInputLayout emailLayout, TextInputLayout phoneLayout,
            TextInputLayout addressLayout, RecyclerView recyclerView) {
        // The 2 is the number of observed local fields. The implementation registers the
        // trade-object LiveData as field 0 and the form state as field 1.
        super(_bindingComponent, _root, 2);
        this.input = input;
        this.submitButton = submitButton;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setForm(@Nullable AddEmployeeViewModel form);
}
