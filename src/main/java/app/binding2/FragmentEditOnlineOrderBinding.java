/*
 * Abstract data-binding holder for an order-editing screen built around a sliding-up panel: it
 * exposes final references to the screen's image views, buttons, text views, floating action menu
 * and buttons, list, root ConstraintLayout and SlidingUpPanelLayout, next to a bindable
 * EditOnlineOrderViewModel. A subclass passes every view into the constructor in one fixed order
 * and implements setData to supply the model.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.edit.EditOnlineOrderViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class FragmentEditOnlineOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final Button cancelButton;
    /**
     * Not final and not set by the constructor, so it is null until assigned; setData is the
     * declared way to supply it.
     */
    @Bindable
    public EditOnlineOrderViewModel data;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final FloatingActionsMenu actionsMenu;
    @NonNull
    public final FloatingActionButton cartButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final FloatingActionButton checkoutButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final SlidingUpPanelLayout slidingPanel;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final TextView footerText;
    public static final int NO_ID = 0;

    public abstract void setData(@Nullable EditOnlineOrderViewModel data2);

    /**
     * All 22 views are required and positional, and many arguments share a type (eight TextViews,
     * five ImageViews, two Buttons, three FloatingActionButtons), so swapping two of them still
     * compiles but wires the wrong view to a field.
     */
    public FragmentEditOnlineOrderBinding(Object bindingComponent, View root, ImageView backgroundImage2, Button button2, ImageView iconImage2, TextView titleText2, FloatingActionButton addButton2, Button cancelButton2, TextView summaryText2, TextView priceText2, TextView totalText2, FloatingActionsMenu actionsMenu2, FloatingActionButton cartButton2, RecyclerView recyclerView2, ConstraintLayout rootLayout2, TextView countText2, ImageView closeImage2, FloatingActionButton checkoutButton2, TextView nameText2, TextView dateText2, ImageView arrowImage2, SlidingUpPanelLayout slidingPanel2, ImageView menuImage2, TextView footerText2) {
        // Reserves 3 observable local-field slots in ViewDataBinding for a subclass to register
        // change listeners on.
        super(bindingComponent, root, 3);
        this.backgroundImage = backgroundImage2;
        this.button = button2;
        this.iconImage = iconImage2;
        this.titleText = titleText2;
        this.addButton = addButton2;
        this.cancelButton = cancelButton2;
        this.summaryText = summaryText2;
        this.priceText = priceText2;
        this.totalText = totalText2;
        this.actionsMenu = actionsMenu2;
        this.cartButton = cartButton2;
        this.recyclerView = recyclerView2;
        this.rootLayout = rootLayout2;
        this.countText = countText2;
        this.closeImage = closeImage2;
        this.checkoutButton = checkoutButton2;
        this.nameText = nameText2;
        this.dateText = dateText2;
        this.arrowImage = arrowImage2;
        this.slidingPanel = slidingPanel2;
        this.menuImage = menuImage2;
        this.footerText = footerText2;
    }
}
