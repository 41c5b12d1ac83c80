/*
 * Mutable holder of five nullable settings. It is built empty and set field by field, or filled at
 * once by the secondary constructor.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class OfdSettingsEntity() {
    var name: String? = null
    var vatin: String? = null
    var host: String? = null
    var port: Int? = null
    var dns: String? = null

    /**
     * Copies each argument as given, so null arguments leave their fields null.
     */
    constructor(name: String?, vatin: String?, host: String?, port: Int?, dns: String?): this() {
        this.name = name
        this.vatin = vatin
        this.host = host
        this.port = port
        this.dns = dns
    }
}
