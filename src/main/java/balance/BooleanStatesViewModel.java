/*
 * Holds two LiveData streams of Event-wrapped booleans, one for an enabled flag and one for a
 * visible flag, for observers.
 */
package balance;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class BooleanStatesViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Event<Boolean>> enabledLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<Event<Boolean>> visibleLiveData = new MutableLiveData();
}
