/*
 * Holds an address and renders it as one comma-separated line. Only index, region, street, house,
 * housing and apartment reach the text, while city and locality are kept but never printed.
 */
package com.melrinia.cashdesk.android.rest.bean.organization.create

import android.text.TextUtils

data class AddressResponse(
        val index: String,
        val regionCode: Int,
        val region: AddressNameTypeResponse? = null,
        val city: AddressNameTypeResponse? = null,
        val street: AddressNameTypeResponse? = null,
        val locality: AddressNameTypeResponse? = null,
        val house: String,
        val housing: String,
        val apartment: String) {
    /**
     * Each non-empty part is appended, with types after ", " and names after a space; index
     * "101000", region type "reg", name "North" and house "5" give "101000, reg North, 5", and an
     * empty index leaves a leading ", ".
     */
    override fun toString(): String {
        val address = StringBuilder()
        if (!TextUtils.isEmpty(index)) {
            address.append(index)
        }
        if (region != null) {
            if (!TextUtils.isEmpty(region.type)) {
                address.append(", ").append(region.type)
            }
            if (!TextUtils.isEmpty(region.name)) {
                address.append(" ").append(region.name)
            }
        }
        if (street != null) {
            if (!TextUtils.isEmpty(street.type)) {
                address.append(", ").append(street.type)
            }
            if (!TextUtils.isEmpty(street.name)) {
                address.append(" ").append(street.name)
            }
        }
        // House, housing and apartment carry no labels, so only their order tells them apart.
        if (!TextUtils.isEmpty(house)) {
            address.append(", ").append(house)
        }
        if (!TextUtils.isEmpty(housing)) {
            address.append(", ").append(housing)
        }
        if (!TextUtils.isEmpty(apartment)) {
            address.append(", ").append(apartment)
        }
        return address.toString()
    }
}
