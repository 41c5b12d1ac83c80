/*
 * Ties an organization id to its optional list of custom payment types.
 */
package com.melrinia.cashdesk.android.core.beans

class OrganizationPaymentTypes(
    var organizationId: String,
    var paymentTypeList: List<CustomPaymentType>? = null,
)
