package com.melrinia.cashdesk.android.core.beans

import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.ActionDiscountType
import com.melrinia.cashdesk.android.core.enums.ActionStatus
import com.melrinia.cashdesk.android.core.enums.ActionType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A promotion as the backend sends it inside an ActionContainer; the fields are those the actions
 * table keeps.
 */
@Parcelize
data class Action(
    val id: Long,
    val organizationId: String? = null,
    val name: String? = null,
    val type: ActionType? = null,
    val loyaltyId: Long? = null,
    val timeConditions: List<TimeCondition> = emptyList(),
    val status: ActionStatus? = null,
    val created: Long? = null,
    val changed: Long? = null,
    val discountType: ActionDiscountType? = null,
    val fixedPrice: BigDecimal? = null
) : Parcelable
