/*
 * A mutable holder for one required, non-null FnInfoEntity, stored under the name fnInfo.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.FnInfoEntity

class FnInfoResponse (
    var fnInfo: FnInfoEntity
)
