/*
 * Holds two nullable string fields, and both stay null until they are assigned.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Reference {
    var id: String? = null
    var origRefNumber: String? = null
}
