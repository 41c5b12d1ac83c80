/*
 * Holds the card payment form's amount, comment and pay-label texts as observable fields. All
 * three start non-empty or empty defaults, and only payLabel may be null.
 */
package app.cardpayment;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentFormState extends BaseObservable {

    public @NotNull String amountText = "0,00 \u20bd";
    public @NotNull String commentText = "";
    public @Nullable
    String payLabel = "Оплатить";

}
