/*
 * Holds the editable state of one receipt line and recomputes its money fields from the strings
 * the form binds to. Several setters raise a change notification with a numeric id after storing,
 * and some first clear a companion field and notify for it. recalculate in the companion reads
 * price, quantity, discount and privilege text, picks a branch from the discount type and the
 * focused field, and writes back resultPrice, discountValue, privilegeDiscount or sumValue. It
 * calls calcPercentDiscount or calcAmountDiscount for the price after adjustment, then scales that
 * by quantity to get the line sum.
 */
package app.brilerio

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType.DISCOUNT_AMOUNT
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType.DISCOUNT_PERCENTAGE
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType.INCREASE_AMOUNT
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType.INCREASE_PERCENTAGE
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money and quantity values are kept as the strings the form shows and are parsed again on every
 * calculation; an empty string marks a field as unset, which recalculate checks with isNotEmpty
 * before choosing a branch.
 */
@Suppress("UNUSED")

class ReceiptItemViewModel(
    val context: Context
) : BaseObservable() {

    var isFirstEdit: Boolean = false
    val placeholder: String = ""
    val quantityHint: String = ""
    val priceHint: String = ""
    val unitName: String = ""
    var barcode: String? = null
    val serialNumber: String = ""
    var markCode: String? = null
    var comment: String? = null
    var isWeighed: Boolean = false
    val weightLabel: String = ""
    var unit: String? = null

    var isPriceEditable: Boolean = true
    /**
     * Cleared by the price setter, so any text held here is dropped whenever price is assigned.
     */
    @Bindable
    var priceText : String = ""

    var isSelected: Boolean = false

    /**
     * Sets the direction of recalculate: with VALUE or PRICE focused, the line's discount total in
     * resultPrice is derived from discountValue; with DISCOUNT focused, discountValue is derived
     * back from resultPrice. Any other value, including null, skips both and only the sum is
     * refreshed.
     */
    var currentFocus: ReceiptItemViewData.CurrentFocus? = ReceiptItemViewData.CurrentFocus.PRICE

    companion object {
        /**
         * Reads every input string once at the start and writes results through the bindable
         * setters, so each write notifies the view. In the discount branches newPrice changes
         * meaning as it goes: first the figure for resultPrice or discountValue, then the price
         * after adjustment from a calc helper, then the line sum after scaling by quantity.
         */
        fun recalculate(model: ReceiptItemViewModel) {
            var newPrice: BigDecimal? = null
            var price = MathUtils.parse(model.price)
            val quantity = MathUtils.parseQuantity(model.quantity)
            val discount = MathUtils.parse(model.discountValue)
            val privilegeDiscount = MathUtils.parse(model.privilegeDiscount)
            val resultPrice = MathUtils.parse(model.resultPrice)
            // Discount logic runs when either the discount or the privilege field holds text;
            // otherwise only the bare price feeds the sum.
            if (model.discountValue.isNotEmpty() || model.privilegeDiscount.isNotEmpty()) {
                when (DiscountOrIncreaseType.fromDesc(model.discountType)) {
                    DISCOUNT_PERCENTAGE, INCREASE_PERCENTAGE -> {
                        when(model.currentFocus) {
                            ReceiptItemViewData.CurrentFocus.VALUE,
                            ReceiptItemViewData.CurrentFocus.PRICE -> {
                                // With a zero quantity nothing is derived and the privilege text
                                // is cleared instead.
                                if (BigDecimal.ZERO.compareTo(quantity) != 0) {
                                    // recalculated only when the privilege or the discount is positive
                                    if ((model.privilegeDiscount.isNotEmpty()
                                                && MathUtils.parse(model.privilegeDiscount)!! > BigDecimal.ZERO)
                                        || (model.discountValue.isNotEmpty()
                                                && MathUtils.parse(model.discountValue)!! > BigDecimal.ZERO)
                                    ) {
                                        newPrice = if (price != null) {
                                            // The privilege applies only when hasPrivilege is set
                                            // and its percent is nonzero. Example: price 200,
                                            // quantity 2, privilege 10, discount 5 gives
                                            // priceForQuantity 400, 360 with privilege and a
                                            // discount part of 18; a percentage discount yields 40
                                            // + 18 = 58, a percentage increase 40 - 18 = 22.
                                            if (model.hasPrivilege && privilegeDiscount != null
                                                && BigDecimal.ZERO.compareTo(privilegeDiscount) != 0
                                            ) {
                                                val priceForQuantity = MathUtils.multiply(price, quantity)
                                                val priceForQuantityWithPrivilege = MathUtils.multiply(
                                                    priceForQuantity,
                                                    BigDecimal.ONE.subtract(
                                                        MathUtils.movePoint(
                                                            privilegeDiscount,
                                                            2
                                                        )
                                                    )
                                                )
                                                var valueForQuantityWithPrivilege = BigDecimal.ZERO
                                                if (discount != null) {
                                                    valueForQuantityWithPrivilege = MathUtils.multiply(
                                                        priceForQuantityWithPrivilege,
                                                        MathUtils.movePoint(discount, 2)
                                                    )
                                                }
                                                if (DiscountOrIncreaseType.fromDesc(model.discountType) == DISCOUNT_PERCENTAGE) {
                                                    MathUtils.sum(
                                                        priceForQuantity.subtract(priceForQuantityWithPrivilege),
                                                        valueForQuantityWithPrivilege
                                                    )
                                                } else {
                                                    MathUtils.subtract(
                                                        priceForQuantity.subtract(priceForQuantityWithPrivilege),
                                                        valueForQuantityWithPrivilege
                                                    )
                                                }
                                            } else {
                                                // Without a privilege the per-unit part is rounded
                                                // to two places before multiplying by quantity, ties
                                                // going down for a discount and up for an increase,
                                                // and a missing discount counts as zero. Example:
                                                // price 100.10 at 15 percent gives 15.015, which
                                                // becomes 15.01 or 15.02; with quantity 2 the result
                                                // is 30.02 or 30.04. This branch only sees the two
                                                // percentage types, so the null mode is not reached.
                                                val roundingMode = when (DiscountOrIncreaseType.fromDesc(model.discountType)) {
                                                    DISCOUNT_PERCENTAGE -> RoundingMode.HALF_DOWN
                                                    INCREASE_PERCENTAGE -> RoundingMode.HALF_UP
                                                    else -> null
                                                }
                                                MathUtils.multiply(
                                                    MathUtils.multiply(
                                                        3,
                                                        price,
                                                        discount?.movePointLeft(2) ?: BigDecimal.ZERO
                                                    ).setScale(2, roundingMode),
                                                    quantity
                                                )
                                            }
                                        } else {
                                            null
                                        }
                                        // resultPrice holds the total discount or increase for the
                                        // whole line, not per unit.
                                        model.resultPrice = PriceFormat.formatPrice(newPrice)
                                    } else {
                                        // Neither field is positive, so the privilege text is
                                        // cleared while the discount text is left as typed.
                                        model.privilegeDiscount = ""
                                    }
                                } else {
                                    model.privilegeDiscount = ""
                                }
                            }
                            ReceiptItemViewData.CurrentFocus.DISCOUNT -> {
                                // The percent is the share of resultPrice in the line total, using
                                // the privilege-reduced price when a privilege applies. Example:
                                // price 50, quantity 4 and resultPrice 20 give 20 / 200 = 0.1,
                                // stored as 10. Nothing is written when quantity is zero or price
                                // or resultPrice does not parse.
                                if (BigDecimal.ZERO.compareTo(quantity) != 0 && resultPrice != null && price != null) {
                                    if (model.hasPrivilege && privilegeDiscount != null
                                        && BigDecimal.ZERO.compareTo(privilegeDiscount) != 0
                                    ) {
                                        // Only the local price is reduced; the model's price
                                        // string stays as typed and the helper call below rereads
                                        // it.
                                        price = MathUtils.multiply(
                                            price,
                                            BigDecimal.ONE.subtract(MathUtils.movePoint(privilegeDiscount, 2))
                                        )
                                    }
                                    newPrice = MathUtils.multiply(
                                        MathUtils.divide(4, resultPrice, MathUtils.multiply(price, quantity))!!,
                                        BigDecimal.valueOf(100)
                                    )
                                    model.discountValue = PriceFormat.formatPrice(newPrice)
                                }
                            }
                            else -> Unit
                        }
                        // The focused branch's value is replaced here by the unit price after
                        // privilege and percent adjustment; the earlier value only served to fill
                        // resultPrice or discountValue. A missing privilege percent is passed as
                        // zero, which the helper treats as no privilege.
                        if (privilegeDiscount != null) {
                            newPrice = model.calcPercentDiscount(privilegeDiscount)
                        } else {
                            newPrice = model.calcPercentDiscount(BigDecimal.ZERO)
                        }
                    }
                    DISCOUNT_AMOUNT, INCREASE_AMOUNT -> {
                        when(model.currentFocus) {
                            ReceiptItemViewData.CurrentFocus.VALUE,
                            ReceiptItemViewData.CurrentFocus.PRICE -> {
                                // Same guards as the percentage branch: a zero quantity, or no
                                // positive discount or privilege, clears the privilege text.
                                if (BigDecimal.ZERO.compareTo(quantity) != 0) {
                                    // recalculated only when the privilege or the discount is positive
                                    if ((model.privilegeDiscount.isNotEmpty()
                                                && MathUtils.parse(model.privilegeDiscount)!! > BigDecimal.ZERO)
                                        || (model.discountValue.isNotEmpty()
                                                && MathUtils.parse(model.discountValue)!! > BigDecimal.ZERO)
                                    ) {
                                        newPrice = if (price != null) {
                                            if (model.hasPrivilege && privilegeDiscount != null
                                                && BigDecimal.ZERO.compareTo(privilegeDiscount) != 0
                                            ) {
                                                // The privilege part is per unit and is combined
                                                // with the amount as typed, neither multiplied by
                                                // quantity. Example: price 200, privilege 10 and
                                                // amount 15 give a part of 20; a discount amount
                                                // yields 35, an increase amount 15 - 20 = -5, which
                                                // is clamped to 0.
                                                val privilegePart = MathUtils.multiply(
                                                    price,
                                                    MathUtils.movePoint(privilegeDiscount, 2)
                                                )
                                                if (DiscountOrIncreaseType.fromDesc(model.discountType) == DISCOUNT_AMOUNT) {
                                                    MathUtils.sum(discount ?: BigDecimal.ZERO, privilegePart)
                                                } else {
                                                    MathUtils.subtract(discount ?: BigDecimal.ZERO, privilegePart)
                                                        .let { if (it > BigDecimal.ZERO) it else BigDecimal.ZERO }
                                                }
                                            } else {
                                                // Without a privilege, a missing discount counts as
                                                // zero. In practice discount is only null
                                                // here when the privilege field alone is filled.
                                                MathUtils.multiply(discount ?: BigDecimal.ZERO, quantity)
                                            }
                                        } else {
                                            null
                                        }
                                        model.resultPrice = PriceFormat.formatPrice(newPrice)
                                    } else {
                                        model.privilegeDiscount = ""
                                    }
                                }
                                else {
                                    model.privilegeDiscount = ""
                                }
                            }
                            ReceiptItemViewData.CurrentFocus.DISCOUNT -> {
                                if (BigDecimal.ZERO.compareTo(quantity) != 0 && resultPrice != null && price != null) {
                                    if (model.hasPrivilege && privilegeDiscount != null
                                        && BigDecimal.ZERO.compareTo(privilegeDiscount) != 0
                                    ) {
                                        price = MathUtils.multiply(
                                            price,
                                            BigDecimal.ONE.subtract(MathUtils.movePoint(privilegeDiscount, 2))
                                        )
                                    }
                                    // Turns resultPrice back into a per-unit amount: its share of
                                    // the line total times the unit price. Example: price 50,
                                    // quantity 4 and resultPrice 20 give 0.1 times 50 = 5.
                                    val percentCoefficient = MathUtils.divide(4, resultPrice, MathUtils.multiply(price, quantity))
                                    newPrice = percentCoefficient?.let { MathUtils.multiply(it, price!!) }
                                    model.discountValue = PriceFormat.formatPrice(newPrice)
                                }
                                else {
                                    // Unlike the percentage branch, missing inputs here clear
                                    // discountValue.
                                    model.discountValue = ""
                                }
                            }
                            else -> Unit
                        }
                        // As in the percentage branch, the focused result is replaced by the price
                        // after privilege and amount adjustment; for a fractional quantity
                        // calcAmountDiscount already returns a line total.
                        if (privilegeDiscount != null) {
                            newPrice = model.calcAmountDiscount(privilegeDiscount)
                        } else {
                            newPrice = model.calcAmountDiscount(BigDecimal.ZERO)
                        }
                    }
                }
            } else if(model.price.isNotEmpty()) {
                // With no discount or privilege text the sum starts from the bare price. Only a
                // fractional quantity with an amount type is multiplied here, because the scaling
                // below skips that combination; both inner fallbacks give the same unscaled price.
                newPrice = if (MathUtils.isFractional(MathUtils.parseQuantity(model.quantity))) {
                    if ((DiscountOrIncreaseType.fromDesc(model.discountType) == DISCOUNT_AMOUNT)
                        || (DiscountOrIncreaseType.fromDesc(model.discountType) == INCREASE_AMOUNT)) {
                        MathUtils.multiply(
                            MathUtils.parseOrZero(model.price, 2),
                            MathUtils.parseQuantity(model.quantity)
                        )
                    } else {
                        MathUtils.parseOrZero(model.price, 2)
                    }
                } else {
                    MathUtils.parseOrZero(model.price, 2)
                }
            }
            // newPrice is null when there was no price to work from, and then the sum is emptied.
            if (newPrice != null) {
                // An empty quantity leaves sumValue and resultPrice untouched even when newPrice
                // is known.
                if (model.quantity.isNotEmpty()) {
                    // A fractional quantity with an amount type already arrives as a line total,
                    // so it is not multiplied twice; every other case turns the unit price into a
                    // line total. Example: unit price 165 and quantity 2 give 330.
                    if (MathUtils.isFractional(quantity)) {
                        if (DiscountOrIncreaseType.fromDesc(model.discountType) != DISCOUNT_AMOUNT
                            && DiscountOrIncreaseType.fromDesc(model.discountType) != INCREASE_AMOUNT) {
                            newPrice = MathUtils.multiply(newPrice, quantity)
                        }
                    } else {
                        newPrice = MathUtils.multiply(newPrice, quantity)
                    }
                    // sumValue is rewritten only when the new sum differs from the parsed current
                    // one, so an unchanged sum triggers no setter and no notification.
                    val originalPrice = if (model.sumValue.isNotEmpty()) {
                        MathUtils.parse(model.sumValue)
                    } else {
                        BigDecimal.ZERO
                    }
                    if (originalPrice != newPrice) {
                        model.sumValue = PriceFormat.formatPrice(newPrice)
                        // resultPrice is rebuilt as the gap between the unadjusted line total and
                        // the new sum, negated for increases so it holds the size of the increase.
                        // Example: price 200, quantity 2 and sum 370 give 30 for a discount; a sum
                        // of 420 gives -20, negated to 20.
                        if (DiscountOrIncreaseType.fromDesc(model.discountType) == DISCOUNT_AMOUNT
                            || DiscountOrIncreaseType.fromDesc(model.discountType) == DISCOUNT_PERCENTAGE) {
                            model.resultPrice = PriceFormat.formatPrice(
                                MathUtils.multiply(MathUtils.parseOrZero(model.price, 2), MathUtils.parseQuantity(model.quantity))
                                    .subtract(newPrice)
                            )
                        }
                        else if (DiscountOrIncreaseType.fromDesc(model.discountType) == INCREASE_AMOUNT
                                || DiscountOrIncreaseType.fromDesc(model.discountType) == INCREASE_PERCENTAGE){
                            model.resultPrice = PriceFormat.formatPrice(
                                MathUtils.multiply(MathUtils.parseOrZero(model.price, 2), MathUtils.parseQuantity(model.quantity))
                                    .subtract(newPrice).negate()
                            )
                        }
                    }
                }
            } else {
                model.sumValue = ""
            }
        }

    }

    /**
     * Setting a sum first clears sumInput2 and raises one notification, then stores the value and
     * raises another, so the clearing is announced before the new sum.
     */
    var sumValue: String = ""
        @Bindable get
        set(value) {
            sumInput2 = ""
            notifyPropertyChanged(586)
            field = value
            notifyPropertyChanged(583)
        }
    /**
     * Emptied every time sumValue is assigned; its own default setter raises no notification.
     */
    var sumInput2: String = ""
        @Bindable get

    /**
     * Returns the price after an amount discount or increase, per unit, or for the whole line when
     * the quantity is fractional. An increase is negated so subtracting it raises the price.
     * Example: price 200, privilege 10, amount 15 gives 180 - 15 = 165, an increase of 15 gives
     * 195, and with quantity 1.5 a discount gives 270 - 15 = 255. An empty price gives null; no
     * usable amount, including a percentage type, gives the privilege-reduced unit price.
     */
    fun calcAmountDiscount(clientDiscountPercent: BigDecimal): BigDecimal? {
        var oldPrice = if (price.isNotEmpty()) { MathUtils.parse(price) } else { null }
        // The privilege percent reduces the price only when hasPrivilege is set and the percent is
        // nonzero.
        if (oldPrice != null && hasPrivilege && BigDecimal.ZERO.compareTo(clientDiscountPercent) != 0) {
            oldPrice = MathUtils.multiply(oldPrice, BigDecimal.ONE.subtract(MathUtils.movePoint(clientDiscountPercent, 2)))
        }
        val newPrice = if (!discountValue.isNullOrEmpty()) {
            when (DiscountOrIncreaseType.fromDesc(discountType)) {
                DISCOUNT_AMOUNT -> {
                    MathUtils.parse(discountValue)
                }
                INCREASE_AMOUNT -> {
                    MathUtils.parse(discountValue)?.negate()
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }

        return if (oldPrice != null && newPrice != null) {
            val priceForQuantity = MathUtils.multiply(oldPrice, MathUtils.parseQuantity(this.quantity))
            // The fractional path returns a line total, which recalculate relies on when it skips
            // its own quantity scaling for amount types.
            if (MathUtils.isFractional(MathUtils.parseQuantity(this.quantity))) {
                MathUtils.subtract(priceForQuantity, newPrice)
            } else {
                // The whole-quantity path reparses price and reapplies the privilege, reaching the
                // same value as oldPrice, and subtracts the amount once per unit.
                var price = MathUtils.parse(this.price)
                if (hasPrivilege && BigDecimal.ZERO.compareTo(clientDiscountPercent) != 0) {
                    price = MathUtils.multiply(price!!, BigDecimal.ONE.subtract(MathUtils.movePoint(clientDiscountPercent, 2)))
                }
                MathUtils.subtract(price!!, newPrice)
            }
        } else oldPrice
    }

    /**
     * Returns the unit price after privilege and percentage adjustment. The percent part is taken
     * from the privilege-reduced price and rounded to two places before subtraction; an increase
     * percent is negated so subtracting it adds. Example: price 100.10 at a 15 percent discount
     * gives a part of 15.015, rounded half-down to 15.01, leaving 85.09; as an increase the part
     * is -15.015, rounded half-up to -15.02, giving 115.12. Amount types or an empty discount
     * return the reduced price unchanged; an empty price returns null.
     */
    fun calcPercentDiscount(clientDiscountPercent: BigDecimal): BigDecimal? {
        var oldPrice = if (price.isNotEmpty()) { MathUtils.parse(price) } else { null }
        if (oldPrice != null && hasPrivilege && BigDecimal.ZERO.compareTo(clientDiscountPercent) != 0) {
            val sum = MathUtils.multiply(oldPrice, BigDecimal.ONE.subtract(MathUtils.movePoint(clientDiscountPercent, 2)))
            oldPrice = sum
        }
        val newPrice = if (!discountValue.isNullOrEmpty()) {
            when (DiscountOrIncreaseType.fromDesc(discountType)) {
                DISCOUNT_PERCENTAGE -> {
                    MathUtils.parse(discountValue)
                }
                INCREASE_PERCENTAGE -> {
                    MathUtils.parse(discountValue)?.negate()
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
        return when (DiscountOrIncreaseType.fromDesc(discountType)) {
            DISCOUNT_PERCENTAGE -> {
                if (oldPrice != null && newPrice != null) {
                    val resultPrice = MathUtils.movePoint(newPrice, 2)
                    MathUtils.subtract(oldPrice, MathUtils.multiply(3, oldPrice, resultPrice).setScale(2, RoundingMode.HALF_DOWN))
                } else {
                    oldPrice
                }
            }
            INCREASE_PERCENTAGE -> {
                if (oldPrice != null && newPrice != null) {
                    val resultPrice = MathUtils.movePoint(newPrice, 2)
                    MathUtils.subtract(oldPrice, MathUtils.multiply(3, oldPrice, resultPrice).setScale(2, RoundingMode.HALF_UP))
                } else {
                    oldPrice
                }
            }
            else -> {
                oldPrice
            }
        }
    }

    @Bindable
    var name: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(305)
        }

    @Bindable
    var price: String = ""
        set(value) {
            // Assigning a price clears priceText and notifies for it before storing the new price
            // and notifying again.
            priceText = ""
            notifyPropertyChanged(381)
            field = value
            notifyPropertyChanged(380)
        }

    @Bindable
    var privilegeDiscount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(391)
        }

    /**
     * Stored as the enum's description text, and every calculation maps it back through
     * DiscountOrIncreaseType.fromDesc. It has no custom setter, so a change raises no notification
     * of its own.
     */
    @Bindable
    var discountType: String = DISCOUNT_PERCENTAGE.desc

    @Bindable
    var discountValue: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(173)
        }

    @Bindable
    var quantity: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(437)
        }

    var isRemovable = false
    var isEnabled = false
    var isVisible = false

    /**
     * Gates every privilege adjustment in recalculate and both calc helpers; without it the
     * privilege percent does not change prices, though a positive privilege value still lets
     * recalculate enter its derivation branch.
     */
    var hasPrivilege = false
    var isLoading = false

    /**
     * The option lists follow enum declaration order from values(); the calculation methods leave
     * out AVANS.
     */
    val discountNames: List<String> = DiscountOrIncreaseType.values().map { it.desc }.toList()
    val calculationMethodNames: List<String> =
        CalculationMethod.values().filter { it != CalculationMethod.AVANS }
            .map { it.description }.toList()
    val paymentSubjectNames: List<String> = PaymentSubject.values().map { it.desc }.toList()
    val vatNames: List<String> = Vat.values().map { it.description }.toList()

    @Bindable
    var resultPrice: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(585)
        }

    var lots: List<ModifierItem> = listOf()

    @Bindable
    var markName: String? = ""
        set(value) {
            // Assigning a mark name clears barcodeError first, with its own notification, then
            // stores the name.
            barcodeError = ""
            notifyPropertyChanged(193)
            field = value
            notifyPropertyChanged(191)
        }

    var isAutoFocus: Boolean = true


    /**
     * Copied into a mutable ArrayList, unlike the read-only name lists above.
     */
    val markTypeNames: ArrayList<String> = ArrayList(MarkType.values().map { it.desc })

    @Bindable
    var vatLabel: String = ""

    @Bindable
    var defaultCalculationMethod: String? = CalculationMethod.FULL_PAY.description


    @Bindable
    var barcodeHint: String = "EAN штрих-код"

    @Bindable
    var rawCode: String = ""

    @Bindable
    var barcodeError: String = ""

    @Bindable
    var isValueVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(536)
        }

    @Bindable
    var valueText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    @Bindable
    var isMarkVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }

    @Bindable
    var activityText: String = ""

    @Bindable
    var contractorNote: String = ""

    val activityTypeNames: ArrayList<String> = ArrayList(ContractorActivityType.values().map { it.description })
    val activityHint: String = ""
    var errors: MutableList<String> = mutableListOf()

    /**
     * Read from resources while the object is built, so the context must already be able to
     * resolve strings.
     */
    @Bindable
    var addButtonText: String = context.getString(R.string.add_to_receipt)
    var markType: String? = null
    var markTypeEnabled: Boolean = true
    var markNameTitle: String = ""
    var markNameVisible: Boolean = false
    var markTitleRequired: Boolean = false
    var serial: String = ""
    var alcoCodeText: String = ""
    var vat: String = ""
    var paymentSubject: String = ""
    /**
     * Copied once from defaultCalculationMethod, which is initialized earlier in declaration
     * order; later changes to the default do not reach this field.
     */
    var calculationMethod: String? = defaultCalculationMethod
    var nameEnabled: Boolean = false
    var priceEnabled: Boolean = false
    var featuresVisible: Boolean = false
    var agentType: String? = null
    var contractorsEnabled: Boolean = false
    var contractorName: String? = null
    var contractorNames: MutableList<String> = mutableListOf()
    var nameError: String? = null
    var priceError: String? = null
    var vatError: String? = null
    var quantityError: String? = null
}
