/*
 * Enumerates the kinds of value that ParamInfo.type can take.
 */
package com.melrinia.cashdesk.android.core.beans

enum class ParamType {
    STRING,
    INTEGER,
    BOOLEAN,
    PASSWORD,
    LIST,
    HEADER,
    CALCULATION

}
