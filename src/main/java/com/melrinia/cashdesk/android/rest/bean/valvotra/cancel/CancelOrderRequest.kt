/*
 * Holds one non-null string naming who initiated the cancellation.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.cancel

data class CancelOrderRequest(
    val cancellationInitiator: String
)
