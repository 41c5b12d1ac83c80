package app.util

import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier

object ShiftHelper {
    /**
     * Ensure shift is open on the KKM connection.
     * Returns the last open shift timestamp; after opening a shift, the current time is used if it is unknown.
     * Handles expired shift by closing and reopening.
     */
    @JvmStatic
    fun ensureShiftOpen(
        connection: KkmInterface,
        cashier: Cashier?,
        forceNew: Boolean,
        onShiftRenewed: (() -> Unit)?,
        onShiftOpenChanged: ((Boolean) -> Unit)?
    ): Long? {
        // A single state snapshot drives the branch; the expired and not-open branches re-read
        // state after opening to get the new shift time.
        val state = connection.collectKkmState()
        return if (state.shiftExpired) {
            connection.shift(cashier, false, print = forceNew)
            // Both callbacks are force-unwrapped, so callers must pass non-null lambdas whenever a
            // shift is opened or renewed.
            onShiftOpenChanged!!(false)
            connection.shift(cashier, true, print = forceNew)
            onShiftOpenChanged!!(true)
            onShiftRenewed!!()
            // Re-reads state after the close and reopen to return the new shift's timestamp; the
            // current time is used only if that is null.
            connection.collectKkmState().lastOpenShift ?: System.currentTimeMillis()
        } else if (!state.shiftOpen) {
            connection.shift(cashier, true, print = forceNew)
            onShiftOpenChanged!!(true)
            connection.collectKkmState().lastOpenShift ?: System.currentTimeMillis()
        } else {
            // Already open: returns whatever the device reports, possibly null, and fires no
            // callbacks.
            state.lastOpenShift
        }
    }
}
