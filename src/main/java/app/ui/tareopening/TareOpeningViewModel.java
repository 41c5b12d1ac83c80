/*
 * Holds three MutableLiveData streams of Event values, all created empty in the constructor; the
 * application context parameter is not stored.
 */
package app.ui.tareopening;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class TareOpeningViewModel extends BaseViewModel {

    /**
     * Observers receive nothing until a value is set or posted, since a new MutableLiveData starts
     * without a value.
     */
    @NotNull
    public final MutableLiveData<Event<Object>> firstResult;
    @NotNull
    public final MutableLiveData<Event<Object>> secondResult;
    @NotNull
    public final MutableLiveData<Event<Object>> thirdResult;

    public TareOpeningViewModel(@NotNull Context applicationContext) {
        this.firstResult = new MutableLiveData<>();
        this.secondResult = new MutableLiveData<>();
        this.thirdResult = new MutableLiveData<>();
    }
}
