/*
 * View model exposing one observable stream of wrapped error events, starting with no value.
 */
package app.ui.cancelledorder;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class OfflineCancelledOrderErrorViewModel extends BaseViewModel {

  @NotNull
  public final MutableLiveData<Event<Object>> errorLiveData = new MutableLiveData<>();

}
