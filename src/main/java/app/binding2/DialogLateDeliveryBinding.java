/*
 * Declares the one button and the bindable BradaRiaViewModel of a data-bound layout, leaving
 * setData to the generated subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bradaRia.BradaRiaViewModel;

/**
 * Binding base for a layout with a single button bound to a BradaRiaViewModel.
 */
public abstract class DialogLateDeliveryBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final Button button;
    @Bindable
    public BradaRiaViewModel data;

    public abstract void setData(@Nullable BradaRiaViewModel data2);

    public DialogLateDeliveryBinding(View root, Button button2, Object bindingComponent) {
        // Zero observed-field slots: only a setData call, not a change inside the view model,
        // marks the binding dirty.
        super(bindingComponent, root, 0);
        this.button = button2;
    }
}
