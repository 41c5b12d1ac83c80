/*
 * Carries cashierInn; the one-argument constructor generates a random UUID operationId.
 */
package app.service.messages

import java.util.UUID

data class CashierRequest(
    val operationId: String,
    val cashierInn: String,
) {

    constructor(cashierInn: String) : this(UUID.randomUUID().toString(), cashierInn)
}
