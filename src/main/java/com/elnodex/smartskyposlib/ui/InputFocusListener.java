/*
 * Focus listener that reports one fixed input item to an InputItemListener.
 */
package com.elnodex.smartskyposlib.ui;

import android.view.View;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final InputItemAdapter.InputItemListener listener;
    public final InputItemAdapter.InputItem item;

    public InputFocusListener(InputItemAdapter.InputItemListener inputItemListener, InputItemAdapter.InputItem inputItem) {
        this.listener = inputItemListener;
        this.item = inputItem;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus reports the item; losing focus does nothing, so moving focus away
        // does not select again.
        if (!hasFocus) return;
        this.listener.onItemSelected(this.item);
    }
}
