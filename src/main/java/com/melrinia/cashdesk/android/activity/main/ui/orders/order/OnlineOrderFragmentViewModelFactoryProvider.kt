/*
 * Supplies the host activity's default ViewModel factory, matching the activity-scoped store and
 * extras providers. It throws if the fragment is not attached.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OnlineOrderFragmentViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
