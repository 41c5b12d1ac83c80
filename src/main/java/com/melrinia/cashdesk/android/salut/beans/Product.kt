/*
 * Mutable holder of product fields; all four default to null, so Product() is valid.
 */
package com.melrinia.cashdesk.android.salut.beans

data class Product(var name: String? = null,
                   var price: Long? = null,
                   var taxTypeId: Int? = null,
                   var additionalRequisiteSubjectCalculation: String? = null) {
}
