/*
 * Binds an EditOrderItemViewModel to one order item row, filling in the barcode icon and text, the
 * description, a mark icon, a colored price line and a weight-mark quantity line. Setting the view
 * model through setVariable, or calling invalidateAll, sets bits in mDirtyFlags and requests a
 * rebind. Later, executeBindings takes and clears those bits under the object lock, builds every
 * text and visibility from the view model's item, and writes them to the views in one pass.
 * Changes inside the view model are not observed, so the row refreshes only when the variable is
 * set again or everything is invalidated.
 */
package app.binding2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.orders.edit.EditOrderItemViewModel
import app.ui.text.CustomTypefaceSpan
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

class OrderItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OrderItemBindingBase(
    bindingComponent, root,
    bindings[6] as ImageView,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[1] as ImageView,
    bindings[3] as TextView,
    bindings[5] as TextView
) {

    /**
     * Maps the inflated root into an array of eight slots: sViewsWithIds places R.id.view4 at
     * index 7, index 0 holds the root layout, and indices 1 to 6 fill the six views handed to the
     * base class.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    /**
     * Pending-change bits, where 0x1 means the view model was replaced and 0x2 means a full
     * invalidate. It starts at -1 so every bit reads as dirty until init calls invalidateAll. All
     * reads and writes happen inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.view4, 7)
        }
    }

    /**
     * Clears the tags on every bound view and on the root layout, registers this binding on the
     * root, then marks everything dirty so the first bind populates the row.
     */
    init {
        barcodeIcon.tag = null
        barcodeView.tag = null
        descriptionView.tag = null
        markIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        priceView.tag = null
        quantityView.tag = null

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1, but executeBindings treats
            // either bit the same way, so the next pass still rebuilds everything.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only variable id 266 is accepted and is cast to the view model; any other id returns
            // false.
            266 -> {
                vm = variable as EditOrderItemViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                // The dirty bit is set before the rebind is requested, so the scheduled
                // executeBindings sees it.
                super.requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so this never asks for a rebind.
        return false
    }

    override fun executeBindings() {
        var description: SpannableString? = null
        var barcode: String? = null

        var item: CharSequence? = null
        var barcodeView1: Int = 0
        var item5: SpannableString? = null
        var item2: Int = 0
        var item7: Int = 0

        // Reads and clears the flags in one locked step; bits set after this point trigger another
        // pass instead of being lost.
        val chars = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }

        val viewModel = vm
        val dirtyFlags = chars and 0x3L
        if (dirtyFlags != 0L) {

            // With a null view model every local keeps its default: null texts and visibility 0,
            // which is View.VISIBLE.
            if (viewModel != null) {
                // read viewModel.item.barcode
                val item8 = viewModel.item.barcode

                barcodeView1 = if (!item8.isNullOrEmpty()) View.VISIBLE else View.GONE

                val context = root.context
                // read viewModel.item
                val viewModelItem = viewModel.item

                var ionianRussian = ""
                // Items with original weight marks show a red prefix built from the summed mark
                // quantities, for example from 2.0 originally against 0.5 remaining.
                if (!viewModelItem.origWeightMarks.isNullOrEmpty()) {
                    // Only a change in the number of marks adds the prefix; equal counts with
                    // different quantities show none.
                    if (viewModelItem.weightMarks?.size != viewModelItem.origWeightMarks?.size) {
                        val origQuantity = viewModelItem.origWeightMarks?.values?.fold(BigDecimal.valueOf(0L)) { summ, mark -> summ.add(mark.quantity) } ?: BigDecimal.ZERO

                        val current = viewModelItem.weightMarks?.values?.fold(BigDecimal.valueOf(0L)) { summ, mark -> summ.add(mark.quantity) } ?: BigDecimal.ZERO
                        ionianRussian = "(-${MathUtils.subtract(3, origQuantity, current)}) "
                    }

                    val quantityString = ionianRussian + MoneyFormatter.formatQuantity(viewModelItem.originalQuantity) + " x"
                    val fullString = MoneyFormatter.formatMoney(viewModelItem.discountedPrice)
                    // trimEnd removes trailing whitespace left when the formatted price ends in or
                    // is blank.
                    description = SpannableString("$quantityString $fullString".trimEnd())
                    if (ionianRussian.isNotEmpty()) {
                        val spanColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.redText))
                        description.setSpan(spanColor, 0, ionianRussian.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    val spanColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText))
                    // Gray runs from the end of the red prefix, or from 0 when there is no prefix,
                    // to the end of the quantity text.
                    description.setSpan(spanColor, ionianRussian.length, quantityString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                } else {
                    var priceSign: String? = null
                    var diff: String? = null
                    // compareTo ignores scale, so 2.0 and 2.00 count as unchanged and no diff is
                    // shown.
                    if (viewModelItem.originalQuantity.compareTo(viewModelItem.quantity) != 0) {
                        val delta = MathUtils.subtract(viewModelItem.originalQuantity, viewModelItem.quantity)
                        // A positive delta is shown with "-" in red; zero or negative is shown
                        // with "+" in green, using its absolute value.
                        priceSign = if (delta > BigDecimal.ZERO) "-" else "+"
                        // A whole-number original quantity uses the two-argument subtract, and a
                        // fractional one uses the three-argument form.
                        diff = if (viewModelItem.originalQuantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
                            "($priceSign${MoneyFormatter.formatQuantity(if (delta <= BigDecimal.ZERO) delta.abs() else delta)}) "
                        } else {
                            val scaledDelta = MathUtils.subtract(3, viewModelItem.originalQuantity, viewModelItem.quantity)
                            "($priceSign${MoneyFormatter.formatQuantity(if (scaledDelta <= BigDecimal.ZERO) scaledDelta.abs() else scaledDelta)}) "
                        }
                    }

                    // read viewModel.item.totalDiscount
                    val totalDiscount = viewModelItem.totalDiscount
                    var priceTemplate = ""
                    // A null totalDiscount makes the safe call yield null, which is not 0, so a
                    // null discount also takes this branch.
                    if (totalDiscount?.compareTo(BigDecimal.ZERO) != 0) {
                        priceTemplate = " (-${MoneyFormatter.formatMoney(totalDiscount)})"
                    }
                    val quantityString = MoneyFormatter.formatQuantity(viewModelItem.originalQuantity) + " x "
                    if (diff == null) {
                        description = SpannableString("$quantityString${MoneyFormatter.formatMoney(viewModelItem.discountedPrice)}$priceTemplate")
                        val spanColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText))
                        description.setSpan(spanColor, 0, quantityString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    } else {
                        description = SpannableString("$diff$quantityString${MoneyFormatter.formatMoney(viewModelItem.discountedPrice)}$priceTemplate")
                        val spanColor = ForegroundColorSpan(ContextCompat.getColor(context, if (priceSign == "-") R.color.redText else R.color.greenText))
                        description.setSpan(spanColor, 0, diff.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        val spanColour = ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText))
                        // Example: a diff of "(+1) " (5 chars) and a quantityString of "2 x " (4
                        // chars) give green over 0 to 5 and gray over 5 to 9.
                        description.setSpan(spanColour, diff.length, quantityString.length + diff.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }

                // The mark icon is hidden when there is no mark type or it is UNKNOWN, and shown
                // for every other type.
                item7 = when (viewModel.item.markType) {
                    null, MarkType.UNKNOWN -> 8
                    else -> 0
                }

                // The quantity line appears only for items with original weight marks.
                item2 = if (!viewModel.item.origWeightMarks.isNullOrEmpty()) View.VISIBLE else View.GONE

                val item11 = viewModel.item
                var content = ""
                if (!item11.origWeightMarks.isNullOrEmpty()) {
                    val item13 = " " + item11.origWeightMarks?.size

                    if (item11.weightMarks?.size != item11.origWeightMarks?.size) {
                        // A null weightMarks counts as zero remaining marks.
                        val missing = item11.origWeightMarks?.let { it.size - (item11.weightMarks?.size ?: 0) }
                        content = "(-$missing)"
                    }

                    item5 = SpannableString("Количество: $content$item13")
                    // The !! throws if the medium font cannot be resolved.
                    val font = ResourcesCompat.getFont(context, R.font.medium)!!
                    // The label "Количество:" is 11 characters long, so the medium font covers
                    // exactly it. Index 11 is the space, and the content starts at 12. For
                    // example, 5 original and 3 remaining marks give "Количество: (-2) 5", with
                    // red over 12 to 16.
                    item5.setSpan(CustomTypefaceSpan(font), 0, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    if (content.isNotEmpty()) {
                        val spanColour = ForegroundColorSpan(ContextCompat.getColor(context, R.color.redText))
                        item5.setSpan(spanColour, 12, content.length + 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                } else {
                    item5 = SpannableString("")
                }

                barcode = item11.barcode
                item = item11.description
            }

        }
        // Views are written whenever either flag bit was set, so a null view model clears the
        // texts and shows the icons.
        if (dirtyFlags != 0L) {
            barcodeIcon.visibility = barcodeView1
            TextViewBindingAdapter.setText(barcodeView, barcode)
            barcodeView.visibility = barcodeView1
            TextViewBindingAdapter.setText(descriptionView, item)
            markIcon.visibility = item7
            TextViewBindingAdapter.setText(priceView, description)
            TextViewBindingAdapter.setText(quantityView, item5)
            quantityView.visibility = item2
        }
    }

}
