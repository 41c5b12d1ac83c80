/*
 * Abstract binding holder for the give dialog, keeping final references to an action button, two
 * text views and a progress bar. It also holds a bindable OrderViewModel that a subclass assigns
 * through setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.viewmodel2.OrderViewModel;

public abstract class DialogOnlineOrderGiveBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @NonNull
    public final Button actionButton;
    @Bindable
    public OrderViewModel item;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleView;
    public DialogOnlineOrderGiveBinding( Object obj,  View view,  Button button,  TextView textView,  ProgressBar progressBar, TextView textView2) {
        // Reserves one observable slot for the subclass. The constructor order is button, title,
        // progress bar, subtitle.
        super(obj, view, 1);
        this.actionButton = button;
        this.titleView    = textView;
        this.progressBar = progressBar;
        this.subtitleView = textView2;
    }

    public abstract void setItem(@Nullable OrderViewModel orderViewModel);
}
