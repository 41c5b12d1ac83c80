/*
 * A data class holding an optional item check result, which is null when it is left out.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.ItemInfoCheckResult

data class AcceptMarkingCodeResponse(
    val itemInfoCheckResult: ItemInfoCheckResult? = null
)
