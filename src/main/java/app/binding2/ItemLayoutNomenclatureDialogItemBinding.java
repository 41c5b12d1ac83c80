/*
 * Declares the single text view of a nomenclature dialog row and its bindable viewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nomenclature.NomenclatureDialogItemViewModel;

public abstract class ItemLayoutNomenclatureDialogItemBinding extends ViewDataBinding
{
    @NonNull
    public final TextView textView;
    @Bindable
    public NomenclatureDialogItemViewModel viewModel;
    
    public ItemLayoutNomenclatureDialogItemBinding(final Object bindingComponent, final View view, final TextView textView) {
        // Zero observable slots are reserved, so no observable object is watched by this binding.
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
}
