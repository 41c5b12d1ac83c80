/*
 * Plain mutable holder that nests an ItemInfoCheckResult; fields left unset stay null.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

/**
 * imcType is a val, so it is fixed at construction and defaults to auto.
 */
class ImcParams(
    val imcType: String = "auto",
    var imc: String? = null,
    var itemEstimatedStatus: Int? = null,
    var imcModeProcessing: Long? = null,
    var itemFractionalAmount: String? = null,
    var itemInfoCheckResult: ItemInfoCheckResult? = null,
    var itemQuantity: Long? = null,
    var itemUnits: Int? = null
) {

}
