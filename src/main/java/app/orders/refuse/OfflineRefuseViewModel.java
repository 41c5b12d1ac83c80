/*
 * Exposes two observable streams, one for results and one for errors, each carrying values wrapped
 * in Event; the class has no logic of its own.
 */
package app.orders.refuse;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class OfflineRefuseViewModel extends BaseViewModel {

  @NotNull
  public final MutableLiveData<Event<Object>> resultLiveData = new MutableLiveData<>();
  @NotNull
  public final MutableLiveData<Event<Object>> errorLiveData = new MutableLiveData<>();
}
