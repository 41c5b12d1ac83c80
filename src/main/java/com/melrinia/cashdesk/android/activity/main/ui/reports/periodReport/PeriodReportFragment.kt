/*
 * Binds PeriodReportViewModel to the period picker. Its result event builds the report with
 * KktOperationsReportCoroutine, and the finished text comes back through reportText, which returns
 * it to the caller and closes the screen. Both events must arrive, in that order, for anything to
 * be sent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentPeriodReportBinding
import app.periodreport.KktOperationsReportCoroutine
import app.periodreport.PeriodReportFragmentBase
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Picks a period; the built report text of its closed receipts goes back to the reports screen
 * under PERIOD_REPORT_KEY (REPORT_TEXT), which prints it.
 */
class PeriodReportFragment : PeriodReportFragmentBase() {

    private val viewModel by viewModels<PeriodReportViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentPeriodReportBinding>(inflater, R.layout.fragment_period_report, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {
            // The report is built on Dispatchers.IO, off the main thread, using the receipt width
            // from BuildUtils. It is cancelled along with the fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                KktOperationsReportCoroutine(BuildUtils.getWidthReceipt(), viewModel).run()
            }
        })
        viewModel.reportText.observe(viewLifecycleOwner, EventObserver {
            // Set before navigateUp so the result is waiting when the previous screen resumes.
            setFragmentResult("PERIOD_REPORT_KEY", bundleOf("REPORT_TEXT" to it))
            findNavController().navigateUp()
        })
    }
}
