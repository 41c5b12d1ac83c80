/*
 * Abstract binding for a RemovedItemModel row: it keeps the row's title and subtitle TextViews,
 * plus the bindable model in mData, for the implementation subclass to fill from that model.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.receipts.remove.RemovedItemModel;

public abstract class ItemLayoutItemForRemoveBinding extends ViewDataBinding {
    public @NonNull
    final TextView titleView;
    public @NonNull
    final TextView subtitleView;
    // variables
    @Bindable
    public RemovedItemModel mData;
    public ItemLayoutItemForRemoveBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
