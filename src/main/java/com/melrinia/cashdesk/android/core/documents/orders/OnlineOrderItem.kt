/*
 * Holds one line of an online order (prices, quantities, discount, marking codes, weight marks,
 * mark-check results and adult-only flags) and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must stay in lockstep: each nullable
 * value is written as a 0/1 presence int and then the value, and each collection as presence, size
 * and elements, so reads must mirror writes field for field. calculateDiscounts rewrites price and
 * discount from originalPrice and discountedPrice, and the priceDiscounted, totalDiscount and
 * totalDiscounted getters derive amounts from those fields. needMarcCode, isWeightMark and
 * needMarcCodeScan decide from markType, unitCode, quantity and the stored codes whether marking
 * codes are still to be scanned.
 */
package com.melrinia.cashdesk.android.core.documents.orders

import android.os.Parcel
import android.os.Parcelable
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Constructor properties marked var are changed in place by calculateDiscounts and by callers.
 * Because this is a data class, equals, hashCode and copy cover every property listed here,
 * including the mutable collections, so mutating a set or map changes equality. The orig*
 * collections sit beside the current ones (elteTec and origElteTec, weightMarks and
 * origWeightMarks) and are parcelled and deep-copied the same way. total is an optional externally
 * passed sum that totalDiscounted accepts only within one hundredth of its own figure.
 */
data class OnlineOrderItem (
        var id: Long?,
        var uuid: String?,
        val onlineOrderId: Long,
        val nomenclatureId: Long?=null,
        var description: String,
        var price: BigDecimal,
        var originalPrice: BigDecimal,
        var discountedPrice: BigDecimal,
        var vatValue: BigDecimal?,
        var originalQuantity: BigDecimal=BigDecimal.ZERO,
        var quantity: BigDecimal,
        var discount: BigDecimal?=null,
        var originalDiscount: BigDecimal?=null,
        val calculationMethod: CalculationMethod?=null,
        var paymentSubject: PaymentSubject?=null,
        val contractorAddress: String?=null,
        val contractorInn: String?=null,
        val contractorName: String?=null,
        val contractorPhone: String?=null,
        val organizationPhone: String?=null,
        val contractorActivityType: AgentType?=null,
        var markType: MarkType?=null,
        var codeForOfd: String?=null,
        var elteTec: MutableSet<String>?=null,
        var origElteTec: MutableSet<String>?=null,
        var weightMarks: MutableMap<String, WeightMark>?=null,
        var origWeightMarks: MutableMap<String, WeightMark>?=null,
        var barcode: String?=null,
        val vendorCode: String?=null,
        val unitCode: Int?=null,
        var total: BigDecimal?=null,
        var reason: OnlineOrderItemReason?=null,
        var countryCode: String?=null,
        var customsDeclaration: String?=null,
        var markCheck: OnlineOrderItemMarkCheck?=null,
        var orderItemDeleted: Boolean=false,
        var markCheckValues: MutableMap<String, OnlineOrderItemMarkCheck>?=null,
        var adultsOnly: Boolean=false,
        var adultsOnlyValuesWithCodeOfd: MutableMap<String, Boolean>?=null,
        var adultsOnlyValuesForMarkItems: MutableList<Boolean>?=null
      ): Parcelable {

    // Returns 0 because none of the values written below carry file descriptors.
    override fun describeContents(): Int  = 0
    // The write order here is the read order in Creator.createFromParcel. Adding, removing or
    // reordering a field on one side without the other shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable primitive is preceded by a flag, 1 then the value or 0 alone, because the
        // reader checks the flag before reading the long.
        if (id != null) {
            out.writeInt(1)
            out.writeLong(id!!)
        } else {
            out.writeInt(0)
        }
        // writeString accepts null and readString returns it, so nullable strings need no flag.
        out.writeString(uuid)
        out.writeLong(onlineOrderId)
        if (nomenclatureId != null) {
            out.writeInt(1)
            out.writeLong(nomenclatureId)
        } else {
            out.writeInt(0)
        }
        out.writeString(description)
        // BigDecimal goes through writeSerializable, which also round-trips null. That is why
        // vatValue, discount, originalDiscount and total need no flag, while the reader casts
        // price, originalPrice, discountedPrice, originalQuantity and quantity to non-null.
        out.writeSerializable(price)
        out.writeSerializable(originalPrice)
        out.writeSerializable(discountedPrice)
        out.writeSerializable(vatValue)
        out.writeSerializable(originalQuantity)
        out.writeSerializable(quantity)
        out.writeSerializable(discount)
        out.writeSerializable(originalDiscount)
        // Enums travel by name and are restored with valueOf, which throws
        // IllegalArgumentException if the name is not a constant of that enum on the reading side.
        if (calculationMethod != null) {
            out.writeInt(1)
            out.writeString(calculationMethod.name)
        } else {
            out.writeInt(0)
        }
        if (paymentSubject != null) {
            out.writeInt(1)
            out.writeString(paymentSubject!!.name)
        } else {
            out.writeInt(0)
        }
        out.writeString(contractorAddress)
        out.writeString(contractorInn)
        out.writeString(contractorName)
        out.writeString(contractorPhone)
        out.writeString(organizationPhone)
        if (contractorActivityType != null) {
            out.writeInt(1)
            out.writeString(contractorActivityType.name)
        } else {
            out.writeInt(0)
        }
        if (markType != null) {
            out.writeInt(1)
            out.writeString(markType!!.name)
        } else {
            out.writeInt(0)
        }
        out.writeString(codeForOfd)
        // A set is written as flag, size and then each string in iteration order. The reader uses
        // the size to know how many strings follow.
        if (elteTec != null) {
            out.writeInt(1)
            out.writeInt(elteTec!!.size)
            for (entry in elteTec!!) {
                out.writeString(entry)
            }
        } else {
            out.writeInt(0)
        }
        if (origElteTec != null) {
            out.writeInt(1)
            out.writeInt(origElteTec!!.size)
            for (entry in origElteTec!!) {
                out.writeString(entry)
            }
        } else {
            out.writeInt(0)
        }
        // Each value is written inline through its own writeToParcel, with no class name, so the
        // reader must call WeightMark.CREATOR directly at this point.
        if (weightMarks != null) {
            out.writeInt(1)
            out.writeInt(weightMarks!!.size)
            for (entry in weightMarks!!.entries) {
                out.writeString(entry.key)
                entry.value.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        if (origWeightMarks != null) {
            out.writeInt(1)
            out.writeInt(origWeightMarks!!.size)
            for (entry in origWeightMarks!!.entries) {
                out.writeString(entry.key)
                entry.value.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        out.writeString(barcode)
        out.writeString(vendorCode)
        // unitCode is a nullable Int and is flagged like id. Writing it without the flag would
        // break isNotWeight and isWeightMark after a round trip.
        if (unitCode != null) {
            out.writeInt(1)
            out.writeInt(unitCode)
        } else {
            out.writeInt(0)
        }
        out.writeSerializable(total)
        if (reason != null) {
            out.writeInt(1)
            out.writeString(reason!!.name)
        } else {
            out.writeInt(0)
        }
        out.writeString(countryCode)
        out.writeString(customsDeclaration)
        // markCheck is written inline after its flag, matching the direct
        // OnlineOrderItemMarkCheck.CREATOR call in the reader.
        if (markCheck != null) {
            out.writeInt(1)
            markCheck!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // Booleans are stored as ints 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (orderItemDeleted) 1 else 0)
        if (markCheckValues != null) {
            out.writeInt(1)
            out.writeInt(markCheckValues!!.size)
            for (entry in markCheckValues!!.entries) {
                out.writeString(entry.key)
                entry.value.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        out.writeInt(if (adultsOnly) 1 else 0)
        // Map of string keys to booleans: flag, size, then key and 1/0 pairs.
        if (adultsOnlyValuesWithCodeOfd != null) {
            out.writeInt(1)
            out.writeInt(adultsOnlyValuesWithCodeOfd!!.size)
            for (entry in adultsOnlyValuesWithCodeOfd!!.entries) {
                out.writeString(entry.key)
                out.writeInt(if (entry.value) 1 else 0)
            }
        } else {
            out.writeInt(0)
        }
        if (adultsOnlyValuesForMarkItems != null) {
            out.writeInt(1)
            out.writeInt(adultsOnlyValuesForMarkItems!!.size)
            // The loop variable adultsOnly here is each list element, not the property of the same
            // name.
            for (adultsOnly in adultsOnlyValuesForMarkItems!!) {
                out.writeInt(if (adultsOnly) 1 else 0)
            }
        } else {
            out.writeInt(0)
        }
    }

    // Turns a discounted price into an original price plus a percentage discount. Example:
    // originalPrice 100, discountedPrice 80, price 80: 80/100 = 0.800000, 1 - 0.800000 = 0.200000,
    // moved two places gives discount 20.0000, and price becomes 100. Once price equals
    // originalPrice, a second call changes nothing. If originalPrice already equals price,
    // discount is left as it was.
    fun calculateDiscounts () {
        // A discounted price above the original is taken as the new original. In that case the
        // computed discount is 0.
        if (discountedPrice > originalPrice) {
            originalPrice = discountedPrice
        }
        // compareTo ignores scale, so 100 and 100.00 count as equal here.
        if (originalPrice.compareTo(price) != 0) {
            // Guards the division below, which would throw ArithmeticException on a zero divisor.
            // originalPrice can only be zero here when discountedPrice is zero or negative.
            if (originalPrice.compareTo(BigDecimal.ZERO) == 0) {
                discount = BigDecimal.ZERO
            } else {
                discount = BigDecimal.ONE
                        .subtract(discountedPrice.divide(originalPrice, 6, RoundingMode.HALF_UP))
                        .movePointRight(2)
            }
            // From here on price holds the undiscounted price and discount holds the percentage
            // that priceDiscounted applies.
            price = originalPrice
        }
    }

    // Builds new LinkedHashSet and LinkedHashMap instances for the four mark collections, keeping
    // their order, so adding or removing codes on the copy leaves this item's collections intact.
    // The WeightMark values themselves are the same objects. A null collection becomes an empty
    // one in the copy. All other properties, including markCheckValues and the adult-only
    // collections, are carried over by copy as the same references.
    fun deepCopy(): OnlineOrderItem {
        val resMarkCodes: MutableSet<String> = LinkedHashSet()
        if (elteTec != null) for (markCode in elteTec!!) resMarkCodes.add(markCode)
        val resOrigMarkCodes: MutableSet<String> = LinkedHashSet()
        if (origElteTec != null) for (markCode in origElteTec!!) resOrigMarkCodes.add(markCode)
        val aWeightMarks: MutableMap<String, WeightMark> = LinkedHashMap()
        if (weightMarks != null) for ((key, value) in weightMarks!!) aWeightMarks[key] = value
        val aOrigWeightMarks: MutableMap<String, WeightMark> = LinkedHashMap()
        if (origWeightMarks != null) for ((key, value) in origWeightMarks!!) aOrigWeightMarks[key] = value
        return this.copy(
                elteTec = resMarkCodes,
                origElteTec = resOrigMarkCodes,
                weightMarks = aWeightMarks,
                origWeightMarks = aOrigWeightMarks
        )
    }

    // Applies discount as a percentage: discount 20 gives the factor 1 - 0.20 = 0.80 times price,
    // rounded to two decimals HALF_UP. A null or zero discount returns price unchanged and
    // unrounded.
    val priceDiscounted: BigDecimal
        get() {
            return if (discount != null && discount!!.compareTo(BigDecimal.ZERO) != 0) MathUtils.multiply(price, BigDecimal.ONE.subtract(discount!!.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP)
            else price
        }

    // Each line sum is rounded to two decimals before subtracting. Example: originalPrice 10.555 ×
    // 3 = 31.665 → 31.67, and discountedPrice 9.99 × 3 = 29.97, so the result is 1.70. A zero or
    // negative difference yields 0.
    val totalDiscount: BigDecimal
        get() {
            var result = (originalPrice.multiply(quantity)).setScale(2, RoundingMode.HALF_UP).subtract((discountedPrice.multiply(quantity)).setScale(2, RoundingMode.HALF_UP))
            if (result.compareTo(BigDecimal.ZERO) <= 0) result = BigDecimal.ZERO
            return result
        }

    val totalDiscounted: BigDecimal
        get() {
            // Computed sum, e.g. 33.33 × 3 = 99.99. If total is 100.00 the gap is 0.01 and 100.00
            // is returned. If total is null, 99.99 is returned.
            val tempTotal = (discountedPrice.multiply(quantity)).setScale(2, RoundingMode.HALF_UP)
            return if (total != null) {
                // Переданный итог используется, только если он отличается от рассчитанного не больше чем на 1 копейку.
                val diff = tempTotal.subtract(this.total!!)
                // Differences are measured in hundredths: a gap of 0.01 becomes 1 and keeps the
                // passed total, 0.02 becomes 2 and falls back to the computed one. A scaled
                // difference with a fraction, e.g. a total given with three decimals, is compared
                // as is, so anything above 1 also falls back.
                val stop = diff.abs().movePointRight(2).compareTo(BigDecimal.ONE) > 0
                if (stop)
                    tempTotal
                else
                    this.total!!
            } else
                tempTotal
        }

    // True when unitCode is absent or is neither 166 nor 163. isWeightMark tests the same two
    // codes, so both must change together.
    fun isNotWeight(): Boolean {
        return unitCode == null || unitCode != 166 && unitCode != 163
    }

    // True only for marked items whose unitCode is 166 or 163. needMarcCodeScan uses it as its
    // final branch.
    fun isWeightMark(): Boolean {
        return needMarcCode() && unitCode != null && (unitCode == 166 || unitCode == 163)
    }

    // An item counts as marked when markType is set and is neither UNKNOWN nor ALCOHOL. Every
    // scanning rule below starts from this test.
    fun needMarcCode(): Boolean {
        return markType != null && markType != MarkType.UNKNOWN && markType != MarkType.ALCOHOL
    }

    // Checks run in order and the first that decides wins. Unmarked items, or items with zero or
    // negative quantity, need no scan. PPE and OSU items need one only while both codeForOfd and
    // elteTec are empty. A non-weight fractional quantity (e.g. 1.5) needs one while elteTec is
    // empty. A non-weight whole quantity needs one when the number of codes differs from it,
    // except for PPE and OSU. Weight items need one while both code fields are empty. Example:
    // quantity 3 with two codes returns true, and with three codes it falls through to false.
    fun needMarcCodeScan(): Boolean {
        if (!needMarcCode()) return false
        if (quantity <= BigDecimal.ZERO) return false
        if (markType == MarkType.PPE || markType == MarkType.OSU) {
            if ((codeForOfd == null || codeForOfd!!.isEmpty())
                    && (elteTec == null || elteTec!!.isEmpty())) return true
        }
        if (isNotWeight() && quantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
            if (elteTec == null || elteTec!!.isEmpty()) return true
        } else if (isNotWeight() && quantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
            if (elteTec == null || elteTec!!.isEmpty() || elteTec!!.size != quantity.toInt())
                if (markType != MarkType.PPE && markType != MarkType.OSU) return true
        }
        if (!isWeightMark()) return false
        return !(codeForOfd != null && codeForOfd!!.isNotEmpty()) && (elteTec == null || elteTec!!.isEmpty())
    }

    // Reads in exactly the order writeToParcel writes. The named arguments are evaluated top to
    // bottom, and that sequence is what keeps the reads aligned. description must not be null and
    // the enum names must exist, or the reads throw.
    class Creator : Parcelable.Creator<OnlineOrderItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OnlineOrderItem {
            return OnlineOrderItem(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    uuid = parcel.readString(),
                    onlineOrderId = parcel.readLong(),
                    nomenclatureId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    description = parcel.readString()!!,
                    price = parcel.readSerializable() as BigDecimal,
                    originalPrice = parcel.readSerializable() as BigDecimal,
                    discountedPrice = parcel.readSerializable() as BigDecimal,
                    vatValue = parcel.readSerializable() as BigDecimal?,
                    originalQuantity = parcel.readSerializable() as BigDecimal,
                    quantity = parcel.readSerializable() as BigDecimal,
                    discount = parcel.readSerializable() as BigDecimal?,
                    originalDiscount = parcel.readSerializable() as BigDecimal?,
                    calculationMethod = if (parcel.readInt() == 0) null else CalculationMethod.valueOf(parcel.readString()!!),
                    paymentSubject = if (parcel.readInt() == 0) null else PaymentSubject.valueOf(parcel.readString()!!),
                    contractorAddress = parcel.readString(),
                    contractorInn = parcel.readString(),
                    contractorName = parcel.readString(),
                    contractorPhone = parcel.readString(),
                    organizationPhone = parcel.readString(),
                    contractorActivityType = if (parcel.readInt() == 0) null else AgentType.valueOf(parcel.readString()!!),
                    markType = if (parcel.readInt() == 0) null else MarkType.valueOf(parcel.readString()!!),
                    codeForOfd = parcel.readString(),
                    elteTec = if (parcel.readInt() == 0) null else {
                        // The size is read before the elements, and the LinkedHashSet keeps them
                        // in written order.
                        val markCodesSize = parcel.readInt()
                        val aMarkCodes = LinkedHashSet<String?>(markCodesSize)
                        for (i in 0 until markCodesSize) {
                            aMarkCodes.add(parcel.readString())
                        }
                        aMarkCodes as MutableSet<String>
                    },
                    origElteTec = if (parcel.readInt() == 0) null else {
                        val markCodesSize = parcel.readInt()
                        val aMarkCodes = LinkedHashSet<String?>(markCodesSize)
                        for (i in 0 until markCodesSize) {
                            aMarkCodes.add(parcel.readString())
                        }
                        aMarkCodes as MutableSet<String>
                    },
                    weightMarks = if (parcel.readInt() == 0) null else {
                        val weightMarksSize = parcel.readInt()
                        // WeightMark.CREATOR.createFromParcel consumes the inline data that
                        // WeightMark.writeToParcel wrote after each key.
                        val aWeightMarks = LinkedHashMap<String?, WeightMark>(weightMarksSize)
                        for (i in 0 until weightMarksSize) {
                            aWeightMarks[parcel.readString()] = WeightMark.CREATOR.createFromParcel(parcel)
                        }
                        aWeightMarks as MutableMap<String, WeightMark>
                    },
                    origWeightMarks = if (parcel.readInt() == 0) null else {
                        val weightMarksSize = parcel.readInt()
                        val aOrigWeightMarks = LinkedHashMap<String?, WeightMark>(weightMarksSize)
                        for (i in 0 until weightMarksSize) {
                            aOrigWeightMarks[parcel.readString()] = WeightMark.CREATOR.createFromParcel(parcel)
                        }
                        aOrigWeightMarks as MutableMap<String, WeightMark>
                    },
                    barcode = parcel.readString(),
                    vendorCode = parcel.readString(),
                    unitCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                    total = parcel.readSerializable() as BigDecimal?,
                    reason = if (parcel.readInt() == 0) null else OnlineOrderItemReason.valueOf(parcel.readString()!!),
                    countryCode = parcel.readString(),
                    customsDeclaration = parcel.readString(),
                    markCheck = if (parcel.readInt() == 0) null else OnlineOrderItemMarkCheck.CREATOR.createFromParcel(parcel),
                    orderItemDeleted = parcel.readInt() != 0,
                    markCheckValues = if (parcel.readInt() == 0) null else {
                        // Each key is followed by the inline OnlineOrderItemMarkCheck data, in the
                        // same way as markCheck above.
                        val markCheckValuesSize = parcel.readInt()
                        val aMarkCheckValues = LinkedHashMap<String?, OnlineOrderItemMarkCheck>(markCheckValuesSize)
                        for (i in 0 until markCheckValuesSize) {
                            aMarkCheckValues[parcel.readString()] = OnlineOrderItemMarkCheck.CREATOR.createFromParcel(parcel)
                        }
                        aMarkCheckValues as MutableMap<String, OnlineOrderItemMarkCheck>
                    },
                    adultsOnly = parcel.readInt() != 0,
                    adultsOnlyValuesWithCodeOfd = if (parcel.readInt() == 0) null else {
                        // Reads key and 1/0 pairs back into a LinkedHashMap, in written order.
                        val adultsOnlyValuesWithCodeOfdSize = parcel.readInt()
                        val aAdultsOnlyValuesWithCodeOfd = LinkedHashMap<String?, Boolean>(adultsOnlyValuesWithCodeOfdSize)
                        for (i in 0 until adultsOnlyValuesWithCodeOfdSize)
                            aAdultsOnlyValuesWithCodeOfd[parcel.readString()] = parcel.readInt() != 0
                        aAdultsOnlyValuesWithCodeOfd as MutableMap<String, Boolean>
                    },
                    adultsOnlyValuesForMarkItems = if (parcel.readInt() == 0) null else {
                        // The list is rebuilt as an ArrayList in written order, one int per
                        // element.
                        val adultsOnlyValuesForMarkItemsSize = parcel.readInt()
                        val aAdultsOnlyValuesForMarkItems = ArrayList<Boolean>(adultsOnlyValuesForMarkItemsSize)
                        for (i in 0 until adultsOnlyValuesForMarkItemsSize)
                            aAdultsOnlyValuesForMarkItems.add(parcel.readInt() != 0)
                        aAdultsOnlyValuesForMarkItems
                    }
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays of parcelled items.
         */
        override fun newArray(size: Int): Array<OnlineOrderItem?> = arrayOfNulls(size)
    }

    // Android looks up a static CREATOR field when unparcelling. @JvmField exposes the companion
    // property as that static field rather than as a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineOrderItem> = Creator()
    }


}
