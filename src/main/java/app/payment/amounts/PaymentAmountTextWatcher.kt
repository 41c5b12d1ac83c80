/*
 * Watches one amount field. It copies the typed text into the row's observable text. For any type
 * other than card, it then enables or disables the view model's custom amount fields. Last, it
 * clears isFillingTotal. The click listener sets that flag just before it writes the total with
 * setText, so the watcher call caused by that write takes the filling branch once.
 */
package app.payment.amounts

import android.text.Editable
import android.text.TextWatcher
import app.payment.CustomPaymentTypeHolder
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum

internal class PaymentAmountTextWatcher(
    private val row: CustomPaymentTypeHolder,
    private val paymentType: PaymentTypeEnum,
    private val fragment: PaymentAmountsFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // This guard keeps a loop from forming with EditTextBindingCallback, which copies row.text
        // back into the field.
        if (text != row.text.get()) {
            row.text.set(s.toString())
        }
        if (paymentType != PaymentTypeEnum.CARD) {
            val requestCode = PaymentAmountsFragment.REQUEST_CODE
            fragment.paymentViewModel.customAmountFields.forEach {
                val input = it.inputLayout
                val edit = input?.editText
                val basePaymentType = it.paymentType?.basePaymentType
                // In filling mode, cash fields stay enabled only while they hold text, and empty
                // cash fields are disabled.
                if (fragment.paymentViewModel.isFillingTotal) {
                    if (basePaymentType == PaymentTypeEnum.CASH && edit?.text.toString().length == 0) {
                        edit?.isEnabled = false
                    } else if (basePaymentType == PaymentTypeEnum.CASH && edit?.text.toString().isNotEmpty()) {
                        edit?.isEnabled = true
                    }
                } else {
                    // Only affects fields whose base type matches this watcher's type. Example:
                    // typing into cash field A disables an empty, unfocused cash field B, and
                    // clearing A enables B again.
                    if (s?.length == 0 && it.paymentType?.basePaymentType == paymentType) {
                        edit?.isEnabled = true
                    } else if (basePaymentType == paymentType && edit?.isFocused == false && edit.text.toString().isEmpty()) {
                        edit.isEnabled = false
                    } else if (basePaymentType == paymentType) {
                        edit?.isEnabled = true
                    }
                }
            }
        }
        val requestCode = PaymentAmountsFragment.REQUEST_CODE
        // The reset runs for every payment type, card included.
        fragment.paymentViewModel.isFillingTotal = false
    }
}
