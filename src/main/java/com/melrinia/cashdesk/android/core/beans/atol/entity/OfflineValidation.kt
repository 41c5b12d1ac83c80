/*
 * Mutable holder of three nullable check fields, all null after the no-argument constructor.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class OfflineValidation() {
    var fmCheck: Boolean? = null
    var fmCheckResult: Boolean? = null
    var fmCheckErrorReason: String? = null

    /**
     * Sets all three fields in one call and does not check them against each other.
     */
    constructor(
        fmCheck: Boolean?,
        fmCheckResult: Boolean?,
        fmCheckErrorReason: String?
    ): this() {
        this.fmCheck = fmCheck
        this.fmCheckResult = fmCheckResult
        this.fmCheckErrorReason = fmCheckErrorReason
    }
}
