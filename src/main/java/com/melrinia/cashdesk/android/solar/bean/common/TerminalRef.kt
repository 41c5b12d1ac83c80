/*
 * Keeps named parameters in a private map, where adding a repeated name overwrites the earlier
 * value.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class TerminalRef {
    private val parameters: MutableMap<String, Any> = HashMap()
    fun addParameter(name: String, value: Any) {
        parameters[name] = value
    }
}
