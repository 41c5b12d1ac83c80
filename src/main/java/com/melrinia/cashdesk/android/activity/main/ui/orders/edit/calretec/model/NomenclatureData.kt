/*
 * Holds one nomenclature item's price, quantity, stock, codes and UI flags, and is parcelable so
 * it can be passed in Bundles.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Only primary-constructor properties are written to the parcel.
 */
@Parcelize
data class NomenclatureData (
    val nomenclatureId: Long,
    val name: String?,
    var picture: Long? = null,
    var price: BigDecimal?,
    var purchasePrice: BigDecimal? = null,
    var quantity: BigDecimal?,
    var focused: Boolean? = false,
    var orgMemberPoints: BigDecimal? = null,
    var onItemLongSelectedAction: Boolean? = false,
    var remainQuantity: String? = null,
    var  barcode: String? = null,
    var dataMatrix: String? = null
): Parcelable
