/*
 * View model whose only state is a MutableLiveData carrying Event-wrapped results for observers.
 */
package app.ui.offlinerefused;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.Event;

import org.jetbrains.annotations.NotNull;

public final class OfflineRefusedViewModel extends BaseViewModel {
   @NotNull
   public final MutableLiveData<Event<Object>> refusedOrderResult = new MutableLiveData<>();
}
