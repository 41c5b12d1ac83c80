/*
 * Holds an optional barcode and nomenclature id whose setters are private, so outside code only
 * reads them.
 */
package com.melrinia.cashdesk.android.core.loyalty

class LoyaltyItem {
    var barcode: String? = null
        private set
    var nomenclatureId: Long? = null
        private set
}
