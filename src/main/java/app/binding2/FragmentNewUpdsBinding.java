/*
 * Declares the binding for the fragment_new_upds layout. It holds the content ConstraintLayout,
 * the SwipeRefreshLayout and a bindable NewUpdsViewModel that subclasses set through setItem, and
 * it offers a static inflate that goes through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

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
public abstract class FragmentNewUpdsBinding extends ViewDataBinding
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
    
    public FragmentNewUpdsBinding(final Object bindingComponent, final View view, final ConstraintLayout contentLayout, final SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, 2);
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }
    
    /**
     * Implementations store the model and request a rebind. Null is allowed.
     */
    public abstract void setItem(@Nullable final NewUpdsViewModel viewModel);

  @NonNull
  public static FragmentNewUpdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil returns the generated binding for this layout id, and the cast to this type
    // follows from the declared return; attachToRoot decides whether the view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_new_upds, root, attachToRoot);
  }
}
