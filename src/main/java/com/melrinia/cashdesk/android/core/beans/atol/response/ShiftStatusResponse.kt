/*
 * A mutable wrapper around one non-null ShiftStatusEntity, held in shiftStatus.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.ShiftStatusEntity

class ShiftStatusResponse(
    var shiftStatus: ShiftStatusEntity
)
