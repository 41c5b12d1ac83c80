/*
 * Lets Room fill a composite good and its nomenclature extras from one flat query row.
 */
package com.melrinia.cashdesk.android.db.entity.goods

import androidx.room.Embedded
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity

data class CompositeGoodContainer(
    @Embedded
    val compositeGoods: CompositeGoodEntity,

    @Embedded
    val additionalData: CompositeGoodAdditionalData
)
