/*
 * Plain mutable holder; phones starts as a new empty list for each instance, not null.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class MoneyTransferOperator(
    var phones: List<String> = ArrayList(),
    var name: String? = null,
    var address: String? = null,
    var vatin: String? = null
) {}
