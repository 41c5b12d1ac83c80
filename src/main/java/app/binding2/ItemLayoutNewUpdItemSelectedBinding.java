/*
 * Holds the views of one quantity input row and the item model bound to it. The implementation in
 * this package writes the form description into textInput, the title into hintView and the IME
 * action onto inputLayout whenever fieldState or its form data changes.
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

/**
 * Base binding for a single text input with its layout and a hint label.
 */
public abstract class ItemLayoutNewUpdItemSelectedBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextInputEditText textInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView hintView;

    /**
     * Set through setVariable with id 266, which marks the model dirty and requests a rebind. A
     * null model clears both texts on the next pass.
     */
    @Bindable
    public NewUpdItemModel fieldState;

    public ItemLayoutNewUpdItemSelectedBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, TextInputEditText textInput,
            TextInputLayout inputLayout, TextView hintView) {
        // One observable field is watched for this layout.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.textInput = textInput;
        this.inputLayout = inputLayout;
        this.hintView = hintView;
    }

}
