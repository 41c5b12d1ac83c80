/*
 * Pairs a name with a type label for one part of an address.
 */
package com.melrinia.cashdesk.android.rest.bean.organization.create

data class AddressNameTypeResponse(val name: String, val type: String)
