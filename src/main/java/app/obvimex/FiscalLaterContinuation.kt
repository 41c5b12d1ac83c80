/*
 * Marks the receipt as rejected with no obvimex info, flags it ready to sync with a new change
 * time and an UPDATE history entry, attaches the view model's valvotraOrderId, then saves it. The
 * saved container goes to melvoTix with device data from the KKM service and the progress message.
 * A linked online order may then supply the cashier name stored in prefs, and both paths end in
 * finishObvimex.
 */
package app.obvimex

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService

/**
 * The receipt is saved as rejected and ready to sync before the obvimex call, so the record
 * persists with its history entry.
 */
suspend fun ObvimexViewModel.fiscalLater(kkmService: KkmService) {
    receiptContainer.obvimexInfo = null
    receiptContainer.status = ReceiptStatus.REJECTED

    receiptContainer.syncStatus = SyncStatus.READY
    receiptContainer.changed = System.currentTimeMillis()
    // The plus operator builds a new list, so earlier history entries are kept and this one is
    // appended last.
    receiptContainer.receiptHistory = receiptContainer.receiptHistory + ReceiptHistory(
        deviceToken = userContext.deviceToken,
        actionType = ReceiptActionType.UPDATE,
        actionTime = System.currentTimeMillis(),
        actionDescription = "Чек не фискализирован",
        cashierFio = userContext.fio()
    )

    receiptContainer.valvotraOrderId = valvotraOrderId
    receiptsRepository.saveReceipt(receiptContainer)

    // Only the vendor falls back to an empty string when kkmInfo is null; model, number and
    // setting id pass through as null.
    receiptsRepository.melvoTix(
        container = receiptContainer,
        deviceInfo = DeviceVendorInfo(
            kkmService.kkmInfo?.vendor ?: "",
            kkmService.kkmInfo?.model,
            kkmService.kkmInfo?.kkmNumber,
            kkmService.kkmSetting?.id
        ),
        message = progress.message
    )

    receiptContainer.onlineOrderId?.let { id ->
        val onLineOrder = onlineOrdersRepository.loadOrderById(
            id
        )

        // A null or empty cashier name leaves the stored LOCAL_CASHIER_NAME pref as it was.
        if (!onLineOrder.onlineOrder.cashierName.isNullOrEmpty()) {
            prefs.putString(StringPref.LOCAL_CASHIER_NAME, onLineOrder.onlineOrder.cashierName)
        }

        // Both paths end with finishObvimex; the online order only adds the cashier name
        // step.
        finishObvimex()
        return
    }

    finishObvimex()
}
