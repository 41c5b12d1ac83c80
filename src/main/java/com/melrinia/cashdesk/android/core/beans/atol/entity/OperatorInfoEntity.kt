/*
 * Mutable pair of nullable name and vatin strings, set after construction or through the
 * two-argument constructor.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class OperatorInfoEntity() {
    var name: String? = null
    var vatin: String? = null

    constructor(
        name: String?,
        vatin: String?
    ): this() {
        this.name = name
        this.vatin = vatin
    }
}
