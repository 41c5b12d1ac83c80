/*
 * Holds the state for taking an online order: a bindable form state and a LiveData of one-shot
 * Boolean events, together with the context and repositories that take() uses.
 */
package app.jalreRa

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.context.UserContext

class JalreRaOnlineOrderViewModel(
    val context: Context,
    state: SavedStateHandle,
    val userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository,
) : ViewModel() {

  val orderState = JalreRaState()
  /**
   * take() posts Event(true) here only after the order lock succeeds.
   */
  val jalreRaResult = MutableLiveData<Event<Boolean>>()
  /**
   * Same object as jalreRaResult, so observers of either see the same posts.
   */
  val jalreRaEvent = jalreRaResult
}
