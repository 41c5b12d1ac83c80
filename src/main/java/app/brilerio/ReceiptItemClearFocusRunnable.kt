/*
 * Runnable that drops focus from a given view and from the fragment's serial input field, meant to
 * be posted to a view's message queue.
 */
package app.brilerio

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment

class ReceiptItemClearFocusRunnable(
    private val view: View,
    private val fragment: ReceiptItemEditFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Both kinds run the same two calls.
        when (kind) {
            0 -> {
                view.clearFocus()
                fragment.binding.serialInput.clearFocus()
            }
            else -> {
                view.clearFocus()
                fragment.binding.serialInput.clearFocus()
            }
        }
    }
}
