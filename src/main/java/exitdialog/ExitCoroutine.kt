/*
 * Chooses the exit path from ExitViewModel's flags. With an open shift or existing orders, it
 * deletes open receipts for the trade object when a session also exists. It then posts
 * exitLiveData if the shift is open and a register is present; every other case posts
 * closeResultEvent true.
 */
package exitdialog

import app.base.Event

class ExitCoroutine(private val viewModel: ExitViewModel) {
    suspend fun run() {
        if (viewModel.shiftOpened.get() == true || viewModel.hasOrders.get() == true) {
            if (viewModel.hasOrders.get() == true && viewModel.hasSession.get() == true) {
                viewModel.receiptsRepository.receiptDao.deleteOpenByTradeObject(viewModel
                    .userContext.requiredToId())
            }
            if (viewModel.shiftOpened.get() == true && viewModel.hasKkt.get() == true) {
                viewModel.exitLiveData.postValue(Event(Any()))
            } else {
                viewModel.closeResultEvent.postValue(Event(true))
            }
        } else {
            viewModel.closeResultEvent.postValue(Event(true))
        }
    }
}
