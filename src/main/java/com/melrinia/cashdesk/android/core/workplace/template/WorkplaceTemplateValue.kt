/*
 * Holds a name and templateValue pair with a workplaceTemplateId; every field is mutable and may
 * be null.
 */
package com.melrinia.cashdesk.android.core.workplace.template

class WorkplaceTemplateValue(
        var workplaceTemplateId: Long? = null,
        var name: String? = null,
        var templateValue: String? = null) {
}
