/*
 * Holds a read-only list of ParamInfo entries.
 */
package com.melrinia.cashdesk.android.core.beans

class Template {
    /**
     * Starts as an empty list; no constructor sets it.
     */
    val fields: List<ParamInfo> = emptyList()
}
