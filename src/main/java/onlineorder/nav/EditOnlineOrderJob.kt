/*
 * Routes the start of an online order edit. isPaidByCard is checked first: a card-paid order posts
 * an error message and nothing is saved or navigated. Otherwise, an order with applied loyalty
 * opens the drop-loyalty dialog without saving. An order without loyalty is saved and the edit
 * screen opens with the customer phone, name and order id. A null view skips navigation, but the
 * save still happens.
 */
package onlineorder.nav

import android.view.View
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import app.base.Event

/**
 * Job to start editing online order.
 *
 * @param viewModel parent view model
 * @param orderContainer online order container
 */
internal suspend fun editOnlineOrderJob(
    viewModel: OnlineOrderViewModel,
    orderContainer: OnlineOrderContainer,
    view: View?,
    customerPhone: String?,
    customerName: String?,
) {
    val onlineOrderId = orderContainer.onlineOrder.id
    val cardPaid = viewModel.receiptsRepository.isPaidByCard(
        onlineOrderId
    )
    if (!cardPaid) {
        // Loyalty must be dropped in the dialog before the edit screen is reached, so no save
        // happens on this branch.
        if (orderContainer.appliedLoyalty != null) {
            view?.findNavController()?.navigate(
                ActionOnlineOrderFragmentToDropLoyaltyDialog(onlineOrderId)
            )
        } else {
            // The save happens before navigation, so the edit screen sees the stored state.
            viewModel.onlineOrdersRepository.saveOrder(orderContainer)
            view?.findNavController()?.navigate(
                ActionOnlineOrderFragmentToEditOnlineOrderFragment(
                    customerPhone,
                    customerName,
                    onlineOrderId
                )
            )
        }
    } else {
        // The message text comes from the view model's context.
        viewModel.errorMessage.postValue(
            Event(
                viewModel.context.getString(
                    R.string.order_already_card_paid
                )
            )
        )
    }
}
