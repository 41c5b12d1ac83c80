/*
 * Holds a single nullable number string, which is null until it is assigned.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Terminal {
    var number: String? = null
}
