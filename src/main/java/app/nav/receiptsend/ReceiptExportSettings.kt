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
    /** Set by the period dropdown and the date pickers; the form's date fields follow (fields 149 and 150). */
    var dateFrom: Long = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance()).timeInMillis
        set(value) { field = value; notifyPropertyChanged(149) }
    var dateTo: Long = Calendar.getInstance().timeInMillis
        set(value) { field = value; notifyPropertyChanged(150) }
    var csvText: String = ""
    /** True once SELECT_PERIOD is chosen: the two date fields are shown and set the period. */
    var customPeriod = false
    /** The period choices of the dropdown, every interval type but the shift. */
    val periodItems: List<String> = DateIntervalType.values().filter { it != DateIntervalType.SESSION }.map { it.description }
}
