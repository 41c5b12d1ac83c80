/*
 * Defines the view fields and bound model for a dialog with confirm and cancel buttons, a progress
 * bar and a message view. The constructor sets the four views once and they never change. The
 * model lives in the public, mutable mModel field. A subclass implements setModel to fill that
 * field.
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

import app.talvozo.OpenedTalvoZoViewModel;

/**
 * Abstract binding for a confirm/cancel dialog with progress and message views.
 */
public abstract class DialogOpenedBeerKegBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    public abstract void setModel(@Nullable OpenedTalvoZoViewModel var1);
    /**
     * Writing mModel directly schedules no rebind, because a plain field write has no side
     * effects; setModel in a subclass assigns it and requests the rebind.
     */
    @Bindable
    public OpenedTalvoZoViewModel mModel;

    public DialogOpenedBeerKegBinding(Object component, View root, Button confirmButton, Button cancelButton,
                            ProgressBar progressBar, TextView messageView) {
        // One observable slot is reserved for a field of the dialog model.
        super(component, root, 1);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }
}
