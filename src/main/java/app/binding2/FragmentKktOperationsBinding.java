/*
 * Abstract binding for the KKT operations list, exposing its RecyclerView and the bindable
 * mListState view model.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.kkt.operations.KktOperationsViewModel;

public abstract class FragmentKktOperationsBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public KktOperationsViewModel mListState;

    static {
        NONE = 0;
    }

    public FragmentKktOperationsBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        // Three observable slots, which FragmentKktOperationsBindingImpl uses for operationsByDay,
        // isEmpty and loading.
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
    }
}
