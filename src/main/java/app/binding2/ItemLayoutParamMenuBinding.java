/*
 * Declares the shape that the menu parameter row binding shares: the TextInputLayout view and a
 * bindable MenuParamItem, with one observable slot reserved through the superclass constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.params.MenuParamItem;

public abstract class ItemLayoutParamMenuBinding extends ViewDataBinding {


    @NonNull
    public final TextInputLayout inputLayout;





    public ItemLayoutParamMenuBinding(Object _bindingComponent, View _root,
        TextInputLayout inputLayout) {
        super(_bindingComponent, _root, 1);
        this.inputLayout = inputLayout;
    }

    @Bindable
    public MenuParamItem mValidationState;


}
