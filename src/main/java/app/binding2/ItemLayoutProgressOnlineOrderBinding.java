/*
 * Abstract base that only forwards its binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutProgressOnlineOrderBinding extends ViewDataBinding {
    public ItemLayoutProgressOnlineOrderBinding(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
