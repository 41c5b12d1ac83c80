/*
 * Declares the binding for a related-good row: a cover image view and five text views, fixed at
 * construction, plus a bindable RelatedGoodItemModel. It reserves one observable local field,
 * which the concrete subclass uses to watch the model for property changes.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.nomenclature.related.RelatedGoodItemModel;

public abstract class ItemLayoutRelatedGoodBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView coverView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView countView;

    @Bindable
    public RelatedGoodItemModel detailState;

    public ItemLayoutRelatedGoodBinding(Object _bindingComponent, View _root,
            SimpleDraweeView coverView, TextView nameView, TextView priceView, TextView dateView,
            TextView statusView, TextView countView) {
        // The 1 is the number of local observable slots. Slot 0 is where the subclass registers
        // the model in setVariable.
        super(_bindingComponent, _root, 1);
        this.coverView = coverView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.countView = countView;
    }

}
