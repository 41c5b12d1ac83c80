/*
 * View model with two MutableLiveData streams of Event-wrapped untyped payloads; both start with
 * no value, and the class defines no methods of its own that set them.
 */
package melvitor;

import androidx.lifecycle.MutableLiveData;

import app.base.Event;

import org.jetbrains.annotations.NotNull;

import app.base.BaseViewModel;

public final class MelviTorViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Event<Object>> primaryEvents;
    @NotNull
    public final MutableLiveData<Event<Object>> secondaryEvents;

    public MelviTorViewModel() {
        super();
        this.primaryEvents = new MutableLiveData<>();
        this.secondaryEvents = new MutableLiveData<>();
    }
}
