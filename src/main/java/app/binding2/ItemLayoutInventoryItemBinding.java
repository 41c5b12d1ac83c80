/*
 * Holds the views of an inventory item row, including the quantity field and its increment and
 * decrement buttons, together with the bindable inventoryItem model. A subclass locates the views
 * and passes them to the constructor, which keeps them in final fields. Unlike the plain inventory
 * row, it reserves an observable slot, so a change reported by the item's state can schedule a
 * rebind without inventoryItem being set again.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.inventory.item.InventoryItemItemModel;

/**
 * Base binding of an inventory item row with its quantity editor (item_layout_inventory_item):
 * name, barcode, amount, the quantity field and its plus and minus buttons; ItemLayoutInventoryItemBindingImpl binds
 * them to the row's InventoryItemItemModel and its state.
 */
public abstract class ItemLayoutInventoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout barcodeLayout;
    @NonNull
    public final Button incrementButton;
    @NonNull
    public final Button decrementButton;
    @NonNull
    public final EditText quantityEdit;
    @NonNull
    public final ConstraintLayout amountLayout;
    @NonNull
    public final TextView amountTitle;
    @NonNull
    public final TextView barcodeTitle;
    @NonNull
    public final TextView nameView;
    /**
     * Material input container around the quantity field, able to show a hint or an error for it.
     */
    @NonNull
    public final TextInputLayout quantityLayout;

    /**
     * Nullable, so the binding code has to handle a row that has no item.
     */
    @Bindable
    @Nullable
    public InventoryItemItemModel inventoryItem;

    /**
     * Arguments are matched by position. Swapping the two ConstraintLayouts, the two Buttons or
     * the TextViews still compiles but binds the wrong views.
     */
    public ItemLayoutInventoryItemBinding(Object _bindingComponent, View _root, ConstraintLayout barcodeLayout,
            Button incrementButton, Button decrementButton, EditText quantityEdit,
            ConstraintLayout amountLayout, TextView amountTitle, TextView barcodeTitle, TextView nameView,
            TextInputLayout quantityLayout) {
        // One observable slot: the item's state.
        super(_bindingComponent, _root, 1);
        this.barcodeLayout = barcodeLayout;
        this.incrementButton = incrementButton;
        this.decrementButton = decrementButton;
        this.quantityEdit = quantityEdit;
        this.amountLayout = amountLayout;
        this.amountTitle = amountTitle;
        this.barcodeTitle = barcodeTitle;
        this.nameView = nameView;
        this.quantityLayout = quantityLayout;
    }
}
