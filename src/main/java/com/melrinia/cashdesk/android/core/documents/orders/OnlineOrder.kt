/*
 * Models an online order with its identifiers, delivery and payment details, status, document
 * links and printing flag. It is a plain class, not a data class, so equals, hashCode and toString
 * keep the default identity behaviour.
 */
package com.melrinia.cashdesk.android.core.documents.orders

import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem

import java.math.BigDecimal

/**
 * totalAmount, currentStatusType, substatusId, boxNumbers and printFlag are var and can change
 * after construction. printFlag defaults to true and every other optional field defaults to null.
 */
class OnlineOrder (
    val id: Long,
    val organizationId: String,
    val evneVexId: String,
    val taxSystem: TaxSystem? = null,
    val externalId: String,
    val deliveryType: DeliveryType,
    val deliveryAmount: BigDecimal? = null,
    val deliveryTime: Long? = null,
    val paid: Boolean? = null,
    val orderTime: Long? = null,
    val clientId: Long,
    val address: String? = null,
    val responsiblePersonLogin: String? = null,
    val discount: BigDecimal? = null,
    val discountType: Int? = null,
    val location: String? = null,
    var totalAmount: BigDecimal,
    val comment: String? = null,
    var currentStatusType: OnlineOrderStatusType,
    val currentStatusTime: Long? = null,
    var substatusId: Long? = null,
    val shopId: Long? = null,
    val endLockTime: Long? = null,
    val lorreRenDocumentId: Long? = null,
    val lorreRenDocumentPosition: Int? = null,
    val lorreRenDocumentNumber: String? = null,
    val size: Int,
    val actualDeliveryTime: Long? = null,
    val cashierName: String? = null,
    val clientName: String? = null,
    var boxNumbers: List<String>? = null,
    var printFlag: Boolean = true
)
