package app.calretec.callbacks;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment;

/**
 * Интерфейс, который принимает фрагмент номенклатур.
 */
public interface FindAvailableCallable {
    /**
     * Receives the fragment to bind against.
     */
    void bind(CalretecFragment fragment);
}
