/*
 * Holds a live-data stream of one-shot Boolean events, exposed again under a second, raw-typed
 * field.
 */
package app.selriria;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class ExposedStatusViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Event<Boolean>> statusLiveData = new MutableLiveData<>();

    /**
     * Points to the same object as statusLiveData, so a value set through either field is seen by
     * observers of both.
     */
    @NotNull
    public final MutableLiveData exposedStatus = statusLiveData;
}
