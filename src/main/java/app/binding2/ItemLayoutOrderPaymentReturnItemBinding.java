/*
 * Declares the binding for a payment return row, which has four TextViews and a bindable
 * ItemViewModel. The constructor forwards the component and root with zero observed fields and
 * stores each view in its own final field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import payment.ItemViewModel;

public abstract class ItemLayoutOrderPaymentReturnItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    public ItemViewModel viewModel;

    /**
     * The views are stored in argument order: caption, subtitle, title, value. The Kotlin
     * implementation passes mapped indexes 4, 3, 1 and 2 in that order, so reordering either side
     * swaps the views.
     */
    public ItemLayoutOrderPaymentReturnItemBinding(Object _bindingComponent, View _root, TextView captionText, TextView subtitleText, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, 0);
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
