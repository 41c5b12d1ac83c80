/*
 * Holds a template's fields; organizationId and changed have no defaults and must be passed, only
 * organizationId is read-only, and visible defaults to false.
 */
package com.melrinia.cashdesk.android.core.workplace.template

class WorkplaceTemplate(
        var id: Long? = null,
        val organizationId: String,
        var name: String? = null,
        var changed: Long,
        var visible: Boolean = false) {
}
