/*
 * Holds bindable state for data binding. setLoading and setEditable store the value first and then
 * notify with a fixed property id, so bound views read the new value. title and visibility are
 * plain fields, and writing them sends no notification.
 */
package app.calretec.callbacks;

import android.view.View;

import androidx.databinding.BaseObservable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Наблюдаемое состояние для привязки данных.
 */
public final class FindAvailableFlowCallable extends BaseObservable {

    public final void setLoading(boolean value) {
        this.loading.set(value);
        notifyPropertyChanged(281);
    }

    @NotNull
    public final AtomicBoolean loading = new AtomicBoolean(false);

    @NotNull
    public String title = "";

    public int visibility = View.GONE;

    public boolean editable;

    public final void setEditable(boolean value) {
        this.editable = value;
        notifyPropertyChanged(398);
    }
}
