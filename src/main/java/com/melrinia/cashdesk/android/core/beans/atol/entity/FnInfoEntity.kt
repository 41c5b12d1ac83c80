/*
 * Plain mutable holder of fn status data: strings, validityDate and warnings start null, both
 * counters at 0, and fnContainsKeysUpdaterServerUri at false.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

import java.util.Date

class FnInfoEntity {
    var execution: String? = null

    var ffdVersion: String? = null

    var fnContainsKeysUpdaterServerUri = false

    var fnFfdVersion: String? = null

    var livePhase: String? = null

    var numberOfRegistrations = 0

    var registrationsRemaining = 0

    var serial: String? = null

    var validityDate: Date? = null

    var version: String? = null

    var warnings: Warnings? = null
}
