/*
 * Map of named parameters; addParameter overwrites any earlier value under the same name, and
 * entry order is not kept.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class OperationTypeRef {
    val parameters: MutableMap<String, Any?> = HashMap()

    fun addParameter(name: String, value: Any) {
        parameters[name] = value
    }
}
