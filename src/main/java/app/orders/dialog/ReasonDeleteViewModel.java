/*
 * Holds three LiveData fields: an Integer counter, and result and error events wrapped in Event.
 * The class declares no methods, so callers post to and observe these fields directly.
 */
package app.orders.dialog;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class ReasonDeleteViewModel  extends BaseViewModel {

    @NotNull
    public final MutableLiveData<Integer> counter = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Event<Object>> resultEvent = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Event<Object>> errorEvent = new MutableLiveData<>();
}
