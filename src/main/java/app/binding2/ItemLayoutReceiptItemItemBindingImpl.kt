/*
 * Renders one receipt line from a ReceiptItemItemModel: name, quantity, price, total, discount
 * with its label, VAT rate, raw code, agent or shipper details, payment subject, calculation
 * method, and a nested list of modifier lines. Views are located by mapBindings into a 19-slot
 * array; slots 16 to 18 are looked up by id and receive no values here. setVariable and
 * invalidateAll set dirty bits. When bit 1 or 2 is set, executeBindings recomputes every value and
 * writes it to the views together with their visibility. Nothing inside the model is observed,
 * because onFieldChange returns false.
 */
package app.binding2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import app.nav.receipt.ReceiptModifierItemModel
import app.nav.receipt.ReceiptItemItemModel
import unnamed.StringOps
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Agent
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.Shipper
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class ItemLayoutReceiptItemItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutReceiptItemItemBinding(
    component = bindingComponent, root = root,
    bubbleDiscountText = bindings[10] as TextView,
    calculationMethodText = bindings[12] as TextView,
    changeTypeText = bindings[11] as TextView,
    discountLabelText = bindings[1] as TextView,
    discountText = bindings[7] as TextView,
    itemInfoLayout = bindings[13] as ConstraintLayout, itemsTitle = bindings[2] as TextView,
    modifiersTitle = bindings[5] as TextView, nameText = bindings[6] as TextView,
    paymentSubjectText = bindings[4] as TextView, priceText = bindings[8] as TextView,
    quantityText = bindings[15] as TextView, totalText = bindings[3] as TextView,
    vatLabel = bindings[9] as TextView
) {
    /**
     * Starts with all bits set; invalidateAll in the init block replaces this with 0x2.
     */
    var dirtyFlags: Long = -1L

    val itemsRecycler: RecyclerView

    init {

        this.bubbleDiscountText.tag = null
        this.calculationMethodText.tag = null
        this.changeTypeText.tag = null
        this.discountLabelText.tag = null
        this.discountText.tag = null

        (bindings[0] as ConstraintLayout).tag = null
        // Slot 14 is kept here as the recycler for modifier lines; the other numbered slots go to
        // the superclass constructor.
        itemsRecycler = bindings[14] as RecyclerView
        this.itemsRecycler.tag = null
        this.itemInfoLayout.tag = null
        this.itemsTitle.tag = null
        this.modifiersTitle.tag = null
        this.nameText.tag = null
        this.paymentSubjectText.tag = null
        this.priceText.tag = null
        this.quantityText.tag = null
        this.totalText.tag = null
        this.vatLabel.tag = null

        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmField
        val viewIdIndices: SparseIntArray? = SparseIntArray().apply {
            put(R.id.modifiersTitle, 16)
            put(R.id.totalTitleTextView, 17)
            put(R.id.separatorView, 18)
        }
    }

    /**
     * Passes 19 as the slot count and viewIdIndices, so views listed there are found by their ids.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        bindingComponent = component,
        root = root,
        bindings = ViewDataBinding.mapBindings(component, root, 19, null, viewIdIndices)
    )

    public override fun executeBindings() {
        // The flags are swapped for zero inside the lock, so a bit set during this pass starts
        // another one.
        val dirtyLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model: ReceiptItemItemModel? = item
        var textRawCode: String? = null
        var textName: String? = null
        var agentVisibility = 0
        var discountVisibility = 0
        var paymentSubjectDesc: String? = null
        var agentTypeDesc: String? = null
        var textDiscountPriceString: String? = null
        var textPriceString: String? = null
        var taggedModifiers: List<ReceiptModifierItemModel>? = null
        var textTotalString: String? = null
        var calculationMethodDesc: String? = null
        var rawCodeVisibility = 0
        var textVatValue: String? = null
        var textDiscountLabel: String? = null
        var textQuantity: String? = null
        var textAgentInfo: String? = null
        var vatVisibility = 0
        var layoutVisibility = 0

        if ((dirtyLocal and 3L) != 0L) {
            if (model != null) {
                val modifiers: List<ReceiptItem> = model.modifiers
                taggedModifiers = if (modifiers.isEmpty()) {
                    emptyList()
                } else {
                    modifiers.map { ReceiptModifierItemModel(it) }
                }

                val receiptItem: ReceiptItem = model.item
                val discount: BigDecimal? = receiptItem.discount
                // A discount counts only when it is non-null and not zero by compareTo, so 0.00 is
                // treated as zero whatever its scale. A PERCENT discount shows its absolute value
                // with a percent sign, so -15 gives formatPrice(15) followed by %. Any other type
                // shows the absolute total from getDiscountForAllItems.
                textDiscountPriceString = if (discount != null && discount.compareTo(BigDecimal.ZERO) != 0) {
                    if (receiptItem.discountType == DiscountType.PERCENT) {
                        "%s%%".format(PriceFormat.formatPrice(discount.abs()))
                    } else {
                        PriceFormat.format(receiptItem.getDiscountForAllItems().abs())
                    }
                } else {
                    ""
                }

                // The raw-code text is built in every case, but its view is shown only when
                // rawCode is non-null.
                rawCodeVisibility = if (receiptItem.rawCode != null) View.VISIBLE else View.GONE
                textRawCode = "\u041a\u041c: " + receiptItem.rawCode
                textQuantity = MoneyFormatter.formatQuantity(receiptItem.quantity) + " x "
                textName = receiptItem.name
                // The price shown is origPrice, while the total comes from getTotalAmount.
                textPriceString = PriceFormat.format(receiptItem.origPrice)
                agentVisibility = if (receiptItem.agentType != null) View.VISIBLE else View.GONE

                val vatValue: BigDecimal? = receiptItem.vatValue
                // VAT uses the same nonzero test; a zero or null rate hides both vatLabel and
                // totalText, which share vatVisibility below.
                if (vatValue != null && vatValue.compareTo(BigDecimal.ZERO) != 0) {
                    textVatValue = "%s%%".format(PriceFormat.formatPrice(vatValue))
                    vatVisibility = View.VISIBLE
                } else {
                    textVatValue = ""
                    vatVisibility = View.GONE
                }

                textTotalString = PriceFormat.format(receiptItem.getTotalAmount())
                discountVisibility = if (discount != null && discount.compareTo(BigDecimal.ZERO) != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Agent details take precedence over the shipper details
                textAgentInfo = ""
                val agent: Agent? = receiptItem.agent
                val shipper: Shipper? = receiptItem.shipper
                // For an agent with a non-empty transferInn, the fixed prefix, the INN and
                // transferName are joined by StringOps.concatThree and used only if the result is
                // non-null. Without an INN, transferName alone is used. A shipper is consulted
                // only when agent is null: inn "7701" with a null name gives the prefix followed
                // by " 7701 ". If neither yields text, textAgentInfo stays empty.
                if (agent != null) {
                    val transferInn = agent.transferInn
                    if (!transferInn.isNullOrEmpty()) {
                        val joined = StringOps.concatThree("\u0418\u041d\u041d", transferInn, agent.transferName)
                        if (joined != null) {
                            textAgentInfo = joined
                        }
                    } else {
                        val transferName = agent.transferName
                        if (transferName != null) {
                            textAgentInfo = transferName
                        }
                    }
                } else if (shipper != null) {
                    val inn = shipper.inn
                    if (!inn.isNullOrEmpty()) {
                        textAgentInfo = "\u0418\u041d\u041d " + inn + " " + (shipper.name ?: "")
                    } else {
                        val shipperName = shipper.name
                        if (shipperName != null) {
                            textAgentInfo = shipperName
                        }
                    }
                }

                val context: Context = root.context
                // A positive discount is labelled with R.string.sale and a negative one with
                // R.string.increase, so 5 gives sale and -5 gives increase.
                textDiscountLabel = if (discount != null && discount.compareTo(BigDecimal.ZERO) != 0) {
                    context.getString(if (discount.signum() == 1) R.string.sale else R.string.increase)
                } else {
                    ""
                }
            }

            // These reads sit outside the model null check, so a null model yields null
            // descriptions instead of skipping the assignments.
            val currentItem: ReceiptItem? = model?.item
            val paymentSubject: PaymentSubject? = currentItem?.paymentSubject
            val calculationMethod: CalculationMethod? = currentItem?.calculationMethod
            val agentType: AgentType? = currentItem?.agentType
            paymentSubjectDesc = paymentSubject?.desc
            calculationMethodDesc = calculationMethod?.description
            agentTypeDesc = agentType?.description
            // This is set on every dirty pass, so itemInfoLayout is hidden whenever this block
            // runs.
            layoutVisibility = View.GONE
        }

        // Each view receives the value paired with it here. For example, bubbleDiscountText shows
        // the calculation method and quantityText the total, while totalText only takes
        // vatVisibility. changeTypeText and discountLabelText both follow agentVisibility.
        if ((dirtyLocal and 3L) != 0L) {
            TextViewBindingAdapter.setText(bubbleDiscountText, calculationMethodDesc)
            TextViewBindingAdapter.setText(calculationMethodText, textRawCode)
            calculationMethodText.visibility = rawCodeVisibility
            TextViewBindingAdapter.setText(changeTypeText, textAgentInfo)
            changeTypeText.visibility = agentVisibility
            TextViewBindingAdapter.setText(discountLabelText, agentTypeDesc)
            discountLabelText.visibility = agentVisibility
            TextViewBindingAdapter.setText(discountText, textName)
            // A null model passes a null list, and an item without modifiers passes an empty one.
            BindingAdapters.setRecyclerItems(itemsRecycler, taggedModifiers, null, null, false, false, null, null)
            itemInfoLayout.visibility = layoutVisibility
            TextViewBindingAdapter.setText(itemsTitle, paymentSubjectDesc)
            TextViewBindingAdapter.setText(modifiersTitle, textPriceString)
            TextViewBindingAdapter.setText(nameText, textQuantity)
            TextViewBindingAdapter.setText(paymentSubjectText, textDiscountLabel)
            paymentSubjectText.visibility = discountVisibility
            TextViewBindingAdapter.setText(priceText, textDiscountPriceString)
            priceText.visibility = discountVisibility
            TextViewBindingAdapter.setText(quantityText, textTotalString)
            totalText.visibility = vatVisibility
            TextViewBindingAdapter.setText(vatLabel, textVatValue)
            vatLabel.visibility = vatVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 lies in mask 3, so the next pass recomputes every value.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (266 == variableId) {
            item = (variable as ReceiptItemItemModel?)
            synchronized(this) {
                // Bit 1 is OR-ed in so that a pending invalidate bit survives; either bit triggers
                // the full recompute.
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
}
