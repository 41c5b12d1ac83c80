/*
 * Pushes each finished edit of the payment amount field into the payment view model's amounts
 * state. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.payment.amounts;

import android.text.Editable;
import android.text.TextWatcher;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment;

import org.jetbrains.annotations.Nullable;

/**
 * Слушатель текстовых изменений источника суммы оплаты
 */
public final class AmountTextWatcher implements TextWatcher {

    public final PaymentAmountsFragment fragment;

    public AmountTextWatcher(PaymentAmountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        // Обновить сумму
        PaymentAmountsState amountsState = fragment.getPaymentViewModel().getAmountsState();
        // String.valueOf turns a null Editable into the string "null" rather than throwing.
        amountsState.setAdditionalInfo(String.valueOf(s));
        // Notifies observers registered for field id 15, after the new value is already set.
        amountsState.notifyPropertyChanged(15);
    }
}
