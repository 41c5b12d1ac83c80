/*
 * Holds supplier phones, name and vatin; phones default to empty, the others to null.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class SupplierInfoEntity(
        var phones: List<String> = ArrayList(),
        var name: String? = null,
        var vatin: String? = null)
