/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are scoped to the
 * activity rather than the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OnlineOrderFragmentViewModelStoreProvider(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
