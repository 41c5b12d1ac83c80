package app.base;

import android.view.View;

/**
 * Receives a click on a row of a bound list, with the row's view and its item.
 */
public interface ItemClickCallback {
    void onItemClick(View view, ListItem item);
}
