/*
 * Declares the views of one order row in a route sheet and the viewModel the generated subclass
 * binds into them. The constructor registers no observable slots and stores thirteen views in the
 * exact order the subclass passes from its mapped array. The borders are plain Views whose
 * backgrounds carry line drawables, the cell is a ConstraintLayout whose background marks
 * completion, and the status icon is an ImageView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.lorreren.RouteSheetItemModel;

/**
 * Base binding for one order row of a route sheet: address, client, comment, delivery time, title,
 * status icon, paid mark and the cell's borders and background.
 */
public abstract class ItemLayoutRouteSheetOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView addressDivider;
    /**
     * The subclass sets this view's background to the line toward the next position; rightBorder
     * gets the line toward the previous one.
     */
    @NonNull
    public final View leftBorder;
    @NonNull
    public final ConstraintLayout cellBackground;
    @NonNull
    public final TextView clientNameView;
    @NonNull
    public final TextView clientNameIcon;
    @NonNull
    public final TextView commentView;
    @NonNull
    public final TextView commentDivider;
    @NonNull
    public final TextView deliveryTimeView;
    @NonNull
    public final TextView orderTitleView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView paidView;
    @NonNull
    public final View rightBorder;

    /**
     * Only setVariable with id 266 sets this and requests a rebind; a direct write leaves the
     * views unchanged.
     */
    @Bindable
    public RouteSheetItemModel viewModel;

    /**
     * Parameter order must match the index list in the subclass constructor, since all thirteen
     * values come from one untyped array.
     */
    public ItemLayoutRouteSheetOrderBinding(Object _bindingComponent, View _root, TextView addressView,
            TextView addressDivider, View leftBorder, ConstraintLayout cellBackground,
            TextView clientNameView, TextView clientNameIcon, TextView commentView,
            TextView commentDivider, TextView deliveryTimeView, TextView orderTitleView,
            ImageView statusIcon, TextView paidView, View rightBorder) {
        // No observable fields are watched for this layout.
        super(_bindingComponent, _root, 0);
        this.addressView = addressView;
        this.addressDivider = addressDivider;
        this.leftBorder = leftBorder;
        this.cellBackground = cellBackground;
        this.clientNameView = clientNameView;
        this.clientNameIcon = clientNameIcon;
        this.commentView = commentView;
        this.commentDivider = commentDivider;
        this.deliveryTimeView = deliveryTimeView;
        this.orderTitleView = orderTitleView;
        this.statusIcon = statusIcon;
        this.paidView = paidView;
        this.rightBorder = rightBorder;
    }
}
