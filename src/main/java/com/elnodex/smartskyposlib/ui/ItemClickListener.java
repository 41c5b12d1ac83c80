/*
 * Click listener that InputItemAdapter creates for a row's item on each bind. A click passes that
 * item to the InputItemListener.
 */
package com.elnodex.smartskyposlib.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final InputItemAdapter.InputItemListener listener;
    public final InputItemAdapter.InputItem item;

    public ItemClickListener(InputItemAdapter.InputItemListener listener, InputItemAdapter.InputItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemSelected(item);
    }
}
