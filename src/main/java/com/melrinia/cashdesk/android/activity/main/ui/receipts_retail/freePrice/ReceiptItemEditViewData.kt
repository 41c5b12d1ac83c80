/*
 * Holds the state that data binding shows while a receipt item is edited: price, quantity,
 * discount, total, VAT, marking, and the dropdown contents. Writing discountInput or quantity
 * while that field has focus runs recalculate. It derives an adjusted unit price from
 * discountInputBackup and the discount, then either writes the total through setTotal or, in
 * reverse mode, derives the quantity from totalInput. The currentFocus checks keep a recalculation
 * from overwriting the field being typed in and stop setters and recalculate from calling each
 * other in a loop. Changes reach the UI through notifyPropertyChanged with numeric ids.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class ReceiptItemEditViewData(val context: Context): BaseObservable() {
    @Bindable
    var priceInput: String = ""

    @Bindable
    var priceDisplay: String = ""

    /**
     * Dropdown lists hold enum display texts in declaration order. The chosen item is stored as
     * text, and recalculate maps it back with fromDesc.
     */
    @Bindable
    val discountTypes = DiscountOrIncreaseType.values().map { it.desc }.toList()

    @Bindable
    var discountType: String = DiscountOrIncreaseType.DISCOUNT_PERCENTAGE.desc

    @Bindable
    val priceText: String = ""

    @Bindable
    var discountInput: String = ""
        set(value) {
            // The value is stored before recalculate so that recalculate reads the new input.
            // Recalculation runs only while this field has focus.
            field = value
            if (currentFocus == CurrentFocus.DISCOUNT) {
                recalculate(false)
            }
            notifyPropertyChanged(127)
        }

    @Bindable
    val moneyText: String = "";

    @Bindable
    var quantity: String = ""
        set(value) {
            // recalculate(true) writes quantity only when quantity is not focused, so this setter
            // never re-enters recalculate from there.
            field = value
            if (currentFocus == CurrentFocus.QUANTITY) {
                recalculate(false)
            }
            notifyPropertyChanged(326)
        }

    @Bindable
    var quantityHint: String = ""

    @Bindable
    val calculationMethods = CalculationMethod.values().map { it.description }.toList()

    @Bindable
    var calculationMethod: String? = CalculationMethod.FULL_PAY.description

    @Bindable
    var statusText: String? = ""
        set(value) {
            // Any status change also clears the barcode, and both changes are announced.
            barcode = ""
            notifyPropertyChanged(143)
            field = value
            notifyPropertyChanged(141)

        }

    @Bindable
    var barcodeLabel: String = "EAN штрих-код"

    @Bindable
    var barcode: String = ""

    @Bindable
    var isVatEnabled: Boolean = true

    @Bindable
    val paymentSubjects = PaymentSubject.values().map { it.desc }.toList()

    @Bindable
    var paymentSubject: String? = null

    @Bindable
    val vatRates = Vat.values().map { it.description }.toList()

    @Bindable
    val markCodeInput = ""

    @Bindable
    val markTypes = MarkType.values().map { it.desc }.toCollection(ArrayList())

    @Bindable
    val unitText: String = ""

    @Bindable
    val totalHint: String = ""

    @Bindable
    var isTotalEditable: Boolean = true

    @Bindable
    var vatText: String = ""

    @Bindable
    val markCodeText: String = ""

    @Bindable
    var hasPendingDiscount: Boolean = true

    @Bindable
    var currency: String = ""

    @Bindable
    val elteTec = ArrayList<String>()

    @Bindable
    val markInfo: String = ""

    @Bindable
    var selectedTags: List<String> = ArrayList<String>()

    @Bindable
    var isPriceEditable: Boolean = false

    @Bindable
    var showDiscount: Boolean = false

    @Bindable
    var isMarkRequired: Boolean = false

    @Bindable
    var quantityEnabled: Boolean = false

    @Bindable
    var subtitle: String? = null

    @Bindable
    var comment: String? = null

    @Bindable
    var isTotalVisible: Boolean = false

    /**
     * recalculate uses discountInputBackup as the base unit price; when it is empty and no
     * discount is entered, no total is derived.
     */
    private var discountInputBackup = ""
    private var quantityInputBackup = ""

    /**
     * This is the text that setTotal writes and that reverse mode parses. An empty value counts as
     * zero when it is compared with a computed total.
     */
    private var totalInput: String = ""
    private var totalError: String = ""

    @Bindable
    var buttonText = context.getString(R.string.add_to_receipt)

    @Bindable
    var barcodeHint: String? = null

    /**
     * This marks the field the user is editing. recalculate never overwrites the focused field.
     */
    private var currentFocus: CurrentFocus? = CurrentFocus.PRICE

    // Recomputes the total from price, quantity and discount; with recalculateTotal set,
    // derives the quantity from the entered total instead.
    fun recalculate(recalculateTotal: Boolean) {

        // discountDiffPrice is the base price after the discount or increase. newDiscountAmount is
        // the entered discount, negated for increases so that the same subtraction raises the
        // price. If both stay null, the total is cleared.
        var newDiscountAmount: BigDecimal? = null
        var discountDiffPrice: BigDecimal? = null

        if (discountInput.isNotEmpty()) {
            when (DiscountOrIncreaseType.fromDesc(this.discountType)) {
                // Example: base 100 with an amount discount of 15. With a whole quantity of 2,
                // this gives 85 here and a total of 170 below. With a quantity that isFractional
                // reports as fractional, such as 1.5, this gives 150 - 15 = 135, and that value is
                // used as the total unchanged.
                DiscountOrIncreaseType.DISCOUNT_AMOUNT, DiscountOrIncreaseType.INCREASE_AMOUNT -> {
                    if (discountInputBackup.isNotEmpty()) {
                        discountDiffPrice = MathUtils.parse(discountInputBackup)
                    }
                    if (discountInput.isNotEmpty()) {
                        when (DiscountOrIncreaseType.fromDesc(discountType)) {
                            DiscountOrIncreaseType.DISCOUNT_AMOUNT -> newDiscountAmount = MathUtils.parse(discountInput)
                            DiscountOrIncreaseType.INCREASE_AMOUNT ->  newDiscountAmount = MathUtils.parse(discountInput)?.negate()
                            else -> {}
                        }
                    }
                    if (discountDiffPrice != null && newDiscountAmount != null) {
                        discountDiffPrice =
                                if (MathUtils.isFractional(MathUtils.parseQuantity(quantity)))
                                    MathUtils.subtract(MathUtils.multiply(discountDiffPrice, MathUtils.parseQuantity(quantity)), newDiscountAmount)
                                else
                                    MathUtils.subtract(discountDiffPrice, newDiscountAmount)
                    }
                }
                // The percentage goes through MathUtils.movePoint before the multiplication, so
                // the result is base minus base times that scaled value, whatever the quantity.
                DiscountOrIncreaseType.DISCOUNT_PERCENTAGE, DiscountOrIncreaseType.INCREASE_PERCENTAGE -> {
                    if (discountInputBackup.isNotEmpty()) {
                        discountDiffPrice = MathUtils.parse(discountInputBackup)
                    }
                    if (discountInput.isNotEmpty()) {
                        when (DiscountOrIncreaseType.fromDesc(discountType)) {
                            DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> newDiscountAmount = MathUtils.parse(discountInput)
                            DiscountOrIncreaseType.INCREASE_PERCENTAGE -> newDiscountAmount = MathUtils.parse(discountInput)?.negate()
                            else -> {}
                        }
                    }
                    if (discountDiffPrice != null && newDiscountAmount != null) {
                        discountDiffPrice = MathUtils.subtract(discountDiffPrice, MathUtils.multiply(discountDiffPrice, MathUtils.movePoint(newDiscountAmount, 2)))
                    }
                }
            }
        } else if (discountInputBackup.isNotEmpty()) {
            if (MathUtils.isFractional(MathUtils.parseQuantity(quantity))) {
                discountDiffPrice =
                        if (DiscountOrIncreaseType.fromDesc(this.discountType) == DiscountOrIncreaseType.DISCOUNT_AMOUNT
                            || DiscountOrIncreaseType.fromDesc(this.discountType) == DiscountOrIncreaseType.INCREASE_AMOUNT)
                            MathUtils.multiply(MathUtils.parseOrZero(discountInputBackup, 2), MathUtils.parseQuantity(quantity))
                        else
                            MathUtils.parseOrZero(discountInputBackup, 2)
            } else {
                discountDiffPrice = MathUtils.parseOrZero(discountInputBackup, 2)
            }
        }

        // A null price means that no discount is entered and no backup exists.
        if(discountDiffPrice != null) {
            if (!recalculateTotal && quantity.isNotEmpty()) {
                // A fractional quantity with an amount type was already multiplied above, so it is
                // not multiplied again.
                val price = if (MathUtils.isFractional(MathUtils.parseQuantity(quantity)) &&
                        (DiscountOrIncreaseType.fromDesc(this.discountType) == DiscountOrIncreaseType.DISCOUNT_AMOUNT ||
                                DiscountOrIncreaseType.fromDesc(this.discountType) == DiscountOrIncreaseType.INCREASE_AMOUNT))
                    discountDiffPrice
                else
                    MathUtils.multiply(discountDiffPrice, MathUtils.parseQuantity(quantity))
                // BigDecimal comparison here includes scale, so 170 and 170.00 count as different,
                // and the total is rewritten.
                val totalPg = if (totalInput.isEmpty()) BigDecimal.ZERO else MathUtils.parse(totalInput)
                if (price != totalPg && currentFocus != CurrentFocus.TOTAL) {
                    // This call only happens when the total is not focused, so setTotal does not
                    // call recalculate(true) again.
                    setTotal(PriceFormat.formatPrice(price))
                }

            } else if (recalculateTotal) {
                // Reverse mode: a fractional quantity stays as it is, a zero price gives zero, and
                // otherwise the total is divided by the adjusted price (total 170 at price 85
                // gives 2).
                val price = when {
                    MathUtils.isFractional(MathUtils.parseQuantity(quantity)) -> MathUtils.parseQuantity(quantity)
                    // The sign test matches a zero of any scale.
                    discountDiffPrice.signum() == 0 -> BigDecimal.ZERO
                    else -> MathUtils.divide(3, MathUtils.parse(totalInput), discountDiffPrice)
                }
                val quantityParsed = MathUtils.parseQuantity(quantity)
                // If no price can be derived, the quantity is cleared instead of formatted, unless
                // the user is typing in it.
                if (price == null && currentFocus != CurrentFocus.QUANTITY){
                    quantity  = ""
                } else if (price != quantityParsed && currentFocus != CurrentFocus.QUANTITY) {
                    quantity = PriceFormat.formatQuantity(price)
                }
            }
        } else if (!recalculateTotal && currentFocus != CurrentFocus.TOTAL){
            // When no price is available, the total is blanked so that it does not show a stale
            // value.
            setTotal("")
        }
    }

    /**
     * This only clears hasPendingDiscount and announces the change.
     */
    fun markQuantityHidden(){
        hasPendingDiscount = false
        notifyPropertyChanged(37)
    }
    private fun setTotal(total: String) {
        // The error is cleared and announced before the new total is stored.
        totalError = ""
        notifyPropertyChanged(440)
        totalInput = total
        if (currentFocus == CurrentFocus.TOTAL) {
            recalculate(true)
        }
        notifyPropertyChanged(438)
    }

    /**
     * These are the fields that can hold focus; currentFocus picks which one recalculate leaves
     * untouched.
     */
    enum class CurrentFocus {
        PRICE,
        TOTAL,
        QUANTITY,
        DISCOUNT,
    }
}
