/*
 * Plain holder of two strings and six nullable flags, all mutable and null by default; the time
 * and shift are kept as strings.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class KktStateEntity(
    var currentDateTime: String? = null,
    var shift: String? = null,
    var blocked: Boolean? = null,
    var coverOpened: Boolean? = null,
    var paperPresent: Boolean? = null,
    var fiscal: Boolean? = null,
    var fnFiscal: Boolean? = null,
    var fnPresent: Boolean? = null,

) {

}
