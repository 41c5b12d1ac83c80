/*
 * Abstract data-binding base for the take-to-work dialog. It keeps references to the confirm
 * button, message text, spinner and caption text, plus a bindable JalreRaOnlineOrderViewModel that
 * a concrete subclass applies through setViewModel.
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

import app.jalreRa.JalreRaOnlineOrderViewModel;

public abstract class DialogOnlineOrderTakeToWorkBinding extends ViewDataBinding {

    public static final int NONE;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final TextView captionText;
    @Bindable
    public JalreRaOnlineOrderViewModel mViewModel;

    static {
        NONE = 0;
    }

    public DialogOnlineOrderTakeToWorkBinding(Object _bindingComponent, View _root, Button confirmButton,
                                  TextView messageText, ProgressBar spinner, TextView captionText) {
        // The third argument reserves one observable slot, so a subclass can register one
        // observable and receive its changes through onFieldChange.
        super(_bindingComponent, _root, 1);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.spinner = spinner;
        this.captionText = captionText;
    }

    public abstract void setViewModel(@Nullable JalreRaOnlineOrderViewModel viewModel);
}
