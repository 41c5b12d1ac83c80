/*
 * Declares the views and the single bindable view model of a data-bound layout with a label, a
 * confirm button and two text inputs. The four views are fixed at construction, and the generated
 * subclass implements setModel to wire them to the model.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.datebinding.CreateDocumentViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogInventoryCreationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @Bindable
    public CreateDocumentViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogInventoryCreationBinding(Object _bindingComponent, View _root
        , TextView labelView, Button confirmButton, TextInputEditText firstInput
        , TextInputEditText secondInput
    ) {
        // Reserves one observed-field slot; the subclass registers the model's form state in slot
        // 0 so that its property changes reach onFieldChange.
        super(_bindingComponent, _root, 1);
        this.labelView = labelView;
        this.confirmButton = confirmButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    public abstract void setModel(@Nullable CreateDocumentViewModel Model);
}
