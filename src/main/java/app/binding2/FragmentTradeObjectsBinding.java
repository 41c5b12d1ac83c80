/*
 * Declares the shared base for the trade object list binding, holding the four bound views
 * supplied by a concrete subclass and the bindable view model. The constructor hands the views and
 * observed slot count to ViewDataBinding, and inflate lets DataBindingUtil build the binding class
 * generated for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel;

/**
 * Base binding of fragment_trade_objects (the trade object list): the views its layouts share and
 * the bindable view model; FragmentTradeObjectsBindingImpl/3 are the per-layout subclasses.
 */
public abstract class FragmentTradeObjectsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView evneVexList;

    @Bindable
    public SelectEvneVexViewModel evneVex;

    // Three observed slots: the shown list, the full list and the counter state.
    public FragmentTradeObjectsBinding(Object bindingComponent, View root, FloatingActionButton addButton,
            ImageView emptyIcon, SearchView searchView, RecyclerView evneVexList) {
        super(bindingComponent, root, 3);
        this.addButton = addButton;
        this.emptyIcon = emptyIcon;
        this.searchView = searchView;
        this.evneVexList = evneVexList;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views update on
     * the next binding pass rather than at once.
     */
    public abstract void setEvneVex(@Nullable SelectEvneVexViewModel evneVex);

    @NonNull
    public static FragmentTradeObjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trade_objects, root, attachToRoot);
    }
}
