/*
 * Holds an organization's identifying codes, names, contacts and address; inn, kpp, fullName and
 * address may be null.
 */
package com.melrinia.cashdesk.android.rest.bean.organization.create

data class IndicatorResponse(
        val type: String,
        val ogrn: String,
        val inn: String? = null,
        val kpp: String? = null,
        val fullName: String? = null,
        val shortName: String,
        val okpo: String,
        val phone: String,
        val email: String,
        val address: AddressResponse? = null)
