/*
 * Declares the binding for a boolean parameter row: a bindable BaseParamItem with no view fields
 * of its own. The caller chooses how many local fields are observed.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.params.BaseParamItem;

public abstract class ItemLayoutParamBooleanBinding
    extends ViewDataBinding
{

    @Bindable
    public BaseParamItem viewModel;

    public ItemLayoutParamBooleanBinding(Object bindingComponent, View root, int objects) {
        super(bindingComponent, root, objects);
    }
}
