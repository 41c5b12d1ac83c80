/*
 * Gates navigation to the loyalty screen for the current online order. It posts an error event and
 * stops if the network is down or the order was already paid by card; otherwise it navigates and
 * passes the order id.
 */
package onlineorder.nav

import android.view.View
import androidx.navigation.findNavController
import app.base.Event
import app.util.AppSettings.isNetworkAvailable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel

suspend fun OnlineOrderViewModel.loyaltyCheckCoroutine(view: View) {
    // This check comes first, so no repository lookup runs while offline.
    if (!isNetworkAvailable(context)) {
        errorMessage.postValue(Event(context.getString(R.string.network_connection_error)))
        return
    }

    // An order already paid by card can't go to loyalty.
    if (receiptsRepository.isPaidByCard(orderLiveData.value!!.onlineOrder.id)
    ) {
        errorMessage.postValue(Event(context.getString(R.string.order_already_card_paid)))
        return
    }

    // Expects orderLiveData to already hold a loaded order, because the !! throws otherwise.
    view.findNavController().navigate(
        ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment(
            orderLiveData.value!!.onlineOrder.id
        )
    )
}
