/*
 * Reacts to focus changes on the receipt item form, chosen by kind. Some fields refuse focus,
 * while others record in the nested view model which input is active, and losing focus resets that
 * record to null. Value fields also notify the fragment through onValueFocusChanged before the
 * record is updated.
 */
package app.brilerio

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment

class ReceiptItemFocusListener(
    private val fragment: ReceiptItemEditFragment,
    private val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Clearing is posted rather than done here, so it runs after the current focus
                // change has finished dispatching; it is posted whether focus was gained or lost.
                v.post(ReceiptItemClearFocusRunnable(v, fragment, 0))
            }
            1 -> {
                if (hasFocus) {
                    fragment.viewModel.viewModel.currentFocus = ReceiptItemViewData.CurrentFocus.PRICE
                } else {
                    fragment.viewModel.viewModel.currentFocus = null
                }
            }
            2 -> {
                if (hasFocus) {
                    fragment.viewModel.viewModel.currentFocus = ReceiptItemViewData.CurrentFocus.PRICE
                } else {
                    fragment.viewModel.viewModel.currentFocus = null
                }
            }
            // Kinds 3 and 4 share this path, as kinds 1 and 2 share the PRICE path above.
            3 -> {
                fragment.onValueFocusChanged(hasFocus)
                if (hasFocus) {
                    fragment.viewModel.viewModel.currentFocus = ReceiptItemViewData.CurrentFocus.VALUE
                } else {
                    fragment.viewModel.viewModel.currentFocus = null
                }
            }
            4 -> {
                fragment.onValueFocusChanged(hasFocus)
                if (hasFocus) {
                    fragment.viewModel.viewModel.currentFocus = ReceiptItemViewData.CurrentFocus.VALUE
                } else {
                    fragment.viewModel.viewModel.currentFocus = null
                }
            }
            else -> {
                v.post(ReceiptItemClearFocusRunnable(v, fragment, 1))
            }
        }
    }
}
