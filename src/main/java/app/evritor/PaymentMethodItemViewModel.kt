/*
 * Describes one row in the payment method list: an icon, a name and a click handler. It uses the
 * payment method item layout by default and always reports view type 0.
 */
package app.evritor

import android.graphics.drawable.Drawable
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class PaymentMethodItemViewModel(
    val icon: Drawable?,
    val name: String,
    val onClick: () -> Unit,
    override val layoutId: Int = R.layout.item_layout_payment_method,
) : ListItem {

    override val viewType: Int
        get() = 0
}
