/*
 * Holds one node of a checkable group tree, with its level, child groups and zero-initialised
 * quantity and sum totals for sales, sale refunds, purchases and purchase refunds.
 */
package app.statistics

import android.widget.CheckBox
import java.math.BigDecimal

data class Group(
    val id: Long? = null,
    val name: String? = null,
    val level: Int = 0,
    var isChecked: Boolean = false,

    val subItems: List<Group> = ArrayList(),
    @Transient var checkBox: CheckBox? = null,
    var sellQuantity: BigDecimal = BigDecimal.ZERO,
    var sellSum: BigDecimal = BigDecimal.ZERO,
    var sellRefundQuantity: BigDecimal = BigDecimal.ZERO,
    var sellRefundSum: BigDecimal = BigDecimal.ZERO,
    var purchaseQuantity: BigDecimal = BigDecimal.ZERO,
    var purchaseSum: BigDecimal = BigDecimal.ZERO,
    var purchaseRefundQuantity: BigDecimal = BigDecimal.ZERO,
    var purchaseRefundSum: BigDecimal = BigDecimal.ZERO
) {
    // Stores the flag and keeps the attached check box in sync with it.
    fun updateChecked(value: Boolean) {
        isChecked = value
        // The box is written only when its state differs from the flag; with no box attached, only
        // the flag changes.
        if (checkBox != null && checkBox!!.isChecked != isChecked) {
            checkBox!!.isChecked = isChecked
        }
    }
}
