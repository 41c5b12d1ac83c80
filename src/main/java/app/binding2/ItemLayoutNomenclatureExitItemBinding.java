/*
 * Holds the mapped icon view and the bindable view model for an item row, and hands the root to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calretec.callbacks.NomenclatureItemViewModel;

/**
 * Base binding for a nomenclature item icon with one observable slot.
 */
public abstract class ItemLayoutNomenclatureExitItemBinding
    extends ViewDataBinding
{

    @NonNull
    public final ImageView icon;

    @Bindable
    public NomenclatureItemViewModel viewModel;

    public ItemLayoutNomenclatureExitItemBinding(View view, ImageView icon, Object bindingComponent) {
        // The component comes last in this constructor but first to ViewDataBinding. The 1
        // reserves the observable slot the subclass fills with the view model at index 0.
        super(bindingComponent, view, 1);

        this.icon = icon;
    }
}
