/*
 * Lists the two values, Packed or Unpacked, held by a product's unitType.
 */
package com.melrinia.cashdesk.android.core.documents.egais

enum class EgaisUnitType {
    Packed,
    Unpacked
}
