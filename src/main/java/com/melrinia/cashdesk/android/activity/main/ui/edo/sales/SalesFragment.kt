package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.SalesBinding
import app.dashboard.EdoSalesBaseFragment
import app.util.showErrorSnackbar
import com.google.android.material.tabs.TabLayout
import com.melrinia.cashdesk.android.activity.R

/**
 * The sales tab of the EDO dashboard: sales by goods for today, yesterday, a week or a month,
 * against the period before; the column headers sort the table.
 */
class SalesFragment : EdoSalesBaseFragment() {

    private val viewModel: SalesViewModel by viewModels()
    private lateinit var binding: SalesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edo_sales, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // the period tabs are in SearchType order: today, yesterday, week, month
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.load(SalesViewModel.SearchType.values()[tab.position], SalesViewModel.FilterType.CATEGORY_STB)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewModel.load(SalesViewModel.SearchType.TODAY, SalesViewModel.FilterType.CATEGORY_STB)
    }
}
