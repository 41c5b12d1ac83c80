/*
 * Holds one receipt's data as a single mutable record: organization, user, device and register
 * identifiers, amounts, payment and VAT breakdowns, customer contact details, fiscal attributes,
 * correction details, loyalty data and the receipt's transactions. Nearly every property is
 * nullable and defaults to null, so an instance can start empty and be filled field by field, and
 * readers must handle any value being absent. Only payments is non-null; it starts as an empty
 * EnumMap keyed by PaymentType.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.beans.Transaction
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionType
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import java.math.BigDecimal
import java.util.EnumMap

/**
 * As a data class, equals, hashCode and toString cover every constructor property, and since all
 * are var, changing one after the object serves as a hash key changes its hash. copy() copies
 * references, so a copy shares the same payments map and transactions list with its source, and a
 * change to payments through one shows in the other. The default EnumMap is created anew for each
 * construction, iterates in PaymentType declaration order and rejects null keys.
 */
data class ReceiptServer(
    var id: Long? = null,
    var organizationId: String? = null,
    var evneVexId: String? = null,
    var userId: Long? = null,
    var deviceToken: String? = null,
    var trueKkmId: Long? = null,
    var kkmId: String? = null,
    var receiptNumber: String? = null,
    var receiptType: ReceiptExtendedType? = null,
    var totalAmount: BigDecimal? = null,
    var cashAmount: BigDecimal? = null,
    var cardAmount: BigDecimal? = null,
    var paymentAmountsInfo: Map<String, BigDecimal>? = null,
    var payments: MutableMap<PaymentType, BigDecimal> = EnumMap(PaymentType::class.java),
    var vats: Map<Vat, BigDecimal>? = null,
    var discount: BigDecimal? = null,
    var discountType: DiscountType? = null,
    var change: BigDecimal? = null,
    var url: String? = null,
    var emailNotificationAddress: String? = null,
    var phoneNotificationAddress: String? = null,
    var customerName: String? = null,
    var customerAddress: String? = null,
    var customerNote: String? = null,
    var customerInn: String? = null,
    var notified: Boolean? = null,
    var status: ReceiptStatus? = null,
    var statusTime: Long? = null,
    var shiftNumber: Long? = null,
    var cardTransactionId: String? = null,
    var loyaltyTransaction: String? = null,
    var cardReaderProvider: CardTerminalProvider? = null,
    var slip: String? = null,
    var location: String? = null,
    var fiscalDocumentNumber: Long? = null,
    var fiscalDriveNumber: String? = null,
    var fiscalDriveNumberString: String? = null,
    var fiscalSign: String? = null,
    var fiscalSignString: String? = null,
    var fiscalReceiptTime: Long? = null,
    var externalId: String? = null,
    var onlineOrderId: Long? = null,
    var taxSystemCode: Int? = null,
    var taxSystem: TaxSystem? = null,
    var loyaltyClientId: String? = null, // Id клиента в программе лояльности
    var loyaltyPoints: Long? = null,
    var correctionType: CorrectionType? = null,
    var appliedLoyalty: AppliedLoyalty? = null,
    var correctionDescription: String? = null,
    var correctionDocumentDate: Long? = null,
    var correctionPrescriptionNumber: String? = null,
    var additional: String? = null,
    var additionalInfo: AdditionalInfo? = null, // дополнительная информация
    var workplaceId: Long? = null, // id рабочего места
    var internalSession: Long? = null,
    var transactions: List<Transaction>? = null, // транзакции в чеке
    var comment: String? = null, // комментарий
    var deviceSerialNumber: String? = null, // серийный номер устройства
    var receiptError: String? = null
)
