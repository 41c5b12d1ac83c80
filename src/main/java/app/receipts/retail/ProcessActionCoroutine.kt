/*
 * Checks an order action on the retail receipts screen through ordered gates before acting. A
 * disallowed alcohol sale goes to an interdiction dialog, and a receipt failing alcohol-mark
 * validation gets an error snackbar. Otherwise an alcohol payment goes to the passport check
 * dialog, and anything else opens the receipt with the action. The first two gates return early,
 * so later steps run only when earlier ones pass.
 */
package app.receipts.retail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.core.beans.OrderAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun processActionCoroutine(
    fragment: ReceiptsRetailFragment,
    action: OrderAction,
    fromMenu: Boolean,
) {
    val receiptEventValue = fragment.receiptsRetailViewModel.sessionStatus.value
    val receiptEntity = receiptEventValue?.receipt
    val isMissingPassport: Boolean?
    if (!fragment.viewModel.goodsRepository.isAlcoholSaleAllowed()
        && fragment.isAlcoholPayment()) {
        fragment.findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_receiptsRetailFragment_to_interdictionOfAlcComDialog)
        )
        return
    }
    // With no receipt this stays null, which is not true, so validation is skipped and the flow
    // continues.
    isMissingPassport = receiptEntity?.let { receipt ->
        withContext(Dispatchers.IO, ValidateAlcoholMarksContinuation(fragment.viewModel, receipt))
    }
    if (isMissingPassport == true) {
        fragment.activity?.showErrorSnackbar(fragment.context?.getString(R.string.receipts_not_all_scanned))
        return
    }
    if (fragment.isAlcoholPayment()) {
        fragment.findNavController().navigate(
            ActionReceiptsRetailToCheckPassportDialog()
        )
    } else if (receiptEventValue != null) {
        val receipt = receiptEventValue.receipt
        if (receipt != null) {
            fragment.openReceipt(receipt.id, action, fromMenu)
        }
    }
}
