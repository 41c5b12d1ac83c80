/*
 * Mutable supplier holder: the name defaults to null, the phone list to empty.
 */
package com.melrinia.cashdesk.android.salut.beans

data class SupplierData(
    var supplierName: String? = null,
    var phonesListProvider: List<String>? = emptyList()
)
