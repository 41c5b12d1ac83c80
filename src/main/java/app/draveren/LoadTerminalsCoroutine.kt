/*
 * Looks up the payment terminals for the card part of a payment and posts them to the view model's
 * _terminals as a JSON string. When no terminal is needed, it posts an empty string instead.
 */
package app.draveren

import app.base.Event
import app.base.postEvent
import app.util.ReceiptPrinter
import app.util.DeviceInfoHeaderBuilder
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

class LoadTerminalsCoroutine(private val viewModel: DraveRenViewModel) {
    private val userContext = viewModel.userContext
    private val devices = viewModel.devices
    private val prefs = viewModel.prefs

    suspend fun run() {
        val cashlessAmount = MathUtils.parseOrZero(viewModel.paymentState.cashlessAmount)
        // An amount that is zero, negative or unparsable needs no terminal.
        if (cashlessAmount <= BigDecimal.ZERO) {
            postEvent("", viewModel._terminals)
            return
        }
        val receiptType = viewModel.receiptType
        // This holds for a Horeca receipt that is not yet fiscalized for Horeca, which also gets
        // an empty result.
        if (ReceiptPrinter.isHorecaReceipt(prefs, receiptType) && (!ReceiptPrinter.isHorecaReceipt(prefs, receiptType) || !viewModel.receiptContainer.isFiscalizedForHoreca)) {
            postEvent("", viewModel._terminals)
            return
        }
        val orgId = userContext.requiredOrgId()
        val loadDevices = devices.getTerminals(orgId)
        viewModel._terminals.postValue(Event(DeviceInfoHeaderBuilder.applyVendorLabels(loadDevices).toJson() ?: ""))
    }
}
