package app.nav.receiptsend

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import java.util.Calendar

/**
 * The receipts export form: which CSV columns are written (in the order of
 * ReceiptExportViewModel.columnFlags), the period (start of today until now by default, or a
 * custom one) and the CSV text ReceiptSendCoroutine builds.
 */
class ReceiptExportSettings : BaseObservable() {
    var showDateTime = false
    var showBarcode = false
    var showKkmId = false
    var showReceiptType = false
    var showVendorCode = false
    var showParentGroup = false
    var showShortName = false
    var showCashierName = false
    var showPrice = false
    var showQuantity = false
    var showVat = false
    var showSum = false
    var dateFrom: Long = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance()).timeInMillis
    var dateTo: Long = Calendar.getInstance().timeInMillis
    var csvText: String = ""
    /** True once SELECT_PERIOD is chosen: the two date fields are shown and set the period. */
    var customPeriod = false
    /** The period choices of the dropdown, every interval type but the shift. */
    val periodItems: List<String> = DateIntervalType.values().filter { it != DateIntervalType.SESSION }.map { it.description }
}
