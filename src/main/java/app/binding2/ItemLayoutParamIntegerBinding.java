/*
 * Declares the binding for an integer parameter row with a TextInputLayout and a bindable
 * BaseParamItem named item.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.params.BaseParamItem;

public abstract class ItemLayoutParamIntegerBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public BaseParamItem item;

    public ItemLayoutParamIntegerBinding(Object bindingComponent, View view, TextInputLayout inputLayout) {
        // Reserves one observed local field with ViewDataBinding, for an implementation to
        // register when binding.
        super(bindingComponent, view, 1);
        this.inputLayout = inputLayout;
    }
}
