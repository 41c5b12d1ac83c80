/*
 * An id and a name, both nullable and null until set.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

class ReturnStatus {
    var id : String? = null
    var name : String? = null
}
