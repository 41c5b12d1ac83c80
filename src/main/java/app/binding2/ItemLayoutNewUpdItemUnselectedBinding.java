/*
 * Declares the views of an unselected quantity row (a container, an input field with its layout,
 * and a hint text) plus the bindable mData model read by
 * ItemLayoutNewUpdItemUnselectedBindingImpl.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.accounting.newupd.NewUpdItemModel;

public abstract class ItemLayoutNewUpdItemUnselectedBinding extends ViewDataBinding {
    public @NonNull
    final ConstraintLayout container;
    public @NonNull
    final TextInputEditText inputField;
    public @NonNull
    final TextInputLayout inputLayout;
    public @NonNull
    final TextView hintView;
    // variables
    @Bindable
    public NewUpdItemModel mData;
    public ItemLayoutNewUpdItemUnselectedBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextInputEditText inputField, TextInputLayout inputLayout, TextView hintView) {
        // One observable slot is reserved, and the Impl fills it with the model's form data.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.hintView = hintView;
    }
}
