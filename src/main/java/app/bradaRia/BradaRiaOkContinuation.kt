/*
 * Confirms an online order. It loads the order, takes its JSON, removes matching service items,
 * recalculates the total, saves the order and posts the JSON as an event.
 */
package app.bradaRia

import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.toJson
import java.util.regex.Pattern
import kotlinx.coroutines.launch

fun BradaRiaViewModel.ok() {
    viewModelScope.launch {
        val container = repository.loadOrderById(orderId)
        val containerJson = container.toJson()
        // Drops service items whose description mentions delivery
        container.onlineOrderItems = container.onlineOrderItems
            .filter {
                // UNICODE_CASE is needed together with CASE_INSENSITIVE so that Cyrillic letters
                // match in any case.
                val words = Pattern.compile(
                    "доставка",

                    Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
                )
                // A non-service item always stays, and a service item stays only when the pattern
                // is absent from its description.
                val subjectValid = it.paymentSubject != PaymentSubject.SERVICE
                        || !words.matcher(it.description).find()

                subjectValid
            }
            .toMutableList()
        // This runs after filtering so that the saved total covers only the items that remain.
        container.updateOrderTotalAmount()

        repository.saveOrder(container, true)

        // The string was taken before filtering, so it shows the order as it was loaded.
        resultData.postValue(Event(containerJson!!))
    }
}
