/*
 * Declares the views of a check row (title and message text, a progress bar and a status icon),
 * passed in through the constructor, plus a bindable EvdaVikItemViewModel state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.check.viewmodel.EvdaVikItemViewModel;

public abstract class ItemOismCheckBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView statusIcon;





    public ItemOismCheckBinding(Object _bindingComponent, View _root, TextView titleText,
        TextView messageText, ProgressBar progressBar, ImageView statusIcon) {
        // The final argument reserves one observable local field slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
    }

    @Bindable
    public EvdaVikItemViewModel mState;


}
