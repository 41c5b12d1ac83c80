/*
 * Holds a code, a type and a message as nullable strings, each null until it is set.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Response {
    var code: String? = null
    var type: String? = null
    var message: String? = null
}
