/*
 * Declares the binding for an order box item layout, which holds one ImageView and a bindable
 * OrderBoxItemModel. The constructor stores the image view and tells ViewDataBinding that no local
 * fields are observed.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.solvanex.box.OrderBoxItemModel;

public abstract class ItemLayoutOrderBoxBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbView;

    /**
     * A public bindable variable that subclasses read when they push the model into thumbView.
     */
    @Bindable
    public OrderBoxItemModel thumbState;

    public ItemLayoutOrderBoxBinding(Object _bindingComponent, View _root, ImageView thumbView) {
        super(_bindingComponent, _root, 0);
        this.thumbView = thumbView;
    }

}
