/*
 * ViewModel exposing a single mutable LiveData of Event-wrapped objects, created in the
 * constructor.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class ResultViewModel extends BaseViewModel {
    /**
     * Starts with no value, so observers receive nothing until something sets or posts one.
     */
    @NotNull
    public final MutableLiveData<Event<Object>> results;

    public ResultViewModel() {
        this.results = new MutableLiveData<>();
    }
}
