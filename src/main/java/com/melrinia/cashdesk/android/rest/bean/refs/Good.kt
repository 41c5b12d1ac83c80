/*
 * Immutable record of one nomenclature entry's quantity; BigDecimal equality is scale-sensitive,
 * so quantities 1.0 and 1.00 make two Good values unequal.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

import java.math.BigDecimal

data class Good(
        val nomenclatureId: Long,
        val evneVexId: String,
        val quantity: BigDecimal,
        val changed: Long
)
