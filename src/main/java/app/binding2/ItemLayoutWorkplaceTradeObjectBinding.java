/*
 * Abstract data binding base for a workplace trade object list row, exposing the bindable item
 * model that a concrete binding reads when it rebinds.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import workplace.WorkplaceTradeObjectItemModel;

public abstract class ItemLayoutWorkplaceTradeObjectBinding extends ViewDataBinding {

    @Bindable
    public WorkplaceTradeObjectItemModel mViewModel;

    public ItemLayoutWorkplaceTradeObjectBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
