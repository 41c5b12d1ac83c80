/*
 * Abstract binding for a remove-employee dialog. DialogRemoveEmployeeBindingImpl supplies the
 * views from the mapped layout and wires click listeners from the model set through setModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import employeedialog.RemoveEmployeeViewModel;

public abstract class DialogRemoveEmployeeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView labelView;

    @Bindable
    public RemoveEmployeeViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogRemoveEmployeeBinding(View _root, Button actionButton, TextView labelView, Object _bindingComponent) {
        // Zero observable local fields: the model is read only when it is set, so its own property
        // changes never trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.labelView = labelView;
    }

    public abstract void setModel(@Nullable RemoveEmployeeViewModel model);
}
