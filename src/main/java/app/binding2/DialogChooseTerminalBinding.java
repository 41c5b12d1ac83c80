/*
 * Abstract binding for a terminal-choice dialog exposing an empty-state TextView and a
 * RecyclerView, with a ChooseTerminalListDialogViewModel as its bindable variable. A subclass
 * implements setViewModel and the binding itself.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel;

public abstract class DialogChooseTerminalBinding extends ViewDataBinding
{
    public static final int bindingVersion;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView itemList;
    @Bindable
    public ChooseTerminalListDialogViewModel viewModel;
    
    static
    {
        bindingVersion = 0;
    }
    
    public DialogChooseTerminalBinding(final Object dataBindingComponent, final View root, final TextView emptyText, final RecyclerView itemList)
    {
        // Reserves one local observable slot in ViewDataBinding for the subclass to register an
        // observable.
        super(dataBindingComponent, root, 1);
        this.emptyText = emptyText;
        this.itemList = itemList;
    }
    
    public abstract void setViewModel(@Nullable ChooseTerminalListDialogViewModel viewModel);
}
