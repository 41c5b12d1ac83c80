/*
 * Binds a ReceiptItemModel to a receipt line: position number, name, a quantity-and-price summary
 * with any discount or promotion, line total, VAT, shipper, nomenclature features, modifiers, and
 * the prescription or requisites views shown in cashier mode. setVariable sets bit 1 and
 * invalidateAll bit 2; executeBindings recomputes every text and visibility when either bit is
 * set, but attaches the two click callbacks only on a full rebind. Clicks on those views return
 * through onCallbackClick, which reads the model current at click time.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.callback.ClickCallback
import app.nav.receipt.ReceiptModifierItemModel
import app.receipts.retail.ReceiptItemModel
import app.util.GoodsUtil
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.UntouchableRecyclerView
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal

/**
 * mapBindings returns thirteen slots: 0 is the root RelativeLayout, 1 to 11 are the views handed
 * to the base constructor in its parameter order, and 12 is found by resource id through
 * sViewsWithIds.
 */
class ItemReceiptItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ItemReceiptItemBinding(
    component,
    view,
    bindings[11] as UntouchableRecyclerView,
    bindings[10] as RelativeLayout,
    bindings[7] as TextView,
    bindings[9] as TextView,
    bindings[8] as TextView,
    bindings[6] as TextView,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[4] as TextView
), ClickCallback.Listener {

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds)
    )

    /**
     * Bit 1 means a new model was set and bit 2 a full rebind; the -1 start is replaced by 2 when
     * init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback1: ClickCallback?

    @JvmField
    val mCallback2: ClickCallback?

    init {
        (bindings[0] as RelativeLayout).tag = null
        modifiersList.tag = null
        modifiersView.tag = null
        shipperView.tag = null
        requisitesView.tag = null
        prescriptionView.tag = null
        featuresView.tag = null
        positionView.tag = null
        nameView.tag = null
        summaryView.tag = null
        priceView.tag = null
        vatView.tag = null
        setRootTag(view)
        // The ids 1 and 2 given here are the values onCallbackClick switches on; both callbacks
        // are built once per binding and attached in executeBindings.
        mCallback1 = ClickCallback(this, 1)
        mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * The model is read when the click happens, not when the callback was attached, so a model set
     * later by setVariable is the one used; a null model or null handler makes the click do
     * nothing.
     */
    override fun onCallbackClick(viewId: Int, v: View?) {
        when (viewId) {
            1 -> {
                val receiptItemModel = this.receiptItemModel
                if (receiptItemModel != null) {
                    val onAddRecipeClicked = receiptItemModel.onAddRecipeClicked
                    if (onAddRecipeClicked != null) {
                        onAddRecipeClicked.invoke()
                    }
                }
            }
            2 -> {
                val receiptItemModel = this.receiptItemModel
                if (receiptItemModel != null) {
                    val onAddRecipeClicked = receiptItemModel.onAddRecipeClicked
                    if (onAddRecipeClicked != null) {
                        onAddRecipeClicked.invoke()
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        // Copy and clear under the lock so a setVariable that arrives during binding leaves its
        // bit set for the next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = receiptItemModel
        // Bits 1 and 2 lead to the same recomputation; only the listener step at the end tells
        // them apart.
        val modelFlags = dirtyFlags and 3L
        var priceText: String?
        var shipperName: String?
        var prescriptionVisibility: Int
        var modifiers: List<ReceiptModifierItemModel>?
        var featuresVisibility: Int
        var shipperVisibility: Int
        var itemName: String?
        var featuresText: String?
        var positionVisibility: Int
        var modifiersVisibility: Int
        var requisitesVisibility: Int
        var priceForAllText: String?
        var vatDescription: String?
        if (modelFlags != 0L) {
            val item: ReceiptItem?
            val hasFeatureValues: Boolean
            if (model != null) {
                vatDescription = model.item.vat.description
                shipperVisibility = if (model.item.agentType != null) View.VISIBLE else View.GONE
                item = model.item
                val featureList = item.nomenclatureFeatureList
                // Non-empty feature values formatted by their feature type, joined with "; "
                val joinedFeatures: String? = if (featureList != null) {
                    val formattedFeatures = ArrayList<String>()
                    for (feature in featureList) {
                        // Null or empty values are skipped, as are values the formatter returns
                        // null for; the feature type comes from the first model feature whose id
                        // matches, or is null when none does.
                        val value = feature.value?.takeIf { it.isNotEmpty() }
                        val formattedValue: String? = if (value != null) {
                            val entity = model.features.firstOrNull { it.id == feature.featureId }
                            GoodsUtil.formatFeatureValue(model.context, entity?.featureType, value)
                        } else {
                            null
                        }
                        if (formattedValue != null) {
                            formattedFeatures.add(formattedValue)
                        }
                    }
                    formattedFeatures.joinToString("; ")
                } else {
                    null
                }
                // A null feature list shows as an empty string, and a list with no formatted
                // values also joins to an empty string.
                featuresText = joinedFeatures ?: ""
                // In cashier mode, for prescription drug or veterinary prescription drug marks,
                // exactly one of the two views is shown: prescription when the item has no
                // industry requisites, requisites (computed further down) when it has some;
                // otherwise both are hidden.
                prescriptionVisibility = if (model.cashierMode) {
                    val requisites = model.item.industryRequisites
                    if (requisites.isNullOrEmpty() && (model.item.markType == MarkType.PRESCRIPTION_DRUG || model.item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG)) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
                val quantity = PriceFormat.formatQuantity(item.quantity)
                val privilegeDiscount = item.getPrivilegeDiscount()
                // The privilege discount is taken off the original price only when it is positive;
                // e.g. quantity 2, original price 100 and privilege discount 10 give a unit price
                // of 90, formatted as quantity, " x ", price.
                val unitPrice: BigDecimal =
                    if (privilegeDiscount.compareTo(BigDecimal.ZERO) > 0) {
                        MathUtils.subtract(item.origPrice, item.getPrivilegeDiscount())
                    } else {
                        item.origPrice
                    }
                priceText = String.format("%s x %s", quantity, PriceFormat.formatPrice(unitPrice))
                // A null or zero discount leaves the summary as quantity times price; otherwise a
                // discount text is built and appended in parentheses.
                if (item.discount != null) {
                    val discount = item.discount
                    if (discount == null || discount.compareTo(BigDecimal.ZERO) != 0) {
                        val loyalty = model.loyalty
                        var discountText: String
                        // A percent discount shows its formatted absolute value with "-" when
                        // positive and "+" otherwise, so 5 becomes "-", 5 and "%"; failing that,
                        // with loyalty the absolute discount is converted to a percent of the
                        // original price and always prefixed "-"; else the absolute discount for
                        // all items is shown with the same sign rule and no "%".
                        if (item.discountType == DiscountType.PERCENT) {
                            val percent = item.discount
                            discountText = String.format(
                                "%s%s%%",
                                if (percent != null && percent.signum() == 1) "-" else "+",
                                PriceFormat.formatDiscount(item.discount?.abs())
                            )
                        } else if (loyalty != null) {
                            discountText = String.format(
                                "%s%s%%",
                                "-",
                                PriceFormat.convertToPercent(item.discount?.abs() ?: BigDecimal.ZERO, item.origPrice.abs())
                            )
                        } else {
                            val sum = item.discount
                            discountText = String.format(
                                "%s%s",
                                if (sum != null && sum.signum() == 1) "-" else "+",
                                PriceFormat.formatDiscount(item.getDiscountForAllItems().abs())
                            )
                        }
                        // Without loyalty a promotion replaces that text: a DISCOUNT action shows
                        // "-", a value and "%", and an N_PLUS_M action shows its action value or
                        // nothing.
                        if (loyalty == null) {
                            if (item.actionType == ActionType.DISCOUNT) {
                                // For sum discounts the value is the action value parsed as a
                                // BigDecimal; for other types it is the item discount.
                                val actionDiscount: BigDecimal? =
                                    if (item.discountType == DiscountType.SUM) {
                                        item.actionValue?.let { BigDecimal(it) }
                                    } else {
                                        item.discount
                                    }
                                var shownValue: Any? = actionDiscount
                                if (actionDiscount != null) {
                                    val actionValue = item.actionValue
                                    // Show the action value as written when it equals the discount
                                    if (actionValue != null && actionDiscount.compareTo(BigDecimal(actionValue)) == 0) {
                                        // E.g. action value "10" against a discount of 10.00
                                        // compares equal, so "10" is printed rather than "10.00".
                                        shownValue = item.actionValue
                                    }
                                }
                                discountText = String.format("%s%s%%", "-", shownValue)
                            } else if (item.actionType == ActionType.N_PLUS_M) {
                                discountText = item.actionValue ?: ""
                            }
                        }
                        // An empty discount text, such as an N_PLUS_M action with no value, leaves
                        // the summary without parentheses.
                        priceText = if (discountText.length > 0) {
                            String.format("%s (%s)", priceText, discountText)
                        } else {
                            String.format("%s", priceText)
                        }
                    }
                }
                val modelModifiers = model.modifiers
                // A null or empty modifier list hides the modifiers view; the list itself is still
                // passed to bindItems.
                modifiersVisibility = if (modelModifiers != null && !modelModifiers.isEmpty()) View.VISIBLE else View.GONE
                modifiers = model.modifiers
                val itemFeatures = model.item.nomenclatureFeatureList
                // Feature visibility depends on the raw values being non-empty, independent of how
                // they format.
                hasFeatureValues = itemFeatures != null && itemFeatures.any { !it.value.isNullOrEmpty() }
                shipperName = model.item.shipper?.name
                // The position number view follows the user's ITEM_POSITION_NUMBERS preference.
                positionVisibility =
                    if (model.userContext.getBooleanProperty(BoolPref.ITEM_POSITION_NUMBERS)) View.VISIBLE else View.GONE
                requisitesVisibility = if (model.cashierMode) {
                    val requisites = model.item.industryRequisites
                    if (!requisites.isNullOrEmpty() && (model.item.markType == MarkType.PRESCRIPTION_DRUG || model.item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG)) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
            } else {
                // With no model all texts are null and all visibilities 0, which is View.VISIBLE.
                priceText = null
                featuresText = null
                prescriptionVisibility = 0
                modifiers = null
                shipperName = null
                modifiersVisibility = 0
                vatDescription = null
                positionVisibility = 0
                hasFeatureValues = false
                shipperVisibility = 0
                item = null
                requisitesVisibility = 0
            }
            if (modelFlags != 0L) {
                dirtyFlags = dirtyFlags or if (hasFeatureValues) 8L else 4L
            }
            val priceForAllDiscounted: BigDecimal?
            if (item != null) {
                // The line total is the item's discounted price for all units; PriceFormat.format
                // receives null when there is no item.
                priceForAllDiscounted = item.getPriceForAllDiscounted()
                itemName = item.name
            } else {
                priceForAllDiscounted = null
                itemName = null
            }
            featuresVisibility = if (hasFeatureValues) View.VISIBLE else View.GONE
            priceForAllText = PriceFormat.format(priceForAllDiscounted)
        } else {
            shipperName = null
            positionVisibility = 0
            modifiers = null
            featuresVisibility = 0
            prescriptionVisibility = 0
            requisitesVisibility = 0
            shipperVisibility = 0
            modifiersVisibility = 0
            vatDescription = null
            featuresText = null
            itemName = null
            priceText = null
            priceForAllText = null
        }
        if ((dirtyFlags and 3L) != 0L) {
            // The modifiers go to the shared bindItems adapter with every other option null or
            // false.
            BindingAdapters.bindItems(modifiersList, modifiers, null, null, false, false, null, null)
            modifiersView.visibility = modifiersVisibility
            TextViewBindingAdapter.setText(shipperView, shipperName)
            shipperView.visibility = shipperVisibility
            requisitesView.visibility = requisitesVisibility
            prescriptionView.visibility = prescriptionVisibility
            TextViewBindingAdapter.setText(featuresView, featuresText)
            featuresView.visibility = featuresVisibility
            positionView.visibility = positionVisibility
            TextViewBindingAdapter.setText(nameView, itemName)
            TextViewBindingAdapter.setText(summaryView, priceText)
            TextViewBindingAdapter.setText(priceView, priceForAllText)
            TextViewBindingAdapter.setText(vatView, vatDescription)
        }
        // Listeners are attached only on a full rebind, which init triggers; a later setVariable
        // keeps the callbacks already attached, since they look up the model when clicked.
        if ((dirtyFlags and 2L) != 0L) {
            requisitesView.setOnClickListener(mCallback2)
            prescriptionView.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 266 is accepted: it stores the model, sets bit 1 and requests a rebind, while any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (266 == variableId) {
            receiptItemModel = variable as ReceiptItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        /**
         * Slot 12 is the modifiers title view, located by its resource id rather than by a binding
         * tag.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.textViewModifiersTitle, 12)
        }
    }
}
