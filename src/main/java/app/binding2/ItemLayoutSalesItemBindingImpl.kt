/*
 * Fills a sales item row from its detail view model. setVariable stores the model and marks it
 * dirty, and executeBindings later takes the dirty bits under the lock. It then formats the
 * category name, the dynamic and marge percentages and the sales total, and writes them to four
 * text views. No observable field is registered, so only setVariable or invalidateAll leads to a
 * rebind.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.dashboard.SalesItemPopupTouchListener
import app.dashboard.SalesItemViewModel
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardSalesReport
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Arguments reach the base constructor by position, so labelTextView becomes nameText,
 * valueTextView becomes codeText, basicInfo becomes rootLayout, icon becomes priceText and
 * mlabelText2 becomes totalText.
 */
class ItemLayoutSalesItemBindingImpl(
    bindingComponent: Any?,
    root: View,
    labelTextView: TextView,
    valueTextView: TextView,
    basicInfo: ConstraintLayout,
    icon: TextView,
    mlabelText2: TextView
) : ItemLayoutSalesItemBinding(
    bindingComponent,
    root,
    labelTextView,
    valueTextView,
    basicInfo,
    icon,
    mlabelText2
) {

    /**
     * Bit 0x1 marks a new detail and bit 0x2 a full invalidation; executeBindings tests both with
     * the mask 0x3.
     */
    var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 266 is the detail variable id; any other id returns false, so the caller learns the
            // variable is not part of this layout.
            266 -> {
                this.detail = variable as SalesItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, variable: Any?, variableId: Int): Boolean {
        val fieldSet = when (variableId) {
            else -> false
        }
        return fieldSet
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setVariable during this pass sets
            // a fresh bit for the next rebind instead of being lost.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var detailItemMargeText: String? = null
        var detailItemDynamicText: String? = null
        var detailItemSalesText: String? = null
        var detailItemCategoryName: String? = null
        val detailValue = detail
        if (dirtyFlagsLocal and 0x3L != 0L) {
            var detailItemReport: GlobalDashboardSalesReport? = null
            // With a non-null detail, a null marge or dynamic value is formatted as zero before
            // "%" is appended.
            if (detailValue != null) {
                // read PriceFormat.formatInt(detail.item.marge) + "%"
                detailItemMargeText =
                    PriceFormat.formatInt(detailValue.item.marge ?: BigDecimal.ZERO) + "%"
                // read detail.item
                detailItemReport = detailValue.item
                val context = root.context
                // Each pass attaches a new listener with empty ObjectRef holders and the current
                // detail, replacing the previous one.
                nameText.setOnTouchListener(
                    SalesItemPopupTouchListener(
                        ObjectRef<LayoutInflater?>(),
                        context,
                        ObjectRef<View?>(),
                        ObjectRef<Int?>(),
                        ObjectRef<Int?>(),
                        ObjectRef<PopupWindow?>(),
                        detailValue
                    )
                )
                // read PriceFormat.formatInt(detail.item.dynamic) + "%"
                detailItemDynamicText =
                    PriceFormat.formatInt(detailValue.item.dynamic ?: BigDecimal.ZERO) + "%"
            }
            var detailItemSales: BigDecimal? = null
            if (detailItemReport != null) {
                // read detail.item.categoryName
                detailItemCategoryName = detailItemReport.categoryName
                // read detail.item.sales
                detailItemSales = detailItemReport.sales
            }
            // When detail is null, detailItemReport stays null and a null sales value is still
            // passed to PriceFormat.format.
            detailItemSalesText =
                PriceFormat.format(detailItemSales)
        }

        // With a null detail, the name, price and code views receive null text. nameText is set
        // visible on every pass either way.
        if (dirtyFlagsLocal and 0x3L != 0L) {
            nameText.visibility = View.VISIBLE
            TextViewBindingAdapter.setText(nameText, detailItemCategoryName)
            TextViewBindingAdapter.setText(
                priceText,
                detailItemDynamicText
            )
            TextViewBindingAdapter.setText(
                codeText,
                detailItemMargeText
            )
            TextViewBindingAdapter.setText(
                totalText,
                detailItemSalesText
            )
        }
    }

}
