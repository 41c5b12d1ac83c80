/*
 * Holds an operationId with a nullable cashier and a nullable deviceToken.
 */
package app.service.messages

data class CashierResult(
    val operationId: String,
    val cashier: Any?,
    val deviceToken: String?,
)
