/*
 * Lists the five values that a product's type property can hold.
 */
package com.melrinia.cashdesk.android.core.documents.egais

enum class EgaisProductType {
    AP,
    SSP,
    SSNP,
    SPIRIT,
    UBP
}
