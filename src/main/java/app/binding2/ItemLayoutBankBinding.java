/*
 * Holds a row's CheckBox and the ZeroCountProvider bound as selection. The base reserves one
 * observed slot for the implementation to watch.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.terminals.ZeroCountProvider;

public abstract class ItemLayoutBankBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    public ZeroCountProvider selection;

    public ItemLayoutBankBinding(Object _bindingComponent, View _root,
            CheckBox checkBox) {
        super(_bindingComponent, _root, 1);
        this.checkBox = checkBox;
    }
}
