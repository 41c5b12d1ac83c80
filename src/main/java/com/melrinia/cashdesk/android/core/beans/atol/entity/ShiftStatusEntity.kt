/*
 * Holds a shift's number, state and expiry time, all nullable, null by default.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class ShiftStatusEntity(
        var expiredTime: String? = null,
        var number: Int? = null,
        var state: String? = null)
