/*
 * Response holding an organization id, its tariff entries and a support phone number; each field
 * may be null.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

data class GetExpirationOrganizationTariffInfoResponse(
    val organizationId: String?,
    val infos: List<ExpirationOrganizationTariffInfo>?,
    val supportPhone: String?
)
