package app.payment.retail

import android.text.Editable
import android.text.TextWatcher
import app.payment.CustomPaymentTypeHolder
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum

/**
 * Copies the text of a custom payment type field into its row and refreshes the change shown on
 * the payment amounts screen.
 */
class PaymentTextWatcher(
    private val fragment: EvriTorFragment,
    private val paymentType: PaymentTypeEnum,
    private val row: CustomPaymentTypeHolder,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Writing only on change stops the row callback from pushing the same text back.
        if (text != row.text.get()) {
            row.text.set(text)
        }
        fragment.amountsViewModel.updateRemainder()
    }
}
