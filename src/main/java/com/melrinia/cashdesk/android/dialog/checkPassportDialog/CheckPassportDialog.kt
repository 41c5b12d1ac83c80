/*
 * Shows an age-check dialog bound to OrderActionViewModel. The layout reads the view model through
 * the binding, and the subtitle shows a cutoff birth date. View-model events either close the
 * dialog or post a CONFIRM_AGE fragment result to the caller. The binding is assigned in
 * onCreateView and must exist before onViewCreated uses it.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.DialogCheckPassportBinding
import app.order.viewmodel.CheckPassportDialogBase
import app.order.viewmodel.OrderActionViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils
import app.base.EventObserver
import java.util.Calendar

class CheckPassportDialog: CheckPassportDialogBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCheckPassportBinding.inflate(inflater, container, false).apply {
            item = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cutoff is today moved back 18 years and then one more day, using the default
        // calendar and time zone.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -18)
        calendar.add(Calendar.DATE, -1)

        val formatter = DateUtils.getDateMonthYearFormat()
        val dateString = formatter.format(calendar.time)
        binding.subtitleText.text = dateString

        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
        // Status events do not navigate; they only post an empty result bundle under CONFIRM_AGE.
        viewModel.statusLiveData.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("CONFIRM_AGE", bundleOf())
        })
        viewModel.messageLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })

    }

    /**
     * The view model is scoped to this fragment and created lazily on first access in
     * onCreateView.
     */
    private val viewModel by viewModels<OrderActionViewModel>()

    lateinit var binding: DialogCheckPassportBinding
}
