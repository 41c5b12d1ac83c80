/*
 * Abstract binding for a KktOperationItemModel row that holds the bindable viewModel and passes
 * the local field count straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.kkt.operations.KktOperationItemModel;

public abstract class ItemLayoutKktOperationBinding
    extends ViewDataBinding
{

    @Bindable
    public KktOperationItemModel viewModel;

    public ItemLayoutKktOperationBinding(Object bindingComponent, View root, int objects) {
        super(bindingComponent, root, objects);
    }
}
