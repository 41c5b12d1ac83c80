/*
 * A mutable holder whose single deviceInfo field must be a non-null KktInfoEntity.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.KktInfoEntity

class KktInfoResponse(
    var deviceInfo: KktInfoEntity
)
