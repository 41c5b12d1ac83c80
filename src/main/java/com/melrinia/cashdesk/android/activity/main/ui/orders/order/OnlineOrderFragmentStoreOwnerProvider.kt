/*
 * Adapts OnlineOrderFragmentProvider into a ViewModelStoreOwner supplier, since a Fragment is
 * itself a ViewModelStoreOwner.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.lifecycle.ViewModelStoreOwner

class OnlineOrderFragmentStoreOwnerProvider(
    private val fragmentProvider: OnlineOrderFragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return fragmentProvider()
    }
}
