package app.nav.receipt

import app.util.AppSettings
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * Builds the receipt's QR code (the check link of its fiscal data, with the printed receipt text
 * when there is one) for the QR view; a receipt without fiscal data shows none.
 */
internal suspend fun loadReceiptDetailsCoroutine(viewModel: ReceiptViewModel, entity: ReceiptContainerEntity?) {
    val fiscalInfo = entity?.obvimexInfo?.fiscalInfo ?: return
    fiscalInfo.receipt = entity.obvimexInfo?.receipt?.takeIf { it.isNotEmpty() }
    val url = fiscalInfo.url()
    viewModel.qrState.qrBitmap = AppSettings.generateQrCode(url)
    viewModel.qrState.notifyPropertyChanged(434)
}
