/*
 * Declares the password row binding's clearButton and inputLayout views and the bindable
 * PasswordParamItem, and reserves one observable slot for the item's state through the superclass
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.params.PasswordParamItem;

public abstract class ItemLayoutParamPasswordScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public PasswordParamItem mState;

    public ItemLayoutParamPasswordScanBinding(Object _bindingComponent, View _root,
            ImageButton clearButton, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, 1);
        this.clearButton = clearButton;
        this.inputLayout = inputLayout;
    }
}
