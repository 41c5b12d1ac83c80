/*
 * Observable holder whose one field is display text that starts as a formatted zero amount.
 */
package app.zalbera.payment;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ObservableAmount extends BaseObservable {
    @NotNull
    public String amountText = "0,00 \u20bd";
}
