/*
 * Holds the confirm button a subclass passes in, plus a bindable view model field that is left for
 * subclasses to set through setViewModel. The view argument becomes the root, and the component is
 * forwarded unchanged to ViewDataBinding. DEFAULT_VALUE is set once, to 0, in the static
 * initializer.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.cancelledorder.OfflineCancelledOrderErrorViewModel;

/**
 * Base binding for the offline cancelled-order error, with one confirm button.
 */
public abstract class DialogOfflineCancelledOrderErrorBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @Bindable
    public OfflineCancelledOrderErrorViewModel mViewModel;
    @NonNull
    public final Button confirmButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogOfflineCancelledOrderErrorBinding(View _root, Button confirmButton, Object _bindingComponent
    ) {
        // No observable slots are reserved.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable OfflineCancelledOrderErrorViewModel viewModel);
}
