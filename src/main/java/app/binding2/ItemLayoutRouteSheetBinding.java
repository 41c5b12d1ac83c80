/*
 * Declares the twelve views of one route sheet row and the item the generated subclass binds into
 * them. The subclass fills these fields from its mapped view array in constructor order, then
 * derives every text, colour, visibility and click listener from item. The fields are final, so
 * each binding keeps the same views for its whole life and only item changes between rebinds.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.solvanex.RouteSheetItemModel;

/**
 * Base binding for one route sheet row: its twelve text views and the row's item.
 */
public abstract class ItemLayoutRouteSheetBinding extends ViewDataBinding {

    @NonNull
    public final TextView userNameTextView;
    @NonNull
    public final TextView userNameTitleTextView;
    @NonNull
    public final TextView openDocumentView;
    @NonNull
    public final TextView firstDeliveryTimeView;
    @NonNull
    public final TextView lastDeliveryTimeView;
    @NonNull
    public final TextView priorityView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView numberView;
    @NonNull
    public final TextView statusView;
    /**
     * A TextView used as a button: the subclass sets its label, click listener and visibility from
     * the item's box and sheet status.
     */
    @NonNull
    public final TextView takeOrdersButton;
    @NonNull
    public final TextView boxesView;
    @NonNull
    public final TextView boxesLabelView;

    /**
     * Set through setVariable with id 266, which also marks the binding dirty; writing it directly
     * triggers no rebind.
     */
    @Bindable
    public RouteSheetItemModel item;

    /**
     * The subclass passes mapped slots by position, so two TextView parameters swapped here would
     * bind the wrong views without any error.
     */
    public ItemLayoutRouteSheetBinding(Object _bindingComponent, View _root, TextView userNameTextView,
            TextView userNameTitleTextView, TextView openDocumentView, TextView firstDeliveryTimeView,
            TextView lastDeliveryTimeView, TextView priorityView, TextView dateView, TextView numberView,
            TextView statusView, TextView takeOrdersButton, TextView boxesView, TextView boxesLabelView) {
        // No observable fields are watched for this layout.
        super(_bindingComponent, _root, 0);
        this.userNameTextView = userNameTextView;
        this.userNameTitleTextView = userNameTitleTextView;
        this.openDocumentView = openDocumentView;
        this.firstDeliveryTimeView = firstDeliveryTimeView;
        this.lastDeliveryTimeView = lastDeliveryTimeView;
        this.priorityView = priorityView;
        this.dateView = dateView;
        this.numberView = numberView;
        this.statusView = statusView;
        this.takeOrdersButton = takeOrdersButton;
        this.boxesView = boxesView;
        this.boxesLabelView = boxesLabelView;
    }
}
