/*
 * Protocol descriptor defaulting to name "solar-ws" and version "2.0", both changeable.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Protocol {
    var name: String = "solar-ws"
    var version: String = "2.0"
}
