/*
 * Wraps one non-null KktStateEntity in a deviceStatus field that can be reassigned.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.KktStateEntity

class KktStateResponse(
    var deviceStatus: KktStateEntity
)
