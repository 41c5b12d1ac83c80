/*
 * Binds a terminals screen made of an add button and a RecyclerView. A TerminalsViewModel is
 * attached through setViewModel, which a concrete subclass implements, and one observable local
 * field is reserved for it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.terminals.TerminalsViewModel;

public abstract class TerminalsBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView itemsList;

    @Bindable
    public TerminalsViewModel viewModel;

    public TerminalsBinding(Object bindingComponent, View view,
                            FloatingActionButton addButton, RecyclerView itemsList) {
        super(bindingComponent, view, 1);
        this.addButton = addButton;
        this.itemsList = itemsList;
    }

    /**
     * Because the method is abstract and takes a nullable parameter, every subclass must provide
     * the body and must handle null.
     */
    public abstract void setViewModel(@Nullable TerminalsViewModel viewModel);
}
