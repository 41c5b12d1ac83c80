/*
 * Holds the views of an inventory document row and the nullable item they show. The subclass
 * supplies the located views and does all the binding. This base registers no observable slots, so
 * a change inside the item shows only after item is set again.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.inventories.InventoryItemModel;

/**
 * Base binding of an inventory document row (item_layout_inventory): its date, responsible person,
 * number and status; ItemLayoutInventoryBindingImpl binds them to the row's InventoryItemModel.
 */
public abstract class ItemLayoutInventoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView responsibleText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView statusText;

    /**
     * May be null. The subclass then leaves all four strings null and clears the texts.
     */
    @Bindable
    @Nullable
    public InventoryItemModel item;

    public ItemLayoutInventoryBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            TextView dateText, TextView responsibleText, TextView numberText, TextView statusText) {
        // Zero observable slots matches the subclass's onFieldChange, which returns false for
        // every field.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.responsibleText = responsibleText;
        this.numberText = numberText;
        this.statusText = statusText;
    }
}
