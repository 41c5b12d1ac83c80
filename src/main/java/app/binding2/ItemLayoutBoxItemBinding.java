/*
 * Declares the single text view and the bindable item for a box item row;
 * ItemLayoutBoxItemBindingImpl sets the text from the item's state.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.JaldaTorItemViewModel;

public abstract class ItemLayoutBoxItemBinding extends ViewDataBinding {

    public ItemLayoutBoxItemBinding(
        Object bindingComponent,
        View view,
        TextView titleText
    ) {
        // One local observable slot, which the Impl uses for item.state.
        super(bindingComponent, view, 1);
        this.titleText = titleText;
    }

    @NonNull
    public final TextView titleText;

    @Bindable
    public JaldaTorItemViewModel item;
}
