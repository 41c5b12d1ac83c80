/*
 * Holds an optional driver error and offline, online and item check results, all null by default,
 * and PrintReceiptResponse nests it as validateMarks.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.ItemInfoCheckResult
import com.melrinia.cashdesk.android.core.beans.atol.entity.OfflineValidation
import com.melrinia.cashdesk.android.core.beans.atol.entity.OnlineValidation

class ValidateMarkResponse(
    var driverError: Error? = null,
    var offlineValidation: OfflineValidation? = null,
    var onlineValidation: OnlineValidation? = null,
    var itemInfoCheckResult: ItemInfoCheckResult? = null
)
