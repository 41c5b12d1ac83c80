package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.beans.CompositeGood
import com.melrinia.cashdesk.android.core.beans.DiscountAnalytic
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItemMarkCheck
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerItem
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator
import java.math.RoundingMode

data class ReceiptItem(
    var uid: String,

    var calculationMethod: CalculationMethod? = null,

    var paymentSubject: PaymentSubject? = null,

    var agentType: AgentType? = null,

    var agent: Agent? = null,

    var shipper: Shipper? = null,

    var unit: String? = null,

    var unitCode: Int? = null,

    var code : String? = null,

    var rawCode: String? = null,

    var groupSeparator: String? = "\u001d",

    var ignoreMarkingError: Boolean = true,

    var markResult: Int? = null,

    var markCzResult: MarkCodeCzInfo? = null,

    var industryRequisites: List<IndustryRequisite>? = null,

    var countryCode: String? = null,

    var customsDeclaration: String? = null,

    var name: String,

    var shortName: String? = null,

    var nameWithFeatures: String? = null,

    var price: BigDecimal,

    var vatValue: BigDecimal? = null,

    var quantity: BigDecimal,

    var fractional: Fractional? = null,

    var excise: BigDecimal? = null,

    var vat: Vat,

    var totalVat: BigDecimal? = null,

    var total: BigDecimal? = null,

    var additional: String? = null,

    var nomenclatureId: Long? = null,

    var origPrice: BigDecimal,

    var origDiscount: BigDecimal? = null,

    var origQuantity: BigDecimal,

    var discount: BigDecimal? = null,

    var discountType: DiscountType? = null,

    var nomenclatureFeatureList: List<NomenclatureFeature>? = null,

    var analogueList: List<CompositeGood>? = null,

    var alcoCode: String? = null,

    var orderItemUUID: String? = null,

    var markType: MarkType? = null,

    val markCodeStatus: MarkCodeStatus? = null,

    var actionId: Long? = null,

    var actionType: ActionType? = null,

    var actionValue: String? = null,

    var parentUid: String? = null,

    var markCheck: OnlineOrderItemMarkCheck? = null,

    var gtin: String? = null,
    var serial: String? = null,
    var shtrihMarkCheckUuid: String?=null,
    var discountAnalytics: List<DiscountAnalytic>?=null
) : Parcelable {

    // A stored total takes precedence, and price times quantity is only the fallback.
    // getTempTotalAmount and getPriceForAll always recompute and ignore total.
    fun getTotalAmount(): BigDecimal {
        return total ?: MathUtils.multiply(price, quantity)
    }

    fun getTempTotalAmount(): BigDecimal {
        return MathUtils.multiply(price, quantity)
    }

    // This is the per-unit discount multiplied by the current quantity, not by origQuantity.
    fun getDiscountForAllItems(): BigDecimal {
        return MathUtils.multiply(getDiscountPerItem(), quantity)
    }

    // Returns 1 for a SALE item without fractional and 2 for one with fractional. Any other
    // receipt type gives 3 or 4 respectively.
    fun getItemEstimatedStatus(type: ReceiptType): Int {
        return if (fractional != null) {
            if (type == ReceiptType.SALE) 2 else 4
        } else {
            if (type == ReceiptType.SALE) 1 else 3
        }
    }

    fun getPriceForAll(): BigDecimal {
        return MathUtils.multiply(price, quantity)
    }

    // Computes the discounted unit price times quantity. If a stored total exists and differs from
    // this product by at most one kopeck, the stored total wins, which absorbs per-unit rounding.
    // For example, a computed 99.99 against a stored 100.00 returns 100.00.
    fun getPriceForAllDiscounted(): BigDecimal {
        var resPrice: BigDecimal = MathUtils.multiply(getPriceDiscounted(), quantity)
        val total = total
        if (total != null) {
            // расхождение не больше копейки — берём сохранённую сумму
            val copecks = total.subtract(resPrice).abs().movePointRight(2).toLong()
            if (copecks <= 1) {
                resPrice = total
            }
        }
        return resPrice
    }

    // The discount is always computed from the current price, even when it is subtracted from
    // origPrice.
    fun getPriceDiscounted(): BigDecimal {
        // для рецептурных препаратов скидка вычитается из текущей цены, для остальных — из исходной
        return if (markType == MarkType.PRESCRIPTION_DRUG)
            MathUtils.subtract(price, getDiscountPerItem())
        else
            MathUtils.subtract(origPrice, getDiscountPerItem())

    }

    // Returns the discount for one unit. For a SUM type the stored value is used as is. Otherwise
    // discount is treated as a percent and applied to the current price, so price 150.00 with
    // discount 10 gives 150.00 * 0.10 = 15.00. A null type, a null discount or a zero discount
    // gives 0.
    fun getDiscountPerItem(): BigDecimal {
        // The inequality check uses BigDecimal.equals, which compares scale too, so a value like
        // 0.00 passes it. In that case the result is still a zero amount.
        if (discountType != null && discount != null && discount != BigDecimal.ZERO) {
            val discountCalc: BigDecimal = if (discountType == DiscountType.SUM) {
                discount!!
            } else {
                // movePoint with 2 is used here to turn the percent into a fraction, for example
                // 10 becomes 0.10.
                val discountLocal: BigDecimal = MathUtils.movePoint(discount!!, 2)
                // Rounding is HALF_DOWN for a positive percent and HALF_UP otherwise, so a tie at
                // half a kopeck goes to the smaller discount when the discount is positive.
                MathUtils.multiply(3, price, discountLocal).setScale(
                    2,
                    if (discountLocal > BigDecimal.ZERO) RoundingMode.HALF_DOWN else RoundingMode.HALF_UP
                )
            }
            return discountCalc
        }
        return BigDecimal.ZERO
    }

    // True only for marked goods whose unitCode is 10 or 11. A null unitCode always gives false.
    fun isWeightMark(): Boolean {
        return if (isMarkType() && unitCode != null) {
            unitCode == 10 || unitCode == 11
        } else {
            false
        }
    }

    // Both UNKNOWN and ALCOHOL are excluded, so alcohol is not treated as marked here.
    fun isMarkType(): Boolean {
        return markType != null && markType != MarkType.UNKNOWN && markType != MarkType.ALCOHOL
    }

    // Computes the difference between the original and current line sums. Each sum is rounded to
    // kopecks before subtracting, for example origPrice 10.005 and price 9.00 with quantity 1 give
    // 10.01 - 9.00 = 1.01. A price increase or zero difference yields 0, so the result is never
    // negative.
    fun getTotalDiscount(): BigDecimal {

        var value: BigDecimal =
            (origPrice.multiply(this.quantity)).setScale(2, RoundingMode.HALF_UP)
        val sumOrigin: BigDecimal = (value.subtract(
            (this.price.multiply(this.quantity)).setScale(
                2,
                RoundingMode.HALF_UP
            )
        ))

        if (sumOrigin <= BigDecimal.ZERO) {
            value = BigDecimal.ZERO
        } else {
            value = sumOrigin
        }
        return value
    }

    // Only the first industry requisite's recipePrivilegePercent is used. The percent is applied
    // to origPrice, so 50 on 200.00 gives 100.00. If there is no list, the list is empty, or the
    // percent is null, the result is 0.
    fun getPrivilegeDiscount(): BigDecimal {

        val priceRecipePrivilegePercent =
            industryRequisites?.firstOrNull()?.recipePrivilegePercent
        if (priceRecipePrivilegePercent != null) {
            return MathUtils.multiply(
                origPrice,
                MathUtils.movePoint(priceRecipePrivilegePercent, 2)
            )
        }
        return BigDecimal.ZERO
    }

    // Field order here must match writeToParcel exactly, because Parcel is positional and a single
    // mismatch shifts every later read. Nullable non-string fields are preceded by an int flag: 0
    // means null and nothing follows, any other value means the payload follows.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else it }?.let { CalculationMethod.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else it }?.let { PaymentSubject.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else it }?.let { AgentType.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Agent>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Shipper.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else MarkCodeCzInfo.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() != 0) {
            // The element count is read only after the presence flag is non-zero, mirroring the
            // write side, which emits the size only for a non-null list.
            mutableListOf<IndustryRequisite>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(IndustryRequisite.CREATOR.createFromParcel(parcel))
                }
            }
        }
        else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Fractional>().createFromParcel(parcel) },
        parcel.readSerializable() as BigDecimal?,
        Vat.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt().let { if (it == 0) null else it }?.let { DiscountType.valueOf(parcel.readString()!!) },
        if (parcel.readInt() != 0) {
            mutableListOf<NomenclatureFeature>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(NomenclatureFeature.CREATOR.createFromParcel(parcel))
                }
            }
        }
        else {
            null
        },
        if (parcel.readInt() != 0) {
            mutableListOf<CompositeGood>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(parcelableCreator<CompositeGood>().createFromParcel(parcel))
                }
            }
        }
        else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else it }?.let { MarkType.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else it }?.let { MarkCodeStatus.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else it }?.let { ActionType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else OnlineOrderItemMarkCheck.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
            if (parcel.readInt() != 0) {
                // This is the last field in the parcel, so it must stay last in writeToParcel as
                // well.
                mutableListOf<DiscountAnalytic>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(DiscountAnalytic.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            else {
                null
            }
    )

    // Every nullable object, enum or number writes a 1/0 presence flag before its payload, and
    // lists write the flag, then the size, then each element. Strings and BigDecimals go without a
    // flag because writeString and writeSerializable carry null themselves. Adding a field means
    // changing both this method and the parcel constructor at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(calculationMethod?.let { 1 } ?: 0)
        calculationMethod?.let { parcel.writeString(it.name) }
        parcel.writeInt(paymentSubject?.let { 1 } ?: 0)
        paymentSubject?.let { parcel.writeString(it.name) }
        parcel.writeInt(agentType?.let { 1 } ?: 0)
        agentType?.let { parcel.writeString(it.name) }
        parcel.writeInt(agent?.let { 1 } ?: 0)
        agent?.writeToParcel(parcel, flags)
        parcel.writeInt(shipper?.let { 1 } ?: 0)
        shipper?.writeToParcel(parcel, flags)
        parcel.writeString(unit)
        parcel.writeInt(unitCode?.let { 1 } ?: 0)
        unitCode?.let { parcel.writeInt(it) }
        parcel.writeString(code)
        parcel.writeString(rawCode)
        parcel.writeString(groupSeparator)
        parcel.writeInt(if (ignoreMarkingError) 1 else 0)
        parcel.writeInt(markResult?.let { 1 } ?: 0)
        markResult?.let { parcel.writeInt(it) }
        parcel.writeInt(markCzResult?.let { 1 } ?: 0)
        markCzResult?.writeToParcel(parcel, flags)
        parcel.writeInt(industryRequisites?.let { 1 } ?: 0)
        industryRequisites?.size?.let { parcel.writeInt(it) }
        industryRequisites?.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(countryCode)
        parcel.writeString(customsDeclaration)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(nameWithFeatures)
        parcel.writeSerializable(price)
        parcel.writeSerializable(vatValue)
        parcel.writeSerializable(quantity)
        parcel.writeInt(fractional?.let { 1 } ?: 0)
        fractional?.writeToParcel(parcel, flags)
        parcel.writeSerializable(excise)
        parcel.writeString(vat.name)
        parcel.writeSerializable(totalVat)
        parcel.writeSerializable(total)
        parcel.writeString(additional)
        parcel.writeInt(nomenclatureId?.let { 1 } ?: 0)
        nomenclatureId?.let { parcel.writeLong(it) }
        parcel.writeSerializable(origPrice)
        parcel.writeSerializable(origDiscount)
        parcel.writeSerializable(origQuantity)
        parcel.writeSerializable(discount)
        parcel.writeInt(discountType?.let { 1 } ?: 0)
        discountType?.let { parcel.writeString(it.name) }
        parcel.writeInt(nomenclatureFeatureList?.let { 1 } ?: 0)
        nomenclatureFeatureList?.size?.let { parcel.writeInt(it) }
        nomenclatureFeatureList?.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(analogueList?.let { 1 } ?: 0)
        analogueList?.size?.let { parcel.writeInt(it) }
        analogueList?.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(alcoCode)
        parcel.writeString(orderItemUUID)
        parcel.writeInt(markType?.let { 1 } ?: 0)
        markType?.let { parcel.writeString(it.name) }
        parcel.writeInt(markCodeStatus?.let { 1 } ?: 0)
        markCodeStatus?.let { parcel.writeString(it.name) }
        parcel.writeInt(actionId?.let { 1 } ?: 0)
        actionId?.let { parcel.writeLong(it) }
        parcel.writeInt(actionType?.let { 1 } ?: 0)
        actionType?.let { parcel.writeString(it.name) }
        parcel.writeString(actionValue)
        parcel.writeString(parentUid)
        parcel.writeInt(markCheck?.let { 1 } ?: 0)
        markCheck?.writeToParcel(parcel, flags)
        parcel.writeString(gtin)
        parcel.writeString(serial)
        parcel.writeString(shtrihMarkCheckUuid)
        parcel.writeInt(discountAnalytics?.let { 1 } ?: 0)
        discountAnalytics?.size?.let { parcel.writeInt(it) }
        discountAnalytics?.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptItem> = Creator()

        @JvmStatic
        fun convert(item: ReceiptServerItem, operationValue: String): ReceiptItem {
            val uid = item.uid ?: ""
            val cm = item.calculationMethod
            val ps = item.paymentSubject
            val ca = item.contractorActivityType
            val name = item.description ?: ""
            val price = item.price ?: BigDecimal.ZERO
            val vat = Vat.fromValue(item.vatValue)
            val totalQ = item.quantity ?: BigDecimal.ZERO
            val quantity = item.quantity ?: BigDecimal.ZERO
            val origPrice = item.price ?: BigDecimal.ZERO
            val discount = item.discount
            val origDiscount = item.discount
            val discountType = item.discountType
            val countryCode = item.countryCode
            val customsDeclaration = item.customsDeclaration
            val features = item.features
            val nomenclatureID = item.nomenclatureId
            val markCodeStatus = item.markCodeStatus
            val rawCode = item.dataMatrix
            val markType = item.markType
            val gtin = item.gtin
            val serial = item.serial
            val itemParentUID = item.parentUid
            // Agent and shipper are passed as null here and filled in apply from the contractor
            // fields. ignoreMarkingError is true and the group separator is the GS character.
            return ReceiptItem(
                uid, cm, ps, ca, null, null, null, null,
                null, rawCode, "\u001d", true, null, null,
                null, countryCode, customsDeclaration, name,
                null, null, price, null, quantity, null,
                null, vat, null, null, null, nomenclatureID,
                origPrice, origDiscount, totalQ, discount, discountType, features, null,
                null, null, markType, markCodeStatus, null, null,
                null, itemParentUID, null, gtin, serial
            ).apply {
                if (ca != null) {
                    shipper = Shipper(item.contractorInn, item.contractorName, listOf(item.contractorPhone ?: ""))
                }
                // When the server sends no uid, the item id is used for both uid and
                // orderItemUUID, so they are equal afterwards.
                if (this.uid.isEmpty()) {
                    orderItemUUID = item.id.toString()
                    this.uid = item.id.toString()
                }
                // For AGENT, COMMISSIONER, ATTORNEY, PAYMENT_AGENT and PAYMENT_SUBAGENT, only the
                // shipper is set by the earlier branch. Other types get a full agent carrying
                // contractor details and operationValue, while the payment agent types get an
                // agent with only the phone lists. A missing phone becomes a one-element list with
                // an empty string.
                if (ca != null) {
                    if (ca != AgentType.AGENT && ca != AgentType.COMMISSIONER && ca != AgentType.ATTORNEY
                        && ca != AgentType.PAYMENT_AGENT && ca != AgentType.PAYMENT_SUBAGENT) {
                        agent = Agent(listOf(item.contractorPhone ?: ""), item.contractorName, item.contractorAddress, item.contractorInn, listOf(item.contractorPhone ?: ""), operationValue, listOf(item.organizationPhone ?: ""))
                    }
                    if (ca == AgentType.PAYMENT_AGENT || ca == AgentType.PAYMENT_SUBAGENT) {
                        agent = Agent(null, null, null, null, listOf(item.contractorPhone ?: ""), null, listOf(item.organizationPhone ?: ""))
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<ReceiptItem> {
        override fun createFromParcel(parcel: Parcel): ReceiptItem {
            return ReceiptItem(parcel)
        }

        override fun newArray(size: Int): Array<ReceiptItem?> {
            return arrayOfNulls(size)
        }
    }
}
