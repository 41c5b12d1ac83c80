/*
 * Holds typed references to the views of one displacement item row, namely plus and minus buttons,
 * a quantity input with its TextInputLayout, unit and title texts and the root ConstraintLayout,
 * plus a bindable DisplacementItemModel. The constructor only stores the views it is handed and
 * does not look them up.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding.model.DisplacementItemModel;

public abstract class DisplacementItemBinding extends ViewDataBinding {

    @NonNull
    public final Button plusButton;
    @NonNull
    public final Button minusButton;
    @NonNull
    public final EditText quantityInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextInputLayout quantityLayout;
    @NonNull
    public final TextView titleText;

    @Bindable
    public DisplacementItemModel item;

    public DisplacementItemBinding(Object bindingComponent, View view, Button plusButton,
                                   Button minusButton, EditText quantityInput,
                                   ConstraintLayout rootLayout, TextView unitText,
                                   TextInputLayout quantityLayout, TextView titleText) {
        // The third argument tells ViewDataBinding how many observable local fields to track; one
        // is reserved here.
        super(bindingComponent, view, 1);
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.quantityInput = quantityInput;
        this.rootLayout = rootLayout;
        this.unitText = unitText;
        this.quantityLayout = quantityLayout;
        this.titleText = titleText;
    }
}
