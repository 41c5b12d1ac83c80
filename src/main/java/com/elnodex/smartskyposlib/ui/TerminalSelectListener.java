/*
 * Passes an item picked from the input list to the activity as a terminal choice. The item's data
 * must be a Terminal, or the cast throws ClassCastException.
 */
package com.elnodex.smartskyposlib.ui;

import com.elnodex.smartskyposlib.Terminal;

public final class TerminalSelectListener implements InputItemAdapter.InputItemListener {
    public final SkyPaymentActivityV2 activity;

    public TerminalSelectListener(SkyPaymentActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(InputItemAdapter.InputItem inputItem) {
        Terminal data = (Terminal) inputItem.data;
        this.activity.selectTerminal(data);
    }
}
