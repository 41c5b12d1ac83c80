/*
 * Mutable holder pairing a custom payment name with its base PaymentTypeEnum, an evneVexIdList and
 * the notCallTerminal flag, which alone has no default.
 */
package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum

class CustomPaymentType (
        var name: String? = null,
        var basePaymentType: PaymentTypeEnum? = null,
        var evneVexIdList: MutableList<String> = mutableListOf(),
        var notCallTerminal: Boolean
)
