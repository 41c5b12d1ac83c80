package app.calretec.callbacks;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment;

/**
 * Implemented by the fragment component; injects a CalretecFragment (CalretecHiltFragment calls it
 * once, on attach).
 */
public interface CalretecFragmentBinder {
    void bind(CalretecFragment fragment);
}
