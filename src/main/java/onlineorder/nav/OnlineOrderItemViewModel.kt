/*
 * Wraps one online order item as a list row. The barcode picks both the view type and the layout.
 * buildItemText makes the gray-prefixed quantity and price line. viewType and layoutId use the
 * same null-or-empty test, so type 0 always pairs with the plain layout and type 1 with the
 * barcode layout.
 */
package onlineorder.nav

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.base.ListItem
import app.common.text.NullSafeStrings
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import java.math.BigDecimal

data class OnlineOrderItemViewModel(val item: OnlineOrderItem) : ListItem  {

    override val viewType: Int get() {
        val barcode = item.barcode
        return when {
            // An empty barcode counts as missing, so "" gives 0 just like null.
            barcode == null || barcode.isEmpty() -> 0
            else -> 1
        }
    }

    override val layoutId: Int get() {
        val barcode = item.barcode
        return when {
            barcode == null || barcode.isEmpty() -> R.layout.item_layout_online_order_item
            else -> R.layout.item_layout_online_order_with_barcode_item
        }
    }

    /**
     * Builds "<quantity> x <discounted price> " and adds "(-<total discount>)" unless the discount
     * is numerically zero. Only the quantity prefix is tinted gray.
     */
    fun buildItemText(context: Context): Spannable {
        val oldQuantity = MoneyFormatter.formatQuantity(item.quantity) + " x"
        val priceStringBuilder = StringBuilder()
        priceStringBuilder.append(oldQuantity)
        priceStringBuilder.append(" ")
        priceStringBuilder.append(MoneyFormatter.formatMoney(item.discountedPrice))
        priceStringBuilder.append(" ")
        val totalDiscount = item.totalDiscount
        // signum treats 0 and 0.00 alike, so either value hides the discount part. A null discount
        // passes this test, since null != 0.
        if (totalDiscount?.signum() != 0) {
            priceStringBuilder.append("(-")
            priceStringBuilder.append(MoneyFormatter.formatMoney(totalDiscount))
            priceStringBuilder.append(")")
        }
        // For example, quantity 2, price 9.50 and discount 1.00 give roughly "2 x 9.50 (-1.00)",
        // with the exact digits set by MoneyFormatter.
        val itemText = NullSafeStrings.normalizeSpaces(priceStringBuilder.toString())
        val spannable = SpannableString(itemText.toString())
        // The span ends at the length of the prefix measured before normalizeSpaces ran, so only
        // "<quantity> x" is grayed.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.darkGrayText
                )
            ), 0, oldQuantity.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
