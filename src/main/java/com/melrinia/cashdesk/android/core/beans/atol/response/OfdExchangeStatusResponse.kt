/*
 * An immutable data class pairing required errors and status entities, and its value-based equals
 * lets two responses be compared directly.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.OfdErrorEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.OfdStatusEntity

data class OfdExchangeStatusResponse(
    val errors: OfdErrorEntity,
    val status: OfdStatusEntity
)
