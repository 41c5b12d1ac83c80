/*
 * Carries the reply text that requestCashierInfo awaits and returns to its caller.
 */
package app.service.messages

data class CashierInfoResult(val result: String) {
    override fun toString(): String = "CashierInfo(result=$result)"
}
