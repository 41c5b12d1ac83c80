/*
 * Holds four observable display strings for the calculate form: amount, currency, title and hint.
 * Each starts empty and is declared non-null.
 */
package app.nomenclature2;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class CalculateFormState extends BaseObservable {
    public @NotNull
    String amountText = "";
    public @NotNull
    String currencyText = "";
    public @NotNull
    String titleText = "";
    public @NotNull
    String hintText = "";
}
