/*
 * Declares the views of a purchase-order list row: a constraint root and three labels, all final
 * and supplied by the constructor. It also holds the bindable view model that the implementing
 * class reads when binding. The zero passed to the base class means no observable local fields are
 * tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.filter.EdoPurchaseOrderItemViewModel;

public abstract class ItemLayoutEdoPurchaseOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @Bindable
    public EdoPurchaseOrderItemViewModel viewModel;

    public ItemLayoutEdoPurchaseOrderItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                           TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
