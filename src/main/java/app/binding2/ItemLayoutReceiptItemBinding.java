/*
 * Abstract data-binding holder for the receipt item layout. It holds an icon, the root container,
 * title, subtitle, amount and status text views, and a bindable mCardInfo model read by the
 * implementation. The superclass gets a local field count of 0, so nothing inside the model is
 * observed, and the constructor sets each view reference once.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.receipts.ReceiptItemModel;

public abstract class ItemLayoutReceiptItemBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;





    public ItemLayoutReceiptItemBinding(Object _bindingComponent, View _root, ImageView iconImage,
        ConstraintLayout container, TextView titleText, TextView subtitleText, TextView amountText,
        TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    @Bindable
    public ReceiptItemModel mCardInfo;


}
