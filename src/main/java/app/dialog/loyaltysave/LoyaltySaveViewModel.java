/*
 * Exposes two LiveData streams of Event-wrapped values, one for results and one for errors, for
 * observers of this view model.
 */
package app.dialog.loyaltysave;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class LoyaltySaveViewModel extends BaseViewModel {

    @NotNull
    public final MutableLiveData<Event<Object>> resultEvent = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Event<Object>> errorEvent = new MutableLiveData<>();
}
