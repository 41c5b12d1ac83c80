package app.base;

import android.view.View;

/**
 * Receives a long click on a row of a bound list, with the row's view and its item.
 */
public interface ItemLongClickCallback {
    void onItemLongClick(View view, ListItem item);
}
