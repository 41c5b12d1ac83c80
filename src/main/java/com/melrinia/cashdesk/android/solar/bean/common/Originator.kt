/*
 * Originator whose system field defaults to "sslUser" and can be changed.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Originator {
    var system: String = "sslUser"
}
