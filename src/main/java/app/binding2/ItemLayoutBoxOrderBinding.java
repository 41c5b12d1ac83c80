/*
 * Holds the bindable BoxOrderItemModel for a box order row and forwards the local observable count
 * to ViewDataBinding; ItemLayoutBoxOrderBindingImpl passes 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.orders.BoxOrderItemModel;

public abstract class ItemLayoutBoxOrderBinding extends ViewDataBinding
{
    @Bindable
    public BoxOrderItemModel viewModel;
    
    public ItemLayoutBoxOrderBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
