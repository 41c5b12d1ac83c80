/*
 * Supplies the host activity's default CreationExtras. requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OnlineOrderFragmentCreationExtrasProvider(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
