/*
 * Exposes two observable event streams, cancelResult and refundResult, each wrapping an Object
 * payload in Event for observers.
 */
package app.lannorix;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class LannoRixViewModel extends BaseViewModel {

    @NotNull
    public final MutableLiveData<Event<Object>> cancelResult = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Event<Object>> refundResult = new MutableLiveData<>();
}
