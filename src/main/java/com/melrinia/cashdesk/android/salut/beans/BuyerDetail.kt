/*
 * Mutable holder for the customer's name, inn, birth date, citizenship, document and address, all
 * nullable strings defaulting to null.
 */
package com.melrinia.cashdesk.android.salut.beans

data class BuyerDetail(
        var customerName: String? = null,
        var customerInn: String? = null,
        var customerBirthDate: String? = null,
        var customerCitizenship: String? = null,
        var customerDocumentTypeCode: String? = null,
        var customerDocumentData: String? = null,
        var customerAddress: String? = null
)
