/*
 * Holds the views and the bindable state for the inventory list screen, and leaves the binding
 * logic to a subclass such as FragmentInventoriesBindingImpl. inflate builds the
 * fragment_inventories layout through DataBindingUtil, which creates the binding for that layout
 * and fills the four final view fields through this constructor. Callers then pass in the view
 * model with setState, and the subclass uses it to schedule a rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inventories.InventoriesViewModel;
import com.melrinia.cashdesk.android.activity.R;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentInventoriesBinding extends ViewDataBinding {

  /**
   * Null until setState runs, and the subclass reads it on every binding pass.
   */
  @Bindable
  public InventoriesViewModel state;

  @NonNull
  public final FloatingActionButton addButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentInventoriesBinding(Object bindingComponent, View root,
      FloatingActionButton addButton,
      ConstraintLayout contentLayout,
      ProgressBar progressBar,
      SwipeRefreshLayout refreshLayout) {
    // Three local field slots are reserved, ids 0 to 2, for observable fields of the state.
    super(bindingComponent, root, 3);
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setState(@Nullable InventoriesViewModel state);

  @NonNull
  public static FragmentInventoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it, as with LayoutInflater.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_inventories, root, attachToRoot);
  }
}
