/*
 * Declares the views and the bindable LoyaltyCardItemModel for a loyalty card row, with a
 * constructor whose argument order differs from ViewDataBinding's.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import textpair.LoyaltyCardItemModel;

public abstract class ItemLayoutClientLoyaltyCardBinding
    extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public LoyaltyCardItemModel viewModel;

    /**
     * The root view goes to super with one local observable slot, while the root field receives
     * the separate ConstraintLayout argument, so the field and getRoot() can refer to different
     * views.
     */
    public ItemLayoutClientLoyaltyCardBinding(View root, TextView titleText, TextView subtitleText, ConstraintLayout constraintLayout, Object bindingComponent) {
        super(bindingComponent, root, 1);

        this.root = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
