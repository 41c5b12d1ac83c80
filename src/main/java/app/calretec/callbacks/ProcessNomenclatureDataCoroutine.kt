/*
 * Applies one nomenclature entry to the calretec view model. When navigateToReceipts is off, it
 * only records the entry in the selection. When it is on, it first runs the entry through the
 * repository's processNomenclature against the current receipt container, then merges the result
 * into the selection. In either case it finally posts an empty event if the payment-when-adding
 * preference is set.
 */
package app.calretec.callbacks

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal

suspend fun processNomenclatureDataCoroutine(viewModel: CalretecViewModel, nomenclatureData: NomenclatureData, showMessage: Boolean) {
    if(!viewModel.navigateToReceipts) {
        // A repeated id replaces the earlier entry, so quantities are not summed in this branch.
        viewModel.selectedCalretec[nomenclatureData.nomenclatureId] = nomenclatureData
        viewModel.refreshNomenclature(nomenclatureData)
    } else {
        val nomenclatureId = nomenclatureData.nomenclatureId
        val markCode = nomenclatureData.dataMatrix
        val quantity = nomenclatureData.quantity
        val price = nomenclatureData.price
        val receiptContainer = viewModel.receipt
        // The lambdas do nothing, post info text, post error text, start the beep player and start
        // the not-found player, in that order. A null result skips the selection update below.
        val nomenclatureDataResult = viewModel.nomenclatureRepository.processNomenclature(nomenclatureId, markCode, quantity, price, receipt = null,
        receiptContainer, {
        }, {
            ProviderHelper.postMessage(it, viewModel.infoMessage)
        }, {
            ProviderHelper.postMessage(it, viewModel.errorMessage)
        }, {
            viewModel.beepPlayer.start()
        }, {
            viewModel.notFoundPlayer.start()
        }, null)
        nomenclatureDataResult?.let {
            val data = viewModel.selectedCalretec[nomenclatureId]
            // A missing quantity on either side counts as zero, so an entry holding 2 stays at 2
            // when the incoming quantity is null.
            if(data != null) {
                // Adds the processed quantity to the already selected one
                data.quantity = MathUtils.sum(data.quantity ?: BigDecimal.ZERO, nomenclatureData.quantity ?: BigDecimal.ZERO)
            } else {
                viewModel.selectedCalretec[nomenclatureId] = nomenclatureData
            }
            // The merged existing entry is refreshed if there is one, otherwise the new one.
            // showMessage is passed on as save.
            viewModel.refreshNomenclature(data = data ?: nomenclatureData, save = showMessage)
        }
    }
    // This runs after both branches, even when processNomenclature returned null.
    if (viewModel.userContext.getBooleanProperty(BoolPref.PAYMENT_WHEN_ADDING_MODE)) {
        viewModel.emptyEvents.postValue(
            Event(
                Any()
            )
        )
    }
}
