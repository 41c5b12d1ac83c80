/*
 * Keeps the state of an email form tied to ElnoNexInfo requisites, along with LiveData events for
 * loading and messages. The requisites are set once during construction and never reassigned.
 */
package app.elnonex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel.ElnoNexInfo
import com.melrinia.cashdesk.android.core.gson

class ElnoNexViewModel(
    savedState: SavedStateHandle
) : BaseViewModel() {

    val requisites: ElnoNexInfo
    val form = EmailEditState()
    val loadingState = MutableLiveData<Event<Boolean>>()
    val messageEvent = MutableLiveData<Event<String>>()

    /**
     * Reads the requisites JSON saved under "elnoNex" and prefills the email field from
     * it.
     */
    init {
        val payload: String? = savedState["elnoNex"]
        requisites = gson.fromJson(payload, ElnoNexInfo::class.java)
        // Runs after parsing, so the form starts with the email taken from the requisites.
        form.text = requisites.email
    }
}
