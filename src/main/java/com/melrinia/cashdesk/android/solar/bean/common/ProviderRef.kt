/*
 * Keeps named parameters in a private map, where adding a name that is already present replaces
 * its old value.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class ProviderRef {
    private val parameters: MutableMap<String, Any> = HashMap()
    fun addParameter(name: String, value: Any) {
        parameters[name] = value
    }
}
