/*
 * Runnable with two modes, picked by which constructor built it. Mode 0 holds a fragment, an
 * EditText and a focus flag, and reroutes the cash input. Mode 1 holds a TerminalService, a
 * callback and a flag, and forwards them to handlePaymentResult. The fields the other mode needs
 * stay null, so run relies on the type code matching the constructor, since it force-unwraps them.
 */
package app.payment.retail

import android.widget.EditText
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.sdk.TerminalService
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

class PaymentActionRunnable : Runnable {

    private val fragment: EvriTorFragment?
    private val editText: EditText?

    private val service: TerminalService?
    private val function: Function1<*, *>?

    private val flag: Boolean
    private val type: Int

    constructor(fragment: EvriTorFragment, flag: Boolean, editText: EditText) {
        this.fragment = fragment
        this.editText = editText
        service = null
        function = null
        this.flag = flag
        type = 0
    }

    constructor(flag: Boolean, service: TerminalService, function: Function1<*, *>) {
        fragment = null
        editText = null
        this.service = service
        this.function = function
        this.flag = flag
        type = 1
    }

    override fun run() = when (type) {
        0 -> with(fragment!!) {
            for (holder in amountsViewModel.amountFields) {
                // With focus gained, each amount field whose base payment type is CASH makes the
                // cash input use this EditText; with focus lost nothing changes.
                if (flag && holder.paymentType?.basePaymentType == PaymentTypeEnum.CASH) {
                    binding.cashInput.setEditText(editText!!)
                }
            }
        }

        // Mode 1 hands the callback to TerminalService.handlePaymentResult, which runs it on the service's executor
        // in a Runnable of its own (not this class)
        else -> service!!.handlePaymentResult(function as (TerminalInterface) -> Unit, flag)
    }

}
