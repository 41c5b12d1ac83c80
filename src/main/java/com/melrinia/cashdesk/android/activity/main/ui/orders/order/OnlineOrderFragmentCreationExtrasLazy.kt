/*
 * Resolves CreationExtras from a lazily obtained ViewModelStoreOwner, which is read only when
 * invoke runs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OnlineOrderFragmentCreationExtrasLazy(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory yields CreationExtras.Empty, so the ViewModel is
            // created with no extras.
            CreationExtras.Empty
        }
    }
}
