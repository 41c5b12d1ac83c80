/*
 * Reports marking-code validation progress through two required flags, plus an optional driver
 * error and an optional online result.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.OnlineValidation

data class MarkCodeValidationResponse(
    val ready: Boolean,
    val sentImcRequest: Boolean,
    val driverError: Error? = null,
    val onlineValidation: OnlineValidation? = null
)
