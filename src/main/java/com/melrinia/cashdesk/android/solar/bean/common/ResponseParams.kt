/*
 * Wraps one Includes object, which is created empty with each instance and can be replaced.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class ResponseParams {
    var includes: Includes = Includes()
}
