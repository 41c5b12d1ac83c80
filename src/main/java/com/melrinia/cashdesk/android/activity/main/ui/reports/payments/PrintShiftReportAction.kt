/*
 * Runs a cash deposit or withdrawal on a KKM connection, using data from the payment form. It
 * first builds optional extra receipt lines. It then asks ShiftHelper to make sure a shift is
 * open, passing in the nomenclature callback and the shift-mode callback. After that it waits on
 * any latch the callback set, and may schedule a session alarm. Only then does it send the cash
 * operation, clear the loading flag, post a success message and navigate up.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import androidx.navigation.fragment.findNavController
import app.util.AppSettings
import app.util.ShiftHelper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import java.math.BigDecimal
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import app.base.Event

internal class PrintShiftReportAction(
    private val fragment: IntroductionPaymentFragment,
    private val cashierName: String?,
    private val organization: OrganizationEntity?,
    private val resultRef: Ref.ObjectRef<EvneVexEntity?>
) : (KkmInterface, DeviceSetting) -> Unit {

    override fun invoke(connection: KkmInterface, setting: DeviceSetting) {
        val kktLines = mutableListOf<String>()
        // The operation counts as income only when the selected type equals ENTRY's description.
        // Any other selection sends isIncome = false to cash.
        val isIncome = fragment.viewModel.paymentData.selectedType == PayCashType.ENTRY.description
        val paymentForm = fragment.viewModel.paymentData
        // A null or blank errorText gives no basis line. For example, errorText "rent" becomes the
        // prefixed line ending in "rent".
        val basisLine = paymentForm.errorText?.takeIf { it.isNotBlank() }?.let { "Основание: $it" }
        // Uses the from_whom label for income and to_whom otherwise, followed by a space and the
        // note. An empty note gives null.
        val counterpartyLine: String? = if (paymentForm.note.length != 0) {
            (if (isIncome) fragment.getString(R.string.from_whom) else fragment.getString(
                R.string.to_whom
            )) + " " + paymentForm.note
        } else null

        // When both lines exist, the basis line comes before the counterparty line. kktLines may
        // stay empty.
        if (!basisLine.isNullOrEmpty() || !counterpartyLine.isNullOrEmpty()) {
            if (!basisLine.isNullOrEmpty()) kktLines.add(basisLine)
            if (!counterpartyLine.isNullOrEmpty()) kktLines.add(counterpartyLine)
        }

        // This holder goes to ActionNomenclatureDao so the shift callback can put a latch in it.
        // If it stays null, the wait below is skipped.
        val kktConnection = Ref.ObjectRef<CountDownLatch?>()
        // Prefers the fetched cashierName and falls back to userForCashdesk. The cash call below
        // always uses userForCashdesk.
        val cashier = Cashier(
            cashierName ?: fragment.userContext.userForCashdesk,
            fragment.userContext.inn
        )
        // The print flag is true only when the PRINT_SHIFT_REPORTS preference is exactly "1". The
        // returned result feeds the session alarm.
        val shiftResult = ShiftHelper.ensureShiftOpen(
            connection,
            cashier,
            "1" == fragment.prefs.getString(StringPref.PRINT_SHIFT_REPORTS),
            ActionNomenclatureDao(
                kktConnection,
                fragment,
                cashierName,
                organization,
                resultRef
            ),
            ShiftModeSwitchHandler(fragment)
        )

        // Blocks until the shift callback releases the latch, if it set one
        kktConnection.element?.await()
        if (fragment.userContext.getBooleanProperty(BoolPref.SESSION_CLOSE_ALARM)) {
            fragment.mainViewModel.value.scheduleSessionAlarm(shiftResult)
        }
        // Everything after this call runs only if cash returns normally.
        connection.cash(
            Cashier(
                fragment.userContext.userForCashdesk,
                fragment.userContext.inn
            ),
            isIncome,
            BigDecimal(paymentForm.total),
            kktLines
        )
        fragment.viewModel.loading.set(false)
        fragment.viewModel.infoMessage.postValue(Event(fragment.getString(R.string.operation_done)))
        AppSettings
        // This runs on the KKM's worker thread; the navigation belongs on the main thread.
        fragment.requireActivity().runOnUiThread { fragment.findNavController().navigateUp() }
    }

}
