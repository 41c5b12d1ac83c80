/*
 * Click listener that reports one fixed input item to an InputItemListener on every click.
 * InputFragment attaches it to its input field for the first item.
 */
package com.elnodex.smartskyposlib.ui;

import android.view.View;

public final class InputClickListener implements View.OnClickListener {
    public final InputItemAdapter.InputItemListener listener;
    public final InputItemAdapter.InputItem item;

    public InputClickListener(InputItemAdapter.InputItemListener listener, InputItemAdapter.InputItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemSelected(item);
    }
}
