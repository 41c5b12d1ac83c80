/*
 * Pairs a payment type name with an optional custom payment type, an optional text input layout
 * and observable text for that input.
 */
package app.payment;

import androidx.databinding.ObservableField;

import com.melrinia.cashdesk.android.core.beans.CustomPaymentType;
import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("WeakerAccess")
public final class CustomPaymentTypeHolder {
    @Nullable
    public final CustomPaymentType paymentType;
    @Nullable
    public final TextInputLayout inputLayout;
    @NotNull
    public final String name;
    /**
     * Created with no value, so text.get() returns null until something sets it.
     */
    @NotNull
    public final ObservableField<String> text = new ObservableField();

    public CustomPaymentTypeHolder(@NotNull String name, @Nullable CustomPaymentType paymentType, @Nullable TextInputLayout inputLayout) {
        this.name = name;
        this.paymentType = paymentType;
        this.inputLayout = inputLayout;
    }
}
