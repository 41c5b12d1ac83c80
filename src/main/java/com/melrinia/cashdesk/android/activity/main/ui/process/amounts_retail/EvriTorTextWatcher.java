/*
 * Copies the text of the other-comment field into the payment amounts state after each edit and
 * notifies that state's observers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

import app.payment.retail.PaymentAmountsModel;

public final class EvriTorTextWatcher implements TextWatcher {
    /**
     * The fragment's amounts view model is looked up on every edit, not cached, so each edit uses
     * the view model's current state.
     */
    public final EvriTorFragment fragment;

    public EvriTorTextWatcher(EvriTorFragment evriTorFragment) {
        this.fragment = evriTorFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        int i = EvriTorFragment.DEFAULT_VALUE;
        PaymentAmountsModel paymentAmountsModel = this.fragment.getAmountsViewModel().getViewState();
        // String.valueOf turns the Editable into its text; a null Editable is stored as the text
        // "null".
        paymentAmountsModel.setOtherComment(String.valueOf(editable));
        // Notifies property id 15 only after the new comment is set, so observers read the updated
        // value.
        paymentAmountsModel.notifyPropertyChanged(15);
    }
}
