/*
 * Binds a fixed item position to a click callback, so one callback can serve many views and learn
 * which position was clicked, along with the clicked view.
 */
package app.ui.nomenclature;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback listener;
    public final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
