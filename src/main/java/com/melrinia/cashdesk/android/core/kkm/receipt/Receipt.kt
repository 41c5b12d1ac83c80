/*
 * Holds one fiscal receipt: its items, payments, VAT amounts, marking-check flags and print or
 * fiscalization switches, plus helpers that derive values from that state. deepCopy gives a copy
 * that can be edited without touching the original's items, payments or correction. The change and
 * total helpers read item prices and the paymentAmountsInfo map, never the stored total or change
 * fields. showMarksValidation looks at the marked items and the markValidationProcessed flag to
 * decide whether marks still need checking.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.Transaction
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.CustomerType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.StringUtils
import java.math.BigDecimal
import java.util.EnumMap

/**
 * Receipt data model.
 */
data class Receipt(
        var client: Client? = null,  /*Информация о клиенте*/
        var type: ReceiptType,  /*Tип чека*/
        var taxSystem: TaxSystem? = null,  /*Cистема налогообложения*/
        var cashier: Cashier? = null,  /*Кассир*/
        var paymentAddress: String? = null,  /*Место расчета*/
        var items: MutableList<ReceiptItem> = mutableListOf(),  /*Tоварные позиции*/
        var total: BigDecimal? = null,  /*Сумма чека*/
        var payments: MutableMap<PaymentType, BigDecimal> = EnumMap(PaymentType::class.java),
        var paymentAmountsInfo: Map<String, BigDecimal>? = null,
        var vats: MutableMap<Vat, BigDecimal> = EnumMap(Vat::class.java),
        var vat: Vat? = null,
        var agentType: AgentType? = null,  /*Признак агента*/
        var agent: Agent? = null,  /*Сведения об агенте*/
        var shipperPhones: List<String> = emptyList(),  /*Телефон оператора перевода*/
        var userRequisite: UserRequisite? = null,
        var additional: String? = null,
        var address: String? = null,
        var fnsAddress: String? = null,
        var emailSender: String? = null,
        var machineNumber: String? = null,
        var operationalRequisite: OperationalRequisite? = null,
        var industryRequisites: List<IndustryRequisite>? = null,
        var customerType: CustomerType? = null,  /* Тип покупателя*/
        var correction: Correction? = null,  /* Параметр необходим для указания признака чека коррекции*/
        var workplaceId: Long? = null,
        var transactions: List<Transaction>? = null,
        var discount: BigDecimal? = null,
        var discountType: DiscountType? = null,
        var uid: String = StringUtils.generateUUID(),  /*id чека*/
        var markValidationProcessed: Boolean = false,
        var marksValidated: Boolean = false,
        var printFlag: Boolean = false,  /* Флаг: нужно ли печатать чек на принтере*/
        var fiscalizeFlag: Boolean = true,  /*  Флаг фискализации чека*/
        var change: BigDecimal = BigDecimal.ZERO,
        var orderNumber: Int? = null,
        var isSbp: Boolean? = false,
        var header: PrintDocument? = null,
        var footer: PrintDocument? = null,
        var combine: Boolean? = false,  /*Признак комбинированной оплаты*/
        var deviceSerialNumber: String? = null,  /*Серийный номер ФР*/
        var printFeature: Boolean = false,  /*Произвести печать без фискализации*/
        var mdlp: String? = null,
        var shtrihCardAmount: BigDecimal? = null
) {
    // A data class copy() is shallow, so items are copied one by one, payments go into a new map
    // holding the same BigDecimal values, and correction is copied. vats, transactions, header,
    // footer and the other references stay shared with the original.
    fun deepCopy(): Receipt {
        return copy(
                items = items.map { it.copy() }.toMutableList(),
                payments = payments.mapValues { (_, value) -> value }.toMutableMap(),
                correction = correction?.copy(),
        )
    }

    // Change is the sum of paymentAmountsInfo values minus total. Example: total 950, amounts 500
    // and 500 give 1000, so the result is 50. A null or empty map, a null total or an underpayment
    // gives zero.
    fun getCalculatedChance(): BigDecimal {
        var change = BigDecimal.ZERO
        // takeIf skips an empty map, so the sum stays zero and no change is returned.
        paymentAmountsInfo?.takeIf { it.isNotEmpty() }?.run { change = MathUtils.sum(*values.toTypedArray()) }
        val currentTotal = total
        // Change is only due when the paid sum exceeds the receipt total
        return if (currentTotal != null && change > currentTotal) {
            MathUtils.subtract(change, total ?: BigDecimal.ZERO)
        } else {
            BigDecimal.ZERO
        }
    }

    // True for purchase, every return type and all four correction types. Any other receipt type
    // gives false.
    fun isNoNeedProcessCardTransaction(): Boolean {
        return this.type == ReceiptType.PURCHASE ||
                this.type == ReceiptType.PURCHASE_RETURN ||
                this.type == ReceiptType.SALE_RETURN ||
                this.type == ReceiptType.CORRECTION_SALE ||
                this.type == ReceiptType.CORRECTION_SALE_RETURN ||
                this.type == ReceiptType.CORRECTION_PURCHASE ||
                this.type == ReceiptType.CORRECTION_PURCHASE_RETURN
    }


    // Only items with a rawCode and a markType other than UNKNOWN, PPE or OSU are checked, and the
    // first such item that meets any condition below returns true. If no item qualifies, the
    // result is false.
    fun showMarksValidation(isFp: Boolean, oismDisabled: Boolean = false, refund: Boolean = false): Boolean {
        for (item in items) {
            if (item.rawCode != null && item.markType != null && item.markType != MarkType.UNKNOWN
                    && item.markType != MarkType.PPE && item.markType != MarkType.OSU) {
                // A missing markResult, or one equal to -10, counts as unchecked. This only
                // matters when isFp and oismDisabled are both false.
                if (item.markResult == null || item.markResult == -10) {
                    if (!isFp && !oismDisabled) return true
                }
                // The same test applies to the markCzResult info code, but it is ignored for
                // refunds.
                if (item.markCzResult == null || item.markCzResult!!.info?.code == -10) {
                    if (!refund) return true
                }
                // Even with both results present, a receipt whose validation has not been
                // processed still returns true.
                if (!markValidationProcessed) {
                    return true
                }
            }
        }
        return false
    }

    // Adds up each item's discounted line total; an empty item list gives zero. The receipt-level
    // discount field is not applied here.
    fun totalWithDiscount(): BigDecimal {
        var itemsTotal = BigDecimal.ZERO
        for (item in items) {
            itemsTotal = MathUtils.sum(itemsTotal, item.getPriceForAllDiscounted())
        }
        return itemsTotal
    }

    // "1" and "2" return the discounted total unchanged. "3" floors it through a double, for
    // example 123.75 becomes BigDecimal("123.0"). Any other value returns zero.
    fun totalWithDiscountAndRound(prefValue: String): BigDecimal {
        var totalAmount = BigDecimal.ZERO
        when (prefValue) {
            "1" -> totalAmount = totalWithDiscount()
            "2" -> totalAmount = totalWithDiscount()
            "3" -> totalAmount = BigDecimal(Math.floor(totalWithDiscount().toDouble()).toString())
        }
        return totalAmount
    }

    // Works like totalWithDiscount but sums getPriceForAll, so no discounts are applied.
    fun totalWithoutDiscount(): BigDecimal {
        var itemsTotal = BigDecimal.ZERO
        for (item in items) {
            itemsTotal = MathUtils.sum(itemsTotal, item.getPriceForAll())
        }
        return itemsTotal
    }
}
