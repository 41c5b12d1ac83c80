/*
 * Shows a filter over online retail orders and, each time the fragment detaches, posts the chosen
 * statuses as the "FILTER_KEY" fragment result. onCreateView inflates the data-bound layout and
 * hands it the view model. onDetach then reads the two checkboxes directly from the binding and
 * packs the matching status codes into a parcelable Filters, stored under "FILTERS_BUNDLE".
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.binding2.FragmentOnlineOrdersRetailFilterBinding
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel.Filters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.utils.addIfTrue
import app.onlineorders.filter.HiltOnlineOrdersFilterFragment

class OnlineOrdersRetailFilterFragment : HiltOnlineOrdersFilterFragment() {

    private val viewModel: OnlineOrdersRetailFilterViewModel by viewModels()
    private lateinit var binding: FragmentOnlineOrdersRetailFilterBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnlineOrdersRetailFilterBinding.inflate(inflater, container, false).apply {
            setFilter(viewModel)
            // Giving the binding the view lifecycle owner lets the layout observe lifecycle-aware
            // values only while this view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()

        // Posting from onDetach means a result goes out on every detach, whatever closed the
        // sheet, so the listener always gets the latest checkbox states.
        setFragmentResult(
                "FILTER_KEY", bundleOf(
                "FILTERS_BUNDLE" to with(binding) {
                    Filters(
                            arrayListOf<Int>().apply {
                                addIfTrue(
                                        firstCheckBox.isChecked,
                                        OnlineOrderStatusType.ACCEPTED.code
                                )
                                addIfTrue(
                                        secondCheckBox.isChecked,
                                        OnlineOrderStatusType.DISTRIBUTED.code
                                )
                            }
                    )
                }
        )
        )
    }
}
