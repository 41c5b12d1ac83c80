/*
 * Returns the wrapped fragment itself, for code that expects a function producing a fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.fragment.app.Fragment

class OnlineOrderFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
