/*
 * Exposes two final LiveData streams, successEvents and errorEvents, each carrying values wrapped
 * in Event, for the dialog to observe.
 */
package app.confirm.online;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class ConfirmOnlineOrderViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Event<Object>> successEvents = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Event<Object>> errorEvents = new MutableLiveData<>();
}
