/*
 * Runs a chosen nomenclature row through the repository, routing its info, error, beep and
 * not-found callbacks to the view model's message controllers and players, then raises that row's
 * local selected count by one and refreshes the row.
 */
package app.calretec.callbacks

import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO

suspend fun CalretecViewModel.applySelectedNomenclature(
    item: NomenclatureItemViewModel,
    barcode: String,
    quantity: BigDecimal
) {
    // Day and month are passed as null, and quantity updates from the repository are ignored by
    // the empty callback.
    nomenclatureRepository.processSelectedNomenclature(
        productId = item.item.id,
        barcode = barcode,
        quantity = quantity,
        day = null,
        month = null,
        receipt = receipt,
        updateQuantity = { },
        onInfo = { msg ->
            postMessage(msg, infoMessageController)
        },
        onError = { msg ->
            postMessage(msg, errorMessageController)
        },
        onBeep = {
            beepPlayer.start()
        },
        onNotFound = {
            notFoundPlayer.start()
        },
        onPickNomenclature = null
    )
    // once processed, the selected item counts one more
    val nomenclatureData = selectedCalretec[item.item.id]
    if (nomenclatureData != null) {
        // The local count grows by ONE whatever quantity was passed above; a missing quantity
        // counts as zero, so null becomes 1 and 2 becomes 3.
        val quantities = arrayOf(nomenclatureData.quantity ?: ZERO, ONE)
        nomenclatureData.quantity = MathUtils.sum(quantities)
    } else {
        selectedCalretec[item.item.id] = createNomenclatureData(item.item, ONE)
    }
    refreshNomenclature(selectedCalretec[item.item.id])
}
