/*
 * Declares the retail online-orders binding: an empty-state container, the order list and its
 * swipe-to-refresh wrapper, plus the bindable view model that setState stores. The super call
 * reserves two observable slots, which the implementation uses for the order list and the loading
 * flag.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.onlineorders2.OnlineOrdersRetailViewModel;

public abstract class FragmentOnlineOrdersRetailBinding extends ViewDataBinding {
  public static final int EMPTY_ID = 0;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Read by executeBindings on each pass; write it through setState so a rebind is scheduled.
   */
  @Bindable
  public OnlineOrdersRetailViewModel state;

  public FragmentOnlineOrdersRetailBinding(Object _bindingComponent, View _root,
      LinearLayout container, RecyclerView list, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 2);
    this.container = container;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setState(@Nullable OnlineOrdersRetailViewModel state);
}
