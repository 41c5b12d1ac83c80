/*
 * Bundles one template with its list of values; both fields are mutable and may stay null.
 */
package com.melrinia.cashdesk.android.core.workplace.template

class WorkplaceTemplateContainer(
        var workplaceTemplate: WorkplaceTemplate? = null,
        var workplaceTemplateValueList: List<WorkplaceTemplateValue>? = null) {
}
