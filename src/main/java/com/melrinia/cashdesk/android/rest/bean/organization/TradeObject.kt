/*
 * Body of TradeObjectApi's create and update calls. Only name is required, and taxSystemMask
 * defaults to 0.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

class TradeObject(
        var id: String? = null,
        val organizationId: String? = null,
        val name: String,
        val address: String? = null,
        val taxSystemMask: Long = 0L,
        val kpp: String? = null,
        val url: String? = null,
        val mdlp: String? = null)
