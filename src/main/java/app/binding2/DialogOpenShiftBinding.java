/*
 * Abstract data-binding base for the open-shift dialog. It holds the close button, the message
 * text and a bindable OpenShiftViewModel, and leaves setViewModel to the concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.openshift.OpenShiftViewModel;

public abstract class DialogOpenShiftBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @Bindable
    public OpenShiftViewModel viewModel;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogOpenShiftBinding(View _root, Button closeButton, TextView messageText, Object _bindingComponent
    ) {
        // Passes a local field count of 0: no observable is registered, so the view model is only
        // reached through setViewModel.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable OpenShiftViewModel viewModel);
}
