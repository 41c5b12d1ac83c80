/*
 * Holds the views of a box row, a title bar over a collapsible list area, together with the
 * BoxItemModel variable that a subclass binds into them. The constructor reserves one observable
 * slot and stores each view passed in. The views are final once set, while mData can be replaced.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.solvanex.box.BoxItemModel;

/**
 * Base binding for a box item screen. The subclass assigns the views and binds mData.
 */
public abstract class ItemLayoutBoxBinding extends ViewDataBinding {
    public @NonNull
    final ConstraintLayout topLayout;
    public @NonNull
    final ConstraintLayout bottomLayout;
    public @NonNull
    final ImageSwitcher imageSwitcher;
    public @NonNull
    final RecyclerView itemsList;
    public @NonNull
    final TextView titleView;
    // variables
    @Bindable
    public BoxItemModel mData;
    /**
     * The parameter order is top layout, bottom layout, image switcher, list, then title, so
     * callers must pass the views in this order.
     */
    public ItemLayoutBoxBinding(Object _bindingComponent, View _root, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageSwitcher imageSwitcher, RecyclerView itemsList, TextView titleView) {
        // 1 reserves one observable-field slot for the subclass.
        super(_bindingComponent, _root, 1);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageSwitcher = imageSwitcher;
        this.itemsList = itemsList;
        this.titleView = titleView;
    }
}
