/*
 * Declares the views of a quantity-edit row (a container, an input field with its layout, and an
 * error text) plus the bindable formState model. ItemLayoutNewUpdItemChangedBindingImpl supplies
 * the binding logic for them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounting.newupd.NewUpdItemModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutNewUpdItemChangedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView errorText;
    @Bindable
    public NewUpdItemModel formState;

    public ItemLayoutNewUpdItemChangedBinding(Object _bindingComponent, View _root,
            ConstraintLayout container, TextInputEditText inputEdit, TextInputLayout inputLayout,
            TextView errorText) {
        // The 1 passed to ViewDataBinding reserves one observable slot, which the Impl uses to
        // watch the model's form data.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }
}
