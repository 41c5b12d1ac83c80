/*
 * Declares the abstract binding for a pull-to-refresh list screen: it keeps the root and
 * swipe-refresh views and a bindable ListPririFenViewModel, which
 * FragmentListBeerOpeningBindingImpl stores through setPageState and reads on each binding pass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pririfen.ListPririFenViewModel;

public abstract class FragmentListBeerOpeningBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    public ListPririFenViewModel pageState;

    public FragmentListBeerOpeningBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, SwipeRefreshLayout swipeRefresh) {
        // 2 is the count of observables the subclass tracks: the visible-items LiveData in slot 0
        // and the loading flag in slot 1.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setPageState(@Nullable ListPririFenViewModel pageState);

}
