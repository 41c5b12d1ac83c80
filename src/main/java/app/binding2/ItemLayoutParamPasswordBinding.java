/*
 * Abstract data binding base that holds a TextInputLayout and a bindable BaseParamItem, with one
 * observable slot the subclass uses to watch the item's value state.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.params.BaseParamItem;

/**
 * Wraps a TextInputLayout bound to a BaseParamItem, with one observable slot.
 */
public abstract class ItemLayoutParamPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Set through setVariable with id 266 in the implementation, which marks dirty bit 0x2 and
     * requests a rebind.
     */
    @Bindable
    public BaseParamItem viewModel;

    public ItemLayoutParamPasswordBinding(Object _bindingComponent, View _root, TextInputLayout inputLayout) {
        // The count 1 reserves local field slot 0, which executeBindings fills with
        // updateRegistration(0, state).
        super(_bindingComponent, _root, 1);
        this.inputLayout = inputLayout;
    }
}
