/*
 * Plain holder of seven strings and ten nullable Boolean flags, so each flag has three states, and
 * all seventeen fields default to null.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

/**
 * This is not a data class, so instances compare by reference and get no copy or generated
 * toString.
 */
class KktSettingsEntity(
    var registrationNumber: String? = null,
    var fnsUrl: String? = null,
    var offlineMode: Boolean? = null,
    var machineInstallation: Boolean? = null,
    var bso: Boolean? = null,
    var encryption: Boolean? = null,
    var autoMode: Boolean? = null,
    var machineNumber: String? = null,
    var internet: Boolean? = null,
    var service: Boolean? = null,
    var excise: Boolean? = null,
    var gambling: Boolean? = null,
    var lottery: Boolean? = null,
    var defaultTaxationType: String? = null,
    var ofdChannel: String? = null,
    var ffdVersion: String? = null,
    var paymentsAddress: String? = null
    ){}
