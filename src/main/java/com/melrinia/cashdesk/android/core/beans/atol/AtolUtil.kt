/*
 * Converts the app's receipt model (items, receipt types, tax systems, VAT rates, payment amounts,
 * correction reasons) into the string codes and entity objects used by the ATOL 10 library.
 * getReceiptElementsArray is the main path: for each ReceiptItem it calls the private converters
 * for payment method, payment object, VAT, agent and supplier info, and builds marking and
 * industry data depending on the FFD version and mark type. The object keeps no mutable state; the
 * only shared value is the read-only PAYMENT_TYPE table. Converters throw on unsupported or
 * missing input, so one bad item stops the whole conversion.
 */
package com.melrinia.cashdesk.android.core.beans.atol

import com.melrinia.cashdesk.android.core.beans.atol.entity.AgentInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.ImcParams
import com.melrinia.cashdesk.android.core.beans.atol.entity.IndustryInfo
import com.melrinia.cashdesk.android.core.beans.atol.entity.ItemInfoCheckResult
import com.melrinia.cashdesk.android.core.beans.atol.entity.MarkingCode
import com.melrinia.cashdesk.android.core.beans.atol.entity.MoneyTransferOperator
import com.melrinia.cashdesk.android.core.beans.atol.entity.PayingAgent
import com.melrinia.cashdesk.android.core.beans.atol.entity.PaymentEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.ProductCodes
import com.melrinia.cashdesk.android.core.beans.atol.entity.ReceivePaymentsOperator
import com.melrinia.cashdesk.android.core.beans.atol.entity.SupplierInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.VatEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptElementEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptItemEntity
import com.melrinia.cashdesk.android.core.beans.atol.typeEnums.AtolCorrectionType
import com.melrinia.cashdesk.android.core.beans.atol.typeEnums.AtolReceiptType
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.enums.UnitCode
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.Fractional
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.hasBit
import com.melrinia.cashdesk.android.core.toBase64

import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * Класс-утилита с функциями конвертации типов/данных в поддерживаемые библиотекой
 */
object AtolUtil {

    /**
     * Payment type codes for PaymentEntity; a type missing from this map gives a null code in
     * getPaymentEntityArray rather than an exception.
     */
    private val PAYMENT_TYPE = mapOf(
            PaymentType.CASH to "0",
            PaymentType.CARD to "1",
            PaymentType.PREPAY to "2",
            PaymentType.POSTPAY to "3",
            PaymentType.OTHER to "4"
    )

    /**
     * ORs value shifted left by shift into number, so it can only set bits: setBit(1, 2, 1) gives
     * 1 or 4 = 5, while a value of 0 returns number unchanged.
     */
    fun setBit(number: Int, shift: Int, value: Int): Int {
        return number or (value shl shift)
    }

    /**
     * Returns null when the item has no agent type. Commissioners, attorneys and plain agents get
     * only the agents list. Payment agents also get receiver and paying-agent phones. Bank payment
     * agents get paying-agent phones and operation, plus money transfer operator data. The
     * payment-agent branches require receiptItem.agent to be non-null, or !! throws.
     */
    private fun convertToAtol10Agent(receiptItem: ReceiptItem): AgentInfoEntity? {
        if (receiptItem.agentType == null) {
            return null
        }
        val agentInfo = AgentInfoEntity()
        val payingAgent = PayingAgent()
        when (receiptItem.agentType) {
            AgentType.COMMISSIONER,
            AgentType.ATTORNEY,
            AgentType.AGENT -> agentInfo.agents = listOf(convertToAtol10AgentType(receiptItem.agentType))
            AgentType.PAYMENT_AGENT,
            AgentType.PAYMENT_SUBAGENT -> {
                agentInfo.agents = listOf(convertToAtol10AgentType(receiptItem.agentType))
                // Null receiver phone lists become an empty mutable list, so the operator never
                // holds a null list.
                agentInfo.receivePaymentsOperator = ReceivePaymentsOperator((receiptItem.agent!!.receiverPhones
                        ?: listOf()).toMutableList())
                payingAgent.phones = receiptItem.agent!!.phones
                        ?: listOf()
                agentInfo.payingAgent = payingAgent
            }
            AgentType.BANK_PAYMENT_AGENT,
            AgentType.BANK_PAYMENT_SUBAGENT -> {
                agentInfo.agents = listOf(convertToAtol10AgentType(receiptItem.agentType))
                payingAgent.phones = receiptItem.agent!!.phones
                        ?: listOf()
                payingAgent.operation = receiptItem.agent!!.operation
                agentInfo.payingAgent = payingAgent
                // Address, name and INN are copied as they are and may stay null; only the phone
                // list is given an empty default.
                agentInfo.moneyTransferOperator = MoneyTransferOperator().also {
                    it.address = receiptItem.agent!!.transferAddress
                    it.name = receiptItem.agent!!.transferName
                    it.phones = receiptItem.agent!!.transferPhones
                            ?: listOf()
                    it.vatin = receiptItem.agent!!.transferInn
                }
            }
            else -> {
                return null
            }
        }
        return agentInfo
    }

    /**
     * Maps each agent type to its library token; null or an unlisted type throws
     * NoSuchElementException, so callers check agentType first.
     */
    private fun convertToAtol10AgentType(agentType: AgentType?): String {
        return when (agentType) {
            AgentType.COMMISSIONER -> "commissionAgent"
            AgentType.ATTORNEY -> "attorney"
            AgentType.AGENT -> "another"
            AgentType.PAYMENT_AGENT -> "payingAgent"
            AgentType.PAYMENT_SUBAGENT -> "payingSubagent"
            AgentType.BANK_PAYMENT_AGENT -> "bankPayingAgent"
            AgentType.BANK_PAYMENT_SUBAGENT -> "bankPayingSubagent"
            else -> {
                throw NoSuchElementException()
            }
        }
    }

    /**
     * Fails fast with a RuntimeException when the calculation method is missing. The code is
     * passed back through CalculationMethod.fromCode before matching, and both REPAID_EXPENSE and
     * AVANS produce "advance".
     */
    private fun convertToAtol10PaymentMethod(receiptItem: ReceiptItem): String {
        if (receiptItem.calculationMethod == null) {
            throw RuntimeException("Не обнаружена позиция чека")
        }

        return when (CalculationMethod.fromCode(receiptItem.calculationMethod?.code)) {
            CalculationMethod.FULL_PAY -> "fullPayment"
            CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT -> "partialPayment"
            CalculationMethod.TRANSFER_ON_CREDIT -> "credit"
            CalculationMethod.CREDIT_PAYMENT -> "creditPayment"
            CalculationMethod.PREPAY_FULL -> "fullPrepayment"
            CalculationMethod.PREPAY_PARTIAL -> "prepayment"
            CalculationMethod.REPAID_EXPENSE -> "advance"
            CalculationMethod.AVANS -> "advance"
        }
    }

    /**
     * Throws a RuntimeException when the payment subject is null; otherwise the code is resolved
     * with PaymentSubject.fromCode and mapped to the library's payment object token.
     */
    private fun convertToAtol10PaymentObject(receiptItem: ReceiptItem): String {
        if (receiptItem.paymentSubject == null) {
            throw RuntimeException("Не обнаружена позиция чека")
        }

        return when (PaymentSubject.fromCode(receiptItem.paymentSubject!!.code)) {
            PaymentSubject.PRODUCT -> "commodity"
            PaymentSubject.EXCISABLE_PRODUCT -> "excise"
            PaymentSubject.JOB -> "job"
            PaymentSubject.SERVICE -> "service"
            PaymentSubject.GAMBLING_RATE -> "gamblingBet"
            PaymentSubject.GAMBLING_WIN -> "gamblingPrize"
            PaymentSubject.LOTTERY_TICKET -> "lottery"
            PaymentSubject.LOTTERY_WIN -> "lotteryPrize"
            PaymentSubject.PROVISION_RID -> "intellectualActivity"
            PaymentSubject.PAYMENT -> "payment"
            PaymentSubject.AGENCY -> "agentCommission"
            PaymentSubject.COMPOUND_SUBJECT -> "composite"
            PaymentSubject.OTHER_SUBJECT -> "another"
            PaymentSubject.ATNM -> "exciseWithoutMarking"
            PaymentSubject.ATM -> "exciseWithMarking"
            PaymentSubject.TNM -> "commodityWithoutMarking"
            PaymentSubject.TM -> "commodityWithMarking"
            // Для этих предметов расчёта конвертация не реализована
            PaymentSubject.PROPERTY_LAW,
            PaymentSubject.NON_OPERATING_INCOME,
            PaymentSubject.INSURANCE_CONTRIBUTIONS,
            PaymentSubject.TRADE_FEE,
            PaymentSubject.RESORT_FEE,
            PaymentSubject.PLEDGE,
            PaymentSubject.CONSUMPTION,
            PaymentSubject.CONTRIBUTIONS_MPI_SE,
            PaymentSubject.CONTRIBUTIONS_MPI,
            PaymentSubject.CONTRIBUTIONS_CHI_SE,
            PaymentSubject.CONTRIBUTIONS_CHI,
            PaymentSubject.CONTRIBUTIONS_MSI,
            PaymentSubject.CASINO_PAYMENT,
            PaymentSubject.MONEY_PAYMENT -> TODO()
        }
    }

    /**
     * Builds supplier data for agent items only and returns null without an agent type. All agent
     * kinds except plain AGENT take supplier data from the agent's transfer fields. AGENT takes it
     * from the shipper. Missing agent or shipper data leaves the fields null.
     */
    private fun convertToAtol10SupplierEntity(receiptItem: ReceiptItem): SupplierInfoEntity? {
        if (receiptItem.agentType == null) {
            return null
        }

        val supplierEntity = SupplierInfoEntity()

        when (receiptItem.agentType) {
            AgentType.COMMISSIONER,
            AgentType.ATTORNEY,
            AgentType.PAYMENT_AGENT,
            AgentType.PAYMENT_SUBAGENT,
            AgentType.BANK_PAYMENT_AGENT,
            AgentType.BANK_PAYMENT_SUBAGENT ->
                setSupplierInfoFromItem(supplierEntity, receiptItem?.agent?.transferInn, receiptItem?.agent?.transferName, receiptItem.agent?.transferPhones)

            AgentType.AGENT ->
                setSupplierInfoFromItem(supplierEntity, receiptItem.shipper?.inn, receiptItem.shipper?.name, receiptItem.shipper?.phones)

            null -> return null
        }

        return supplierEntity
    }


    /**
     * Keeps only the first phone and adds a leading "+" when it is absent, so "123" becomes
     * "+123". A null or empty phone list still yields a one-element list holding an empty string.
     */
    private fun setSupplierInfoFromItem(supplier: SupplierInfoEntity, transferInn: String?, name: String?, phones: List<String>?) {
        supplier.vatin = transferInn
        supplier.name = name
        val phone = phones?.firstOrNull()?.let { if (it.startsWith("+")) it else "+$it" }
                ?: ""
        supplier.phones = mutableListOf(phone)
    }

    /**
     * Chooses the estimated status from two inputs: SALE without a fractional quantity gives 1,
     * SALE with one gives 2, and any other or null receipt type gives 3 or 4 in the same way.
     */
    private fun getItemEstimatedStatus(receiptType: ReceiptType?, fractional: Fractional?): Int {
        if (fractional != null)
            return if (receiptType == ReceiptType.SALE) 2 else 4
        else
            return if (receiptType == ReceiptType.SALE) 1 else 3
    }

    /**
     * A new SimpleDateFormat is created on each call because that class is not thread-safe, so no
     * instance is shared. The date is written as year.month.day with dots.
     */
    fun convertIndustryInfo(industryRequisite: IndustryRequisite): IndustryInfo {
        val dateFormat = SimpleDateFormat("yyyy.MM.dd")
        return IndustryInfo().also {
            it.number = industryRequisite.number
            it.industryAttribute = industryRequisite.data
            it.date = dateFormat.format(industryRequisite.date)
            // The id is prefixed with "0" by string concatenation, so an id of 3 becomes "03".
            it.fois = "0" + industryRequisite.id
        }
    }

    /**
     * Only reason codes 0 and 1 are mapped; any other code returns null, which the caller must
     * handle.
     */
    fun convertToAtol10CorrectionType(correctionReason: CorrectionReason): AtolCorrectionType? {
        return when (correctionReason.code) {
            0 -> AtolCorrectionType.SELF
            1 -> AtolCorrectionType.INSTRUCTION
            else -> null
        }
    }

    /**
     * Null or unlisted receipt types throw a RuntimeException stating that the receipt type is not
     * supported.
     */
    fun convertToAtol10ReceiptType(receiptType: ReceiptType?): AtolReceiptType {
        return when (receiptType) {
            ReceiptType.SALE -> AtolReceiptType.SELL
            ReceiptType.SALE_RETURN -> AtolReceiptType.SELL_RETURN
            ReceiptType.PURCHASE -> AtolReceiptType.BUY
            ReceiptType.PURCHASE_RETURN -> AtolReceiptType.BUY_RETURN
            ReceiptType.PAY_CASH -> AtolReceiptType.CASH_OUT
            ReceiptType.ENTRY_CASH -> AtolReceiptType.CASH_IN
            ReceiptType.CORRECTION_SALE -> AtolReceiptType.SELL_CORRECTION
            ReceiptType.CORRECTION_PURCHASE -> AtolReceiptType.BUY_CORRECTION
            ReceiptType.CORRECTION_SALE_RETURN -> AtolReceiptType.SELL_RETURN_CORRECTION
            ReceiptType.CORRECTION_PURCHASE_RETURN -> AtolReceiptType.BUY_RETURN_CORRECTION
            else -> throw RuntimeException("Данный тип чека не поддерживается")
        }
    }

    /**
     * A null or unlisted tax system throws a RuntimeException asking the user to choose a tax
     * system, so a tax system must be set before conversion.
     */
    fun convertToAtol10TaxSystem(taxSystem: TaxSystem?): String {
        return when (taxSystem) {
            TaxSystem.COMMON -> "osn"
            TaxSystem.SIMPLIFIED -> "usnIncome"
            TaxSystem.SIMPLIFIED_WITH_EXPENSE -> "usnIncomeOutcome"
            TaxSystem.ENVD -> "envd"
            TaxSystem.COMMON_AGRICULTURAL -> "esn"
            TaxSystem.PATENT -> "patent"
            else -> throw RuntimeException("Выберите систему налогообложения")
        }
    }

    /**
     * Every VatEntity is created with a sum of 0.0, so only the rate type is passed on. Unlisted
     * rates throw IllegalArgumentException with the rate description.
     */
    fun convertToAtol10Vat(vat: Vat): VatEntity {
        return when (vat) {
            Vat.WITHOUT_VAT -> VatEntity("none", 0.0)
            Vat.VAT_0 -> VatEntity("vat0", 0.0)
            Vat.VAT_10 -> VatEntity("vat10", 0.0)
            Vat.VAT_110 -> VatEntity("vat110", 0.0)
            Vat.VAT_20 -> VatEntity("vat20", 0.0)
            Vat.VAT_120 -> VatEntity("vat120", 0.0)
            Vat.VAT_5 -> VatEntity("vat5", 0.0)
            Vat.VAT_105 -> VatEntity("vat105", 0.0)
            Vat.VAT_7 -> VatEntity("vat7", 0.0)
            Vat.VAT_107 -> VatEntity("vat107", 0.0)
            Vat.VAT_22 -> VatEntity("vat22", 0.0)
            Vat.VAT_122 -> VatEntity("vat122", 0.0)
            else -> throw IllegalArgumentException("Неподдерживаемый НДС: ${vat.description}")
        }
    }

    /**
     * Creates one PaymentEntity per map entry, in the map's iteration order, with the amount
     * converted to Double; an empty map gives an empty list.
     */
    fun getPaymentEntityArray(paymentsAmounts: Map<PaymentType, BigDecimal>): List<PaymentEntity> {
        val result = mutableListOf<PaymentEntity>()
        for ((paymentType, amount) in paymentsAmounts) {
            result.add(PaymentEntity(PAYMENT_TYPE[paymentType], amount.toDouble()))
        }
        return result
    }

    /**
     * Builds one ReceiptItemEntity per item, in input order. mdlp is needed for the medicament
     * industry branches, and printFeature controls whether names with features are used. A
     * conversion error on any item throws and returns no partial list.
     */
    fun getReceiptElementsArray(items: List<ReceiptItem>, info: KkmInfo, receiptType: ReceiptType, printFeature: Boolean, mdlp: String?): MutableList<ReceiptElementEntity> {
        val result = mutableListOf<ReceiptElementEntity>()
        items.forEach {
            // The name is chosen in this order: nameWithFeatures, cut to 128 characters, if
            // printFeature is on and it is non-empty; then a non-empty shortName; then name. With
            // printFeature off, a 200-character feature name is skipped and shortName is used.
            val name = it.nameWithFeatures?.takeIf { nameWithFeature -> printFeature && nameWithFeature.isNotEmpty() }
                    ?.take(128)
                    ?: it.shortName?.takeIf { shortName -> shortName.isNotEmpty() }
                    ?: it.name
            // Price, quantity and the total from getTempTotalAmount are converted to Double, and
            // the converters run here, so a missing calculation method or payment subject fails at
            // this point.
            val itemElement = ReceiptItemEntity(name, it.price.toDouble(), it.quantity.toDouble(), it.getTempTotalAmount().toDouble(), paymentMethod = convertToAtol10PaymentMethod(it), paymentObject = convertToAtol10PaymentObject(it), tax = convertToAtol10Vat(it.vat))
            // Under FFD 1.2 a measurement unit is always set, and falls back to the PIECE code
            // when the item has no unit code.
            if (FFDVersion.V_1_2 == info.ffdVersion) {
                itemElement.measurementUnit = it.unitCode ?: UnitCode.PIECE.code
            }
            // Marking data is added only when the item has a raw code. Under FFD 1.2 a checked
            // mark (markResult present) goes into imcParams and an unchecked one goes into
            // productCodes. Other FFD versions send the Base64 code as markingCode.
            if (it.rawCode != null) {
                if (FFDVersion.V_1_2 == info.ffdVersion) {
                    val estimatedStatus = getItemEstimatedStatus(receiptType, it.fractional)
                    if (it.markResult != null) {
                        val imcParams = ImcParams()
                        // The raw mark is sent Base64-encoded, and the fractional quantity, if
                        // present, is passed as its string form.
                        imcParams.imc = it.rawCode!!.toBase64()
                        imcParams.imcModeProcessing = 0
                        imcParams.itemEstimatedStatus = estimatedStatus
                        if (it.fractional != null)
                            imcParams.itemFractionalAmount = it.fractional.toString()

                        val infoCheckResult = ItemInfoCheckResult()

                        if (it.markResult != null) {
                            val checkResult = it.markResult!!
                            // Bits 0 through 4 of markResult, each tested with hasBit, become the
                            // five check-result flags in this fixed order.
                            infoCheckResult.imcCheckFlag = checkResult.hasBit(0)
                            infoCheckResult.imcCheckResult = checkResult.hasBit(1)
                            infoCheckResult.imcStatusInfo = checkResult.hasBit(2)
                            infoCheckResult.imcEstimatedStatusCorrect = checkResult.hasBit(3)
                            infoCheckResult.ecrStandAloneFlag = checkResult.hasBit(4)
                        }
                        imcParams.itemInfoCheckResult = infoCheckResult
                        itemElement.imcParams = imcParams
                    } else {
                        val productCodes = ProductCodes()
                        // PPE marks are sent as an EAN-13 value; all other mark types go into the
                        // generic codes list.
                        if (it.markType == MarkType.PPE) {
                            productCodes.ean13 = it.rawCode
                        } else {
                            productCodes.codes = mutableListOf(it.rawCode!!)
                        }
                        itemElement.productCodes = productCodes
                    }
                } else itemElement.markingCode = MarkingCode(mark = it.rawCode!!.toBase64())
            }
            // Agent and supplier info come out null for items without an agent type, so the
            // library gets no agent block for them.
            itemElement.agentInfo = convertToAtol10Agent(it)
            itemElement.supplierInfo = convertToAtol10SupplierEntity(it)
            itemElement.countryCode = it.countryCode
            itemElement.customsDeclaration = it.customsDeclaration
            // Only the first industry requisite is used. The when below takes its first matching
            // branch, so the order of the branches decides the result.
            val requisite = it.industryRequisites?.firstOrNull()
            // Medicaments and prescription drugs use their own requisite when it has non-empty
            // data and mdlp is given. Otherwise, with mdlp, a requisite is built from the item and
            // mdlp. Without mdlp they get no industry info, because the last branch excludes them.
            when {
                (it.markType == MarkType.PRESCRIPTION_DRUG ||
                        it.markType == MarkType.MEDICAMENT) &&
                        requisite != null &&
                        requisite.data.isNotEmpty() &&
                        mdlp != null -> {
                    itemElement.industryInfo = listOf(convertIndustryInfo(requisite))
                }
                (it.markType == MarkType.PRESCRIPTION_DRUG ||
                        it.markType == MarkType.MEDICAMENT) &&
                        mdlp != null -> {
                    itemElement.industryInfo = listOf(convertIndustryInfo(IndustryRequisite.prescriptionDrugRequisite(it, mdlp)))
                }
                (it.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG ||
                        it.markType == MarkType.VETERINARY_DRUG) &&
                        requisite != null &&
                        requisite.data.isNotEmpty() -> {
                    itemElement.industryInfo = listOf(convertIndustryInfo(requisite))
                }
                (it.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG ||
                        it.markType == MarkType.VETERINARY_DRUG) &&
                        requisite != null -> {
                    itemElement.industryInfo = listOf(convertIndustryInfo(IndustryRequisite.veterinaryPrescriptionDrugRequisite(it)))
                }
                // Any other mark type with at least one requisite sends its first requisite as it
                // is, even when its data is empty.
                !it.industryRequisites.isNullOrEmpty() &&
                        it.markType != MarkType.PRESCRIPTION_DRUG &&
                        it.markType != MarkType.MEDICAMENT -> {
                    itemElement.industryInfo = listOf(convertIndustryInfo(it.industryRequisites!!.first()))
                }
            }
            result.add(itemElement)
        }

        return result
    }
}
