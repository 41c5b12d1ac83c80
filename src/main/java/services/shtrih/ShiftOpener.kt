/*
 * Success callback that runs a shift open or close on the KKM and resumes the waiting coroutine
 * with the ShiftResult. The open flag chooses which of the two is run.
 */
package services.shtrih

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ShiftOpener(
    private val service: ShtrihBackgroundService,
    private val open: Boolean,
    private val continuation: Continuation<ShiftResult?>
) : Function2<KkmInterface, DeviceSetting, Unit> {

    override fun invoke(ki: KkmInterface, setting: DeviceSetting) {
        // The cashier name comes from sendFlag when it is non-null, otherwise from the user
        // provider's cashdesk user.
        val cashier = Cashier(
            service.sendFlag ?: service.userProvider().userForCashdesk,
            null as String?
        )
        continuation.resume(ki.shiftWithResult(cashier, open, null, null, false, true))
    }
}
