/*
 * Declares the action button, message view, progress bar and bindable status view model of a
 * dialog binding, and leaves setStatus to a subclass.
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

import balance.BooleanStatesViewModel;

public abstract class DialogSaveAdditionalSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    public BooleanStatesViewModel status;

    public DialogSaveAdditionalSettingsBinding(Object _bindingComponent, View _root, Button actionButton,
            TextView messageView, ProgressBar progressBar) {
        // One local observable slot, which the subclass uses for the status loading flag.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }

    public abstract void setStatus(@Nullable BooleanStatesViewModel status);

}
