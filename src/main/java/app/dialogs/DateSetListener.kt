/*
 * Turns a date picked in a DatePickerDialog into a value on one of several form models, chosen by
 * an integer kind. DateSetListener casts its untyped target to the model that the kind names and
 * builds a day.month.year string. For all but one kind it converts that string with
 * DateUtils.milliseconds, stores the result in the model's form object and calls
 * notifyPropertyChanged so bound views refresh. Kinds outside 0 to 6 treat the target as a
 * callback that receives the converted value.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.datebinding.CreateDocumentViewModel
import app.formfields.BeerKegOpeningViewModel
import app.invoice.PurchaseInvoiceCreationViewModel
import app.receipts.customerinfo.PrivateCustomerInfoViewModel
import app.receipts2.SupplyDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils

/**
 * The target must have the type that the kind expects; a mismatched pair throws ClassCastException
 * only when a date is set, not when the listener is built.
 */
class DateSetListener(val target: Any, val kind: Int) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (kind) {
            0 -> {
                (target as DisplacementCreationViewModel).let {
                    // DatePicker months are zero-based, hence month + 1, so 5 March 2024 arrives
                    // as month 2 and becomes "5.3.2024", without zero padding.
                    val date = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year")
                    it.formState.createdAt = date
                    it.formState.notifyPropertyChanged(183)
                }
            }
            1 -> {
                (target as CreateDocumentViewModel).let {
                    val date = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year")
                    it.formState.createdAt = date
                    it.formState.notifyPropertyChanged(183)
                }
            }
            2 -> {
                (target as PurchaseInvoiceCreationViewModel).let {
                    val date = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year")
                    it.formData.createdAt = date
                    it.formData.notifyPropertyChanged(183)
                }
            }
            3 -> {
                (target as SupplyDocumentCreationViewModel).let {
                    val date = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year")
                    it.viewState.documentDate = date
                    it.viewState.notifyPropertyChanged(183)
                }
            }
            4 -> {
                (target as BeerKegOpeningViewModel).let {
                    // This kind stores the converted value as its decimal string in text4 and
                    // notifies property 212 rather than 183.
                    val date = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year").toString()
                    it.formData.text4 = date
                    it.formData.notifyPropertyChanged(212)
                }
            }

            5 -> {
                (target as CorrectionViewModel).let {
                    val date = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year")
                    it.formState.receiptDate = ""
                    it.formState.notifyPropertyChanged(184)
                    it.formState.originalReceiptId = date
                    it.formState.notifyPropertyChanged(183)
                }
            }
            6 -> {
                (target as PrivateCustomerInfoViewModel).let {
                    // Unlike the other branches, the date is not converted to
                    // milliseconds; 5 March 2024 formats as "05.03.2024".
                    val date = "%02d.%02d.%04d".format(dayOfMonth, month + 1, year)
                    it.customerForm.birthDay = date
                    it.customerForm.notifyPropertyChanged(61)
                }
            }
            else -> {
                // Any kind not matched above, negatives included, lands here; the target must be a
                // function taking a Long, and it receives the converted date.
                @Suppress("UNCHECKED_CAST")
                (target as ((Long) -> Unit)).let {
                    val date = DateUtils.milliseconds("$dayOfMonth.${month + 1}.$year")
                    it(date)
                }
            }
        }
    }
}
