/*
 * Stores one key-value setting for an organization, with both key and value as nullable strings.
 */
package com.melrinia.cashdesk.android.core.beans

class OrganizationProperty(
    var organizationId: String,
    var key: String? = null,
    var value: String? = null
) {
    /**
     * Set of known setting names. Because key is a plain String, nothing here checks that it
     * matches one of them.
     */
    enum class PropertyName {
        SUPPORT_INFO, HAS_ONLINE_ORDERS,
        DISABLE_KKMS,
        RECEIPT_PRICE_LIMIT,
        TOTAL_PRICE_LIMIT,
        CUSTOM_PAYMENT_TYPE,
        CRPT_PLUGIN,
        VALVOTRA_PLUGIN,
        SHOW_NOT_ACTIVE_CALRETEC,
        SHOW_WITHDRAWN_CALRETEC,
        CDN_INFO,
        UNAVAILABLE_CDN,
        UPDATE_CDN_TIME,
        NEW_DOCUMENTS,
        GUIDELINE_TAX_SYSTEM
    }
}
