/*
 * Holds the single message TextView of an add-box item and the AddBoxItemViewModel bound to it.
 * One observed slot is reserved for the model's input state.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import inputmodel.AddBoxItemViewModel;

public abstract class ItemLayoutAddBoxItemBinding extends ViewDataBinding {
    @Bindable
    public AddBoxItemViewModel viewModel;
    @NonNull
    public final TextView messageView;

    public ItemLayoutAddBoxItemBinding(Object _bindingComponent, View _root, TextView messageView) {
        super(_bindingComponent, _root, 1);
        this.messageView = messageView;
    }
}
