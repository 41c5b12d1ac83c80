/*
 * Abstract data-binding holder for the loyalty screen of an online order. The constructor stores
 * eight views handed in by an implementing subclass and reserves one observable slot. The subclass
 * fills those views from the bindable viewModel field, which callers change through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.loyalty2.LoyaltyOnlineOrderViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the loyalty screen of an online order: the cards list and button, the discount
 * texts, the save button and the discount input.
 */
public abstract class LoyaltyOnlineOrderBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button cardsButton;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final ImageView cardsIcon;
    @NonNull
    public final TextView cardsText;
    @NonNull
    public final RecyclerView cards;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextInputLayout discountLayout;

    /**
     * The base class never reads this field; filling the views from it is left to the subclass.
     */
    @Bindable
    public LoyaltyOnlineOrderViewModel viewModel;

    public LoyaltyOnlineOrderBaseBinding(Object _bindingComponent, View _root, Button cardsButton,
            TextView discountLabel, TextView discountText, ImageView cardsIcon, TextView cardsText,
            RecyclerView cards, Button saveButton, TextInputLayout discountLayout) {
        // One observable slot: the view model's applied loyalty.
        super(_bindingComponent, _root, 1);
        // The views are final and are passed as arguments, so the subclass must have them mapped
        // before calling this constructor.
        this.cardsButton = cardsButton;
        this.discountLabel = discountLabel;
        this.discountText = discountText;
        this.cardsIcon = cardsIcon;
        this.cardsText = cardsText;
        this.cards = cards;
        this.saveButton = saveButton;
        this.discountLayout = discountLayout;
    }

    /**
     * Accepts null, as the annotation declares; the implementing subclass decides how the views
     * react and when to rebind.
     */
    public abstract void setViewModel(@Nullable LoyaltyOnlineOrderViewModel viewModel);
}
