/*
 * Ties a boxed KKM request, known by both a numeric and an external id, to organization, order and
 * KKM ids.
 */
package com.melrinia.cashdesk.android.rest.bean.web_server

data class BoxedKkmInstall(
    var boxedKkmRequestId: Long? = null,
    var boxedKkmRequestExternalId: String? = null,
    var organizationId: String? = null,
    var orderId: Long? = null,
    var kkmId: Long? = null,
)
