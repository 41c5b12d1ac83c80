/*
 * Exposes two mutable LiveData channels, one for results and one for messages, each carrying
 * values wrapped in Event for observers.
 */
package app.ui.openshift;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class OpenShiftViewModel extends BaseViewModel {

    @NotNull
    public final MutableLiveData<Event<Object>> resultLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Event<Object>> messageLiveData = new MutableLiveData<>();

}
