/*
 * Declares the views of a nomenclature action-group row (a label and an icon) plus the bindable
 * viewState model. It holds no binding logic itself.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calretec.callbacks.NomenclatureItemViewModel;

public abstract class ItemLayoutNomenclatureActionGroupItemBinding extends ViewDataBinding {

    public ItemLayoutNomenclatureActionGroupItemBinding(
        View view,
        ImageView iconView,
        TextView labelText,
        Object bindingComponent
    ) {
        // The constructor takes the binding component last but passes it first to ViewDataBinding,
        // together with one observable slot.
        super(bindingComponent, view, 1);
        this.labelText = labelText;
        this.iconView = iconView;
    }

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconView;

    @Bindable
    public NomenclatureItemViewModel viewState;
}
