/*
 * Mutable record of a named receipt template for one organization and document type, with its
 * template strings and picture names.
 */
package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType

/**
 * created defaults to construction time in epoch milliseconds; changed has no default and must
 * always be passed.
 */
class ReceiptTemplate(
    var id: Long,
    var visible: Boolean,
    var organizationId: String,
    var documentType: ReceiptTemplateDocumentType,
    var name: String,
    var templates: List<String>,
    var pictures: Set<String>,
    var created: Long = System.currentTimeMillis(),
    var changed: Long
)
