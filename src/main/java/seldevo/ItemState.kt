/*
 * View model that reads an item's ids from saved state and prepares the text of a confirmation
 * dialog. The dialog starts with the return-delivery wording, and init switches it to refund
 * wording when an orderPaymentId is present. It also holds refund, navigation and close event
 * streams.
 */
package seldevo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ItemState @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
    onlineOrdersRepository: OnlineOrdersRepository,
) : BaseViewModel() {

    /**
     * Throws NullPointerException when the saved state has no "id" entry, so the screen must be
     * opened with one.
     */
    val iikoId: Long = state.get<Long>("id")!!
    /**
     * Stored as a String and parsed: a missing entry gives null, and a value such as "42" gives
     * 42L.
     */
    val orderPaymentId = state.get<String>("orderPaymentId")?.toLong()

    val refundDialog = SeldeVoModel().apply {
        title = context.getString(R.string.return_delivery_dialog_title)
        message = context.getString(R.string.return_delivery_dialog_subtitle)
        buttonText = context.getString(R.string.accept)
    }

    private val refundEvents = MutableLiveData<Event<Any>>()
    val refundEventsLiveData = refundEvents
    private val navigationEvents = MutableLiveData<Event<Long>>()
    val navigationEventsLiveData = navigationEvents
    private val closeEvents = MutableLiveData<Event<Any>>()
    val closeEventsLiveData = closeEvents

    init {
        // Example: with orderPaymentId "7", the title, message and button all become refund texts.
        // With no entry, the return-delivery texts set above stay.
        if (orderPaymentId != null) {
            with(refundDialog) {
                title = context.getString(R.string.refund_question_title)
                message = context.getString(R.string.refund_question)
                buttonText = context.getString(R.string.refund)
            }
        }
    }
}
