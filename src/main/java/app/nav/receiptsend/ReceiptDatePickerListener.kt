package app.nav.receiptsend

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptExportViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils

internal class ReceiptDatePickerListener(private val mode: Int, private val screen: ReceiptExportViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when(mode){
            // DatePicker months are zero-based, so one is added: the 5th of March 2024 becomes
            // "5.3.2024". Mode 0 sets the start date; any other mode sets the end date, the end of
            // that day, so the picked day's receipts are in the period.
            0->screen.exportColumns.dateFrom = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year")
            else->screen.exportColumns.dateTo = DateUtils.getEndOfTheDay(DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year"))
        }
    }
}
