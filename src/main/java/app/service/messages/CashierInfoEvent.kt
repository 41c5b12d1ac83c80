/*
 * Wraps a cashier request that requestCashierInfo emits before awaiting its result.
 */
package app.service.messages

data class CashierInfoEvent(val request: CashierRequest) {
    override fun toString(): String = "CashierInfo(request=$request)"
}
