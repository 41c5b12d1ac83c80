/*
 * Immutable data class with three optional values, each null by default, compared by value.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

import java.util.Date

data class OfdStatusEntity (
    val notSentCount: Int? = null,
    val notSentFirstDocDateTime: Date? = null,
    val notSentFirstDocNumber: Int? = null,
) {
}
