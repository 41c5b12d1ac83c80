/*
 * Shows the close-shift dialog with a data-bound layout backed by CloseShiftViewModel, then reacts
 * to its events. Confirm and multiple-refusal events post empty fragment results under separate
 * keys and leave the dialog, a dismiss event only leaves, and the initial-check event sets partly
 * bold message text.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import androidx.databinding.DataBindingUtil
import app.binding2.DialogCloseShiftBinding
import app.close.shift.CloseShiftDialogBase
import app.close.shift.CloseShiftViewModel
import com.melrinia.cashdesk.android.activity.R

class CloseShiftDialog : CloseShiftDialogBase() {

    private val viewModel by viewModels<CloseShiftViewModel>()
    /**
     * Assigned in onCreateView and read later by the initial-check observer, so it is only valid
     * while the view exists.
     */
    private lateinit var binding : DialogCloseShiftBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_close_shift, container, false)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update only while the dialog's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.confirmResult.observe(viewLifecycleOwner, EventObserver {
            // The bundle is empty, so the key alone signals that closing was confirmed.
            setFragmentResult("CLOSE_SHIFT_KEY", bundleOf())
            findNavController().navigateUp()
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
        viewModel.initialCheckResult.observe(viewLifecycleOwner, EventObserver {
            val message = requireContext().getString(R.string.close_shift_dialog_check_orders)
            val styledMessage = SpannableString(message)
            // Show the quoted status name in bold
            val start = message.indexOf("«Отменен»")
            // The length 9 spans the opening quote, seven letters and the closing quote, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unbolded.
            styledMessage.setSpan(StyleSpan(Typeface.BOLD), start, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.messageText.text = styledMessage
        })
        viewModel.multipleRefusedResult.observe(viewLifecycleOwner, EventObserver {
            // Unlike the confirm path, this one navigates before posting, under its own key so a
            // listener can tell the cases apart.
            findNavController().navigateUp()
            setFragmentResult("WITH_CHOOSE_SUBSTATUS", bundleOf())
        })
    }
}
