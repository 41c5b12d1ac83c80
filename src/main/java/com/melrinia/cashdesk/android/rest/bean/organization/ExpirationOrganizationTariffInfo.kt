/*
 * One tariff entry in an expiration response: the tariff's name, its remaining stock, and the
 * stock kind.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

data class ExpirationOrganizationTariffInfo(
    val tariffName: String?,
    val stock: Long?,
    val stockType: ExpirationOrganizationTariffStockType
)
