/*
 * Clears the receipts screen's refresh spinner when the view model calls it back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

class RefreshStopper(
    private val fragment: ReceiptsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
