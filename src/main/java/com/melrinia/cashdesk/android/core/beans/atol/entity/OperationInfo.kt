/*
 * Mutable record of an id, with dateTime and data kept as plain strings; nothing here parses or
 * checks their format.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class OperationInfo () {
    var id: Int? = null
    var dateTime: String? = null
    var data: String? = null

    constructor(
        id: Int?,
        dateTime: String?,
        data: String?
    ): this() {
        this.id = id
        this.dateTime = dateTime
        this.data = data
    }
}
