/*
 * Declares the abstract binding for a mark-code list row, exposing its caption text view and the
 * bindable mItem; it observes no fields, so updates come only from replacing mItem.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.edit.MarkCodeItem;

public abstract class ItemLayoutMarkCodeItemBinding extends ViewDataBinding {


    @NonNull
    public final TextView captionText;





    public ItemLayoutMarkCodeItemBinding(Object _bindingComponent, View _root, TextView captionText) {
        super(_bindingComponent, _root, 0);
        this.captionText = captionText;
    }

    @Bindable
    public MarkCodeItem mItem;


}
