/*
 * Holds an icon and two text views for one loyalty row, plus a bindable LoyaltyItemViewModel that
 * supplies their content. The views come from the caller.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loyalty2.LoyaltyItemViewModel;

public abstract class LoyaltyItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView loyaltyIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public LoyaltyItemViewModel viewModel;

    public LoyaltyItemBindingBase(Object bindingComponent, View view, ImageView loyaltyIcon,
                                  TextView titleText, TextView subtitleText) {
        // Zero observable local fields are registered for this layout, unlike the bindings here
        // that reserve one or more.
        super(bindingComponent, view, 0);
        this.loyaltyIcon = loyaltyIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
