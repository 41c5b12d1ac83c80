/*
 * Declares the confirmation dialog's binding: a title text and an action button, both fixed at
 * construction. It also holds a bindable EventsViewModel, which a subclass stores through setModel
 * and turns into click listeners.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.base.EventsViewModel;

public abstract class DialogConfirmNomChangeGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    @Bindable
    public EventsViewModel mModel;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;

    public DialogConfirmNomChangeGroupBinding(View root, Button actionButton, TextView titleView, Object component) {
        // The 0 tells the base binding there are no observable local fields to track.
        super(component, root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    public abstract void setModel(@Nullable EventsViewModel var1);
}
