/*
 * Callable that hides the holder's optional view, when it exists, as GONE.
 */
package app.receipts.retail

import android.view.View

class HideViewAction(
    private val holder: ReceiptsRetailPagerAdapter.ReceiptViewHolder,
) : () -> Unit {
    override fun invoke() {
        holder.binding.optionalView?.visibility = View.GONE
    }
}
