/*
 * Provider identified only by a nullable code, which stays null until set.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Provider {

    var code: String? = null

}
