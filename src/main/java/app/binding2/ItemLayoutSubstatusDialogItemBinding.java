/*
 * Declares the sub-status choice row's view references and its bindable view model; the
 * implementation reads viewModel to set the button's text, checked state and click target.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.radio.ChooseOrderSubStatusItemViewModel;

/**
 * Holds a single RadioButton for a ChooseOrderSubStatusItemViewModel, with one observable slot.
 */
public abstract class ItemLayoutSubstatusDialogItemBinding extends ViewDataBinding {
    @Bindable
    public ChooseOrderSubStatusItemViewModel viewModel;
    @NonNull
    public final RadioButton optionButton;

    public ItemLayoutSubstatusDialogItemBinding(Object _bindingComponent, View _root, RadioButton optionButton) {
        // The 1 reserves one observable slot; the implementation registers the view model in slot
        // 0 so its property changes trigger rebinds.
        super(_bindingComponent, _root, 1);
        this.optionButton = optionButton;
    }
}
