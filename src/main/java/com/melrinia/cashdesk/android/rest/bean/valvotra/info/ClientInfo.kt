/*
 * Holds one non-null phone string for a client, compared by value.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.info

data class ClientInfo(
    val phone: String
)
