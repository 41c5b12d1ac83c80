/*
 * Recomputes the remainder in the amounts view model each time the cash input text changes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView;

public final class EvriTorCashInputListener implements CashInputView.CashInputListener {
    public final EvriTorFragment fragment;

    public EvriTorCashInputListener(EvriTorFragment evriTorFragment) {
        this.fragment = evriTorFragment;
    }

    @Override // com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView.CashInputListener
    public void onTextChanged() {
        int i = EvriTorFragment.DEFAULT_VALUE;
        // Called on every text change, so the remainder follows each keystroke, not only the final
        // value.
        this.fragment.getAmountsViewModel().updateRemainder();
    }
}
