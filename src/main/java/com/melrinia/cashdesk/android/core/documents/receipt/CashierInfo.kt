/*
 * Cashier identity for receipts; only userId can be changed after construction.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

class CashierInfo(var userId: Long? = null, val firstName: String? = null,
                  val lastName: String? = null, val patronymic: String? = null, val inn: String? = null) {

    /**
     * A null last or first name prints as the text null, and a null patronymic leaves a trailing
     * space.
     */
    fun fio(): String = "${lastName} ${firstName} ${patronymic ?: ""}"
}
