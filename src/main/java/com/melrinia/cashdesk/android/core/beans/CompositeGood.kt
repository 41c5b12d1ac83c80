package com.melrinia.cashdesk.android.core.beans

import android.os.Parcelable
import com.melrinia.cashdesk.android.core.enums.CompositeType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A component (or a replacement analogue) of a composite good as the backend sends it with a
 * nomenclature; the fields mirror the composite_goods table row.
 */
@Parcelize
data class CompositeGood(
    val nomenclatureId: Long,
    val parentId: Long,
    val type: CompositeType,
    val quantity: BigDecimal? = null,
    val linkId: Long? = null,
    val price: BigDecimal? = null
) : Parcelable
