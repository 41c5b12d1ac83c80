/*
 * Gives typed access to an inventory screen's views and to the bindable inventory view model. The
 * views are a button, a floating action menu with two action buttons, a list, a progress bar, four
 * text views and a divider. The constructor stores each view once, and setInventory, left
 * abstract, is how the model gets attached.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class InventoryBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @NonNull
    public final Button addButton;
      @NonNull
    public final FloatingActionButton fabAdd;
    @Bindable
    public InventoryViewModel inventory;
    @NonNull
    public final FloatingActionsMenu fabMenu;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FloatingActionButton fabSecondary;
    @NonNull
    public final TextView countView;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View divider;

    public InventoryBinding( Object obj,  View view,  Button button,  FloatingActionButton floatingActionButton,  FloatingActionsMenu floatingActionsMenu,
                             FloatingActionButton floatingActionButton2,  RecyclerView recyclerView,  ConstraintLayout constraintLayout,  ProgressBar progressBar,  TextView textView,  TextView textView2,  TextView textView3,  TextView textView4,  View view2) {
        // Like the dashboard binding, this reports two local observable fields to ViewDataBinding.
        super(obj, view, 2);
        this.addButton        = button;
        this.fabAdd = floatingActionButton;
        this.fabMenu    = floatingActionsMenu;
        this.fabSecondary = floatingActionButton2;
        this.itemsList = recyclerView;
        this.container        = constraintLayout;
        this.progressBar        = progressBar;
        this.titleView = textView;
        this.subtitleView    = textView2;
        this.countView = textView3;
        this.totalView = textView4;
        // The trailing plain View parameter, separate from the root view passed second, is stored
        // as divider.
        this.divider        = view2;
    }

    public abstract void setInventory(@Nullable InventoryViewModel inventoryViewModel);
}
