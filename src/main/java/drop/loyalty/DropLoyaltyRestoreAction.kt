/*
 * Clears applied loyalty from a stored online order, saves and logs the order, then posts a
 * success event and ends loading on the view model.
 */
package drop.loyalty

import app.base.Event
import app.common.log.FileLogger
import app.util.AppSettings

class DropLoyaltyRestoreAction(
    private val viewModel: DropLoyaltyViewModel,
) {

    suspend operator fun invoke() {
        // Throws if no order exists for this id.
        val order = viewModel.orderRepository.getById(viewModel.orderId)!!
        order.document.clearLoyalty()
        viewModel.orderRepository.insert(order)
        val logObject = AppSettings.buildOnlineOrderLog(order, true)
        FileLogger.logOrder(viewModel.logger, logObject, order, true)
        viewModel.result.postValue(Event(true))
        viewModel.loading.set(false)
    }
}
