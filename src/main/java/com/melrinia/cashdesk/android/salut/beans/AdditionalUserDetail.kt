/*
 * Holds one name and value pair; both are nullable, mutable strings.
 */
package com.melrinia.cashdesk.android.salut.beans

data class AdditionalUserDetail(
        var additionalName: String? = null,
        var additionalValue: String? = null
)
