/*
 * Passes an item picked from the input list to the activity as a currency choice. The item's data
 * must be a Currency, or the cast throws ClassCastException.
 */
package com.elnodex.smartskyposlib.ui;

import com.elnodex.smartskyposlib.Currency;

public final class CurrencySelectListener implements InputItemAdapter.InputItemListener {
    public final SkyPaymentActivityV2 activity;

    public CurrencySelectListener(SkyPaymentActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(InputItemAdapter.InputItem inputItem) {
        Currency data = (Currency) inputItem.data;
        this.activity.selectCurrency(data);
    }
}
