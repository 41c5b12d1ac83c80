/*
 * Declares the abstract binding for an unassigned-orders list screen. It holds the item list, its
 * swipe-refresh container and the empty-state text passed in by a subclass, plus a bindable
 * UnassignedOrdersViewModel field and the abstract setViewModel a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hilt.fragment3.UnassignedOrdersViewModel;

public abstract class FragmentUnassignedOrdersBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public UnassignedOrdersViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentUnassignedOrdersBinding(Object _bindingComponent, View _root,
      RecyclerView itemList, SwipeRefreshLayout refreshLayout, TextView emptyText) {
    // Passes 2 as the number of observable slots a subclass can register for change tracking.
    super(_bindingComponent, _root, 2);
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable UnassignedOrdersViewModel viewModel);
}
