/*
 * A mutable record of one receipt line, with every field nullable, which convert fills from a
 * ReceiptItem. convert copies the item's basic fields and always sets status to "OPEN". It also
 * swaps AVANS for REPAID_EXPENSE and picks the contractor, phone and address fields according to
 * the agent type. It then sets dataMatrix and markCheck from the raw mark code or, failing that,
 * from alcoCode. buildCzErrorsString turns the flags of the checked codes into one comma-separated
 * error string, and parseDateToLong supports it when it tests expiry.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.Code
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptServerItem {

    var uid: String? = null
    var nomenclatureId: Long? = null
    var description: String? = null
    var price: BigDecimal? = null
    var vatValue: BigDecimal? = null
    var quantity: BigDecimal? = null
    var discount: BigDecimal? = null
    var gtin: String? = null
    var serial: String? = null
    var discountType: DiscountType? = null
    var paymentSubject: PaymentSubject? = null

    var status: String? = null

    var parentUid: String? = null
    var unitCode: Int? = null
    var dataMatrix: String? = null

    var markResult: Int? = null
    var markType: MarkType? = null
    var markCodeStatus: MarkCodeStatus? = null
    var markCheck: MarkCheck? = null
    var contractorInn: String? = null
    var contractorName: String? = null
    var features: List<NomenclatureFeature>? = null
    var calculationMethod: CalculationMethod? = null

    var deptNumber: String? = null
    var id: Long? = null
    var receiptId: Long? = null
    // agent by organization
    var contractorActivityType: AgentType? = null

    var countryCode: String? = null
    var customsDeclaration: String? = null
    var industryRequisites: List<IndustryRequisite>? = null
    var contractorPhone: String? = null
    var organizationPhone: String? = null
    var contractorAddress: String? = null

    /**
     * Unlike the other fields this defaults to an empty list rather than null, and convert never
     * fills it.
     */
    var receiptItemHistory: List<ReceiptItemHistory> = ArrayList()

    companion object {
        // Returns epoch milliseconds for a timestamp with milliseconds and a numeric zone offset,
        // or null when the input is null or fails to parse. A new SimpleDateFormat is made on each
        // call, so no instance of that non-thread-safe class is shared between callers.
        private fun parseDateToLong(dateString: String?): Long? {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                dateString?.let { sdf.parse(it)?.time }
            } catch (e: ParseException) {
                null
            }
        }

        // Each Code adds one tag for each flag that failed its check. The tags from all codes are
        // joined in list order, and duplicates across codes are kept. For example, one code with
        // sold true and verified false gives "sold, verified". Returns null when codes is null or
        // no code added a tag.
        fun buildCzErrorsString(codes: List<Code>?): String? {
            val allErrors = codes?.flatMap { code ->
                val errors = mutableListOf<String>()

                if (!code.realizable)
                    errors.add("realizable")
                if (code.sold)
                    errors.add("sold")
                if (!code.found)
                    errors.add("found")
                if (!code.utilised)
                    errors.add("utilised")
                // Expiry is checked only when a date string is present. Text that cannot be parsed
                // gives expireDate_NA. A parsed value of 0 is also in the past, so it adds both
                // "expireDate" and "expireDate_0".
                if (code.expireDate != null) {
                    val expDate = parseDateToLong(code.expireDate)
                    if (expDate == null) {
                        errors.add("expireDate_NA")
                    } else {
                        if (expDate < System.currentTimeMillis())
                            errors.add("expireDate")
                        if (expDate == 0L)
                            errors.add("expireDate_0")
                    }
                }
                if (!code.verified)
                    errors.add("verified")
                if (code.grayZone)
                    errors.add("grayZone")
                if (code.isBlocked)
                    errors.add("isBlocked")

                errors
            }
            // ifEmpty turns the empty string from an error-free or empty list into null.
            return allErrors?.joinToString(separator = ", ")?.ifEmpty { null }
        }

        @JvmStatic
        fun convert(item: ReceiptItem, barcode: String?): ReceiptServerItem {
            val result = ReceiptServerItem()
            result.uid = item.uid
            result.nomenclatureId = item.nomenclatureId
            result.description = item.name
            result.price = item.price
            result.vatValue = item.vat.vatValue()
            result.quantity = item.quantity
            result.discount = item.discount
            result.discountType = item.discountType
            result.status = "OPEN"
            // Every other method, null included, is copied as it is.
            result.calculationMethod = if (item.calculationMethod == CalculationMethod.AVANS)
                CalculationMethod.REPAID_EXPENSE else item.calculationMethod
            result.paymentSubject = item.paymentSubject
            result.contractorActivityType = item.agentType
            result.countryCode = item.countryCode
            result.customsDeclaration = item.customsDeclaration
            result.features = item.nomenclatureFeatureList
            result.markCodeStatus = item.markCodeStatus
            result.markType = item.markType
            result.parentUid = item.parentUid

            val shipper = item.shipper
            // The contractor fields are set only when both shipper and agentType are present.
            // Agent types not listed below leave them null.
            if (shipper != null && item.agentType != null) {
                when (item.agentType) {
                    AgentType.COMMISSIONER, AgentType.ATTORNEY, AgentType.AGENT -> {
                        result.contractorInn = shipper.inn
                        result.contractorName = shipper.name
                        result.contractorPhone = shipper.phones?.firstOrNull()
                    }

                    // The contractor phone is first taken from the shipper. When an agent exists,
                    // that phone is replaced by the agent's first receiver phone, which becomes
                    // null if that list is null or empty.
                    AgentType.PAYMENT_AGENT, AgentType.PAYMENT_SUBAGENT -> {
                        val agent = item.agent
                        result.contractorInn = shipper.inn
                        result.contractorName = shipper.name
                        result.contractorPhone = shipper.phones?.firstOrNull()
                        if (agent != null){
                            result.organizationPhone = agent.phones?.firstOrNull()
                            result.contractorPhone = agent.receiverPhones?.firstOrNull()
                        }
                    }

                    // The shipper's name is never used here. contractorName comes only from the
                    // agent's transferName, so it stays null when there is no agent.
                    AgentType.BANK_PAYMENT_AGENT, AgentType.BANK_PAYMENT_SUBAGENT -> {
                        val agent = item.agent
                        result.contractorInn = shipper.inn
                        result.contractorPhone = shipper.phones?.firstOrNull()
                        if (agent != null) {
                            result.organizationPhone = agent.receiverPhones?.firstOrNull()
                            result.contractorAddress = agent.transferAddress
                            result.contractorName = agent.transferName
                        }
                    }

                    else -> {}
                }
            }

            // rawCode takes priority over alcoCode for dataMatrix, and only a rawCode can produce
            // a markCheck.
            if (item.rawCode != null) {
                result.dataMatrix = item.rawCode
                // The non-null assertions in the MarkCheck arguments depend on this check, which
                // has already shown that markCzResult and info are non-null.
                if (!item.markCzResult?.info?.reqId.isNullOrEmpty()) // true for CZ
                    result.markCheck = MarkCheck(
                        czVerifyReqId = item.markCzResult!!.info!!.reqId,
                        czVerifyReqTimestamp = item.markCzResult!!.info!!.reqTimestamp,
                        czVerifiedErrorsDescr = buildCzErrorsString(item.markCzResult!!.info!!.codes),
                        markRawCode = item.rawCode,
                        barcode = barcode,
                        mark = item.nomenclatureId,
                        markType = item.markType,
                        inst = item.markCzResult?.info?.localModuleResult?.inst,
                        version = item.markCzResult?.info?.localModuleResult?.version
                    )
            } else {
                // alcoCode is used only when rawCode is null and alcoCode is non-empty. markCheck
                // stays null on this path.
                if (item.alcoCode != null)
                    if (item.alcoCode!!.isNotEmpty())
                        result.dataMatrix = item.alcoCode
            }
            return result
        }
    }
}
