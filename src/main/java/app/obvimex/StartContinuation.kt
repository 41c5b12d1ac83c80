package app.obvimex

import app.base.Event
import app.util.AppSettings
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.PriceFormat

suspend fun ObvimexViewModel.start() {
    progress.canCancel = true
    progress.processing = false
    progress.completed = false

    // The !! throws if no container is stored under receiptId, so everything below assumes it
    // loaded.
    receiptContainer = receiptsRepository.loadReceiptContainer(receiptId)!!

    // All four checks must pass: a SALE receipt fiscalised for horeca, not fiscalised without
    // change, with horeca printing on, gives true; the same receipt as PURCHASE gives false.
    val isHorecaObvimex =
        ReceiptPrinter.isHorecaReceipt(prefs, receiptType) &&
                receiptContainer.isFiscalizedForHoreca &&
                !receiptContainer.isFiscalizedWithoutChangeForHoreca &&
                receiptType == ReceiptType.SALE

    if (isHorecaObvimex) {
        context.getString(R.string.payment_progress)
        progress.notifyPropertyChanged(396)
        receiptEvent.postValue(Event(receiptContainer))
    }

    // This flag is checked separately from isHorecaObvimex, so the horeca event above may already
    // have been posted before this branch finishes at once.
    if (isHorecaPayment) {
        receiptContainer.isPaidForHoreca = true
        receiptsRepository.saveReceipt(receiptContainer)

        finishObvimex()
    } else {

        AppSettings.isReturnReceipt(receiptContainer)

        progress.notifyPropertyChanged(451)
        progress.notifyPropertyChanged(452)

        if ((receiptContainer.receipt.payments[PaymentType.CASH]) != null) {
            PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CASH]!!)
        }

        progress.notifyPropertyChanged(94)
        progress.notifyPropertyChanged(452)

        // Only sets the flag to true; a receipt with no main payment leaves its prior value
        // unchanged.
        if (receiptContainer.mainPaymentId != null) isMainPaymentSet = true

        organization =
            organizationRepository.fetchOrganization(receiptContainer.organizationId)

        receiptContainer.onlineOrderId?.let {
            onlineOrder = onlineOrdersRepository.loadOrderById(it)
        }

        organizationsMemberEntity = organizationRepository.fetchMemberEntity(
            userContext.userId!!,
            userContext.requiredOrgId()
        )

        // The update event goes out before the send or later choice below, and also for horeca
        // runs, which post neither.
        receiptUpdateEvent.postValue(Event(receiptContainer))

        // A receipt not yet fiscalised goes to the KKM; the screen answers with the device. One the
        // cashier chose not to fiscalise now is kept for later, unless it is that later run.
        if (!isHorecaObvimex) {
            if (receiptContainer.receipt.fiscalizeFlag || postponed) sendReceipt.postValue(Event(receiptContainer))
            else fiscalLater.postValue(Event(Any()))
        }
    }
}
