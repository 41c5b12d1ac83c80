/*
 * Abstract binding holder for the confirm dialog. It keeps final references to the action button,
 * label and progress bar that the generated subclass hands in. It also holds a bindable view model
 * field, which only the subclass's setData writes.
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

import app.confirm.online.ConfirmOnlineOrderViewModel;

public abstract class DialogOnlineOrderConfirmBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final Button actionButton;
    @Bindable
    public ConfirmOnlineOrderViewModel data;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ProgressBar progressBar;

    public abstract void setData(@Nullable ConfirmOnlineOrderViewModel data2);

    public DialogOnlineOrderConfirmBinding(Object bindingComponent, View root, Button actionButton2, TextView labelText2, ProgressBar progressBar2) {
        // The third argument reserves one observable slot, which the subclass fills with the view
        // model's loading flag.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton2;
        this.labelText = labelText2;
        this.progressBar = progressBar2;
    }
}
