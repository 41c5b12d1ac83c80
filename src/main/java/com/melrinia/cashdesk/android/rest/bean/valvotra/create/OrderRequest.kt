/*
 * Holds a BigDecimal amount and a two-stage payment flag, and equality follows BigDecimal.equals,
 * so amounts 1.0 and 1.00 make unequal requests.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.create

import java.math.BigDecimal

data class OrderRequest(
    val amount: BigDecimal,
    val isTwoStagePayment: Boolean
)
