/*
 * Handles the button click of a payment amount field. Action 0 puts the full order total into the
 * field, and any other value puts in the amount still unpaid. Both paths work through the
 * fragment's view model and amounts state and hide the keyboard.
 */
package app.payment.amounts

import android.text.InputType
import android.view.View
import app.payment.CustomPaymentTypeHolder
import app.util.hideKeyboard
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

internal class PaymentAmountsClickListener(
    private val fragment: PaymentAmountsFragment,
    private val inputLayout: TextInputLayout,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Clears the cash and card fields and puts the whole total into this field
            0 -> {
                val requestCode = PaymentAmountsFragment.REQUEST_CODE
                fragment.activity?.hideKeyboard()
                fragment.paymentViewModel.customAmountFields.forEach { row: CustomPaymentTypeHolder ->
                    val paymentTypeInfo = row.paymentType
                    val paymentType = paymentTypeInfo?.basePaymentType
                    val inputLayout = row.inputLayout
                    if (paymentType == PaymentTypeEnum.CASH || paymentType == PaymentTypeEnum.CARD) {
                        inputLayout?.editText?.setText("")
                    }
                    // Focus is cleared on every row, not just cash and card, so this field ends up
                    // the only focused one.
                    inputLayout?.getEditText()?.clearFocus()
                }
                // Must be set before the setText below so the text watcher fired by that write
                // sees filling mode. The watcher then resets the flag itself.
                fragment.paymentViewModel.isFillingTotal = true
                inputLayout.editText?.isFocusable = true
                inputLayout.editText?.isFocusableInTouchMode = true
                inputLayout.editText?.requestFocus()
                // The field is made focusable and given the fragment's input filters and a decimal
                // number keyboard before the total is written.
                inputLayout.editText?.filters = fragment.inputFilters
                inputLayout.editText?.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                // If totalText cannot be parsed, the field shows zero formatted as a price.
                inputLayout.editText?.setText(PriceFormat.formatPrice(MathUtils.parseOrZero(fragment.paymentViewModel.amountsState.totalText)))
                val length = inputLayout.editText?.text?.length
                // Moves the cursor to the end of the inserted amount.
                if (length != null) {
                    inputLayout.editText?.setSelection(length)
                }
            }

            // Puts the amount still left to pay into this field
            else -> {
                val requestCode = PaymentAmountsFragment.REQUEST_CODE
                val paidTotal = fragment.paymentViewModel.userTotal
                val needsPayment = MathUtils.parseOrZero(fragment.paymentViewModel.amountsState.totalText)
                // The field is filled only when the total exceeds userTotal. Example: total 100.00
                // and userTotal 30.00 give 70.00. With userTotal 100.00 or more, the field is left
                // unchanged.
                if (needsPayment.subtract(paidTotal)
                        .compareTo(BigDecimal.ZERO) > 0) {
                    inputLayout.editText?.setText(
                        PriceFormat.formatPrice(
                            MathUtils.subtract(needsPayment, paidTotal)
                        )
                    )
                }
                fragment.activity?.hideKeyboard()
            }
        }
    }

}
