/*
 * Declares the views and the view model field used by the cancel-order dialog binding. The
 * subclass in this package passes its mapped views in constructor order, and each is kept in a
 * final field for direct access. setViewModel is left to that subclass, which stores the value in
 * mViewModel and requests a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cancelorder.CancelOnlineOrderViewModel;

/**
 * Abstract binding for the cancel order form: input, label, submit button, progress and error
 * text.
 */
public abstract class DialogOnlineOrderCancelBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView errorText;
    @Bindable
    public CancelOnlineOrderViewModel mViewModel;

    /**
     * Views must arrive in parameter order, which differs from the slot order the subclass reads
     * from its bindings array (4, 2, 5, 3, 1).
     */
    public DialogOnlineOrderCancelBinding(Object _bindingComponent, View _root,
            Button submitButton, TextView labelText, EditText inputField, ProgressBar progressBar,
            TextView errorText) {
        // One observable field may be registered by the concrete binding.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.labelText = labelText;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable CancelOnlineOrderViewModel viewModel);
}
