/*
 * A mutable connector record whose eight properties are nullable and default to null, and whose
 * data-class equality compares all of them.
 */
package com.melrinia.cashdesk.android.rest.bean.shared_kkm

data class Connector(
    var id: Long? = null,
    var inn: String? = null,
    var description: String? = null,
    var queue: String? = null,
    var token: String? = null,
    var status: ConnectorStatus? = null,
    var created: Long? = null,
    var changed: Long? = null
)
