package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accounting.newupds.NewUpdsViewModel;

/**
 * Base binding for a layout with a swipe refresh container. The superclass is given 2 observable
 * field slots.
 */
public abstract class RefreshLayoutBinding3 extends ViewDataBinding
{
    public static final int LAYOUT_VERSION;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    public NewUpdsViewModel viewModel;
    
    static {
        LAYOUT_VERSION = 0;
    }
    
    public RefreshLayoutBinding3(final Object bindingComponent, final View view, final ConstraintLayout contentLayout, final SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, 2);
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }
    
    /**
     * Implementations store the model and request a rebind. Null is allowed.
     */
    public abstract void setItem(@Nullable final NewUpdsViewModel viewModel);
}
