/*
 * Abstract binding holder for the restore dialog, with final view references and a bindable
 * RestoreOnlineOrderViewModel. DialogOnlineOrderRestoreBindingImpl writes the model in setModel
 * and reads it in executeBindings.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nav.restoreorder.RestoreOnlineOrderViewModel;

public abstract class DialogOnlineOrderRestoreBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    public RestoreOnlineOrderViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogOnlineOrderRestoreBinding(Object _bindingComponent, View _root, Button actionButton, TextView labelView, ProgressBar progressBar) {
        // One observable slot is reserved; the implementation registers the model's loading flag
        // in it.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.progressBar = progressBar;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable RestoreOnlineOrderViewModel model);
}
