/*
 * Returns the ViewModelStore of a lazily resolved owner, which is first obtained when invoke runs
 * rather than at construction.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OnlineOrderFragmentViewModelStoreLazy(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
