/*
 * Abstract binding for a KegOpeningItemModel row. It holds four TextViews, the ConstraintLayout
 * passed as rootLayout and a bindable model in summary. The constructor stores each view once and
 * tells ViewDataBinding there are zero observed local fields; only a concrete subclass can create
 * it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talsalin.KegOpeningItemModel;

public abstract class ItemLayoutKegOpeningBinding extends ViewDataBinding {

    public ItemLayoutKegOpeningBinding(
        Object bindingComponent,
        View view,
        TextView labelText,
        ConstraintLayout rootLayout,
        TextView valueText,
        TextView amountText,
        TextView dateText
    ) {
        super(bindingComponent, view, 0);
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @Bindable
    public KegOpeningItemModel summary;
}
