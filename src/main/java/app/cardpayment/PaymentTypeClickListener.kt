/*
 * Dialog click handler that maps the tapped index to a payment type, records the terminal on the
 * view model, starts the payment on the IO dispatcher and closes the dialog.
 */
package app.cardpayment

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentTypeClickListener(
    private val viewModel: CardPaymentViewModel,
    private val terminal: TerminalSettingEntity,
    private val activity: Activity,
    private val isRevert: Boolean,
    private val paymentTypes: List<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which must be a valid index into paymentTypes, or this throws IndexOutOfBoundsException.
        val paymentType = paymentTypes[which]
        viewModel.terminalSetting = terminal
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.proceedStartPayment(
            terminal,
            activity,
            isRevert,
            paymentType
        ) }
        dialog!!.dismiss()
    }
}
