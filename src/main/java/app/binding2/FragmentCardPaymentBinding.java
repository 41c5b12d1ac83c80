/*
 * Holds final references to the card payment layout's views, each assigned once in the
 * constructor, and a bindable view model field whose setter is left abstract for a concrete
 * binding to supply.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cardpayment.CardPaymentViewModel;

/**
 * Base binding for the card payment screen (fragment_card_payment): the terminal, card and result
 * images, the status texts and the confirm / retry / protocol / header buttons.
 */
public abstract class FragmentCardPaymentBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ProgressBar confirmProgress;
    @NonNull
    public final TextView onlineOrderText;
    @NonNull
    public final ImageView protocolImage;
    @NonNull
    public final ImageView successImageView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView terminalImage;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button protocolButton;
    @NonNull
    public final Button headerButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView captionText;
    @Bindable
    public CardPaymentViewModel mViewModel;

    // Two observable slots: the error-message LiveData (0) and the screen state (1).
    public FragmentCardPaymentBinding(Object bindingComponent, View root, Button confirmButton, ProgressBar confirmProgress,
            TextView onlineOrderText, ImageView protocolImage, ImageView successImageView, ImageView iconImage,
            ImageView terminalImage, ImageView cardImage, TextView infoText, ImageView headerImage, Button retryButton,
            ProgressBar loadingProgress, TextView messageText, Button protocolButton, Button headerButton,
            TextView hintText, TextView detailsText, TextView captionText) {
        // Java requires the superclass call first, before any final view field is assigned; any
        // registration index a subclass uses must stay below this count of 2.
        super(bindingComponent, root, 2);
        // Each view is stored as passed, with no null check here, so the @NonNull promise rests on
        // the caller that maps the layout's views.
        this.confirmButton = confirmButton;
        this.confirmProgress = confirmProgress;
        this.onlineOrderText = onlineOrderText;
        this.protocolImage = protocolImage;
        this.successImageView = successImageView;
        this.iconImage = iconImage;
        this.terminalImage = terminalImage;
        this.cardImage = cardImage;
        this.infoText = infoText;
        this.headerImage = headerImage;
        this.retryButton = retryButton;
        this.loadingProgress = loadingProgress;
        this.messageText = messageText;
        this.protocolButton = protocolButton;
        this.headerButton = headerButton;
        this.hintText = hintText;
        this.detailsText = detailsText;
        this.captionText = captionText;
    }

    /**
     * Accepts null; being abstract, the concrete binding decides how mViewModel is stored and what
     * rebind follows.
     */
    public abstract void setViewModel(@Nullable CardPaymentViewModel viewModel);
}
