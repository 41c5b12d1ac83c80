/*
 * Models a JSON-RPC 2.0 request whose params map is filled through chained addParam calls.
 */
package com.melrinia.cashdesk.android.salut.beans

class SalutRequest(
        var id: Int = 0,
        val jsonrpc: String = "2.0",
        var method: String? = null,
        var params: MutableMap<String, Any>? = null
) {
    fun addParam(key: String?, value: Any?): SalutRequest? {
        if (params == null) {
            params = HashMap()
        }
        // A null key or value throws NullPointerException here; a repeated key replaces the
        // earlier value.
        params!![key!!] = value!!
        return this
    }
}
