/*
 * Abstract binding for the displacement documents screen: it keeps the add button, root layout and
 * swipe-refresh view passed in by the subclass constructor, and the bindable refreshState view
 * model whose setter the subclass implements to schedule a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.displacement.DisplacementDocumentsViewModel;

public abstract class FragmentDisplacementDocumentsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    public DisplacementDocumentsViewModel refreshState;

    public FragmentDisplacementDocumentsBinding(View _root,
            ConstraintLayout rootLayout, SwipeRefreshLayout swipeRefresh,
            FloatingActionButton addButton, Object _bindingComponent) {
        // The 2 is the count of observed slots; the subclass uses slot 0 for visibleDocuments and
        // slot 1 for the loading flag.
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setRefreshState(
            @Nullable DisplacementDocumentsViewModel refreshState);

}
