/*
 * The view model publishes the chosen terminal as an event. The dialog serializes it with the
 * shared Gson instance, adds the reportType argument it was given, posts both in one fragment
 * result and closes.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogChooseTerminalBinding
import app.hilt.terminaldialog.HiltTerminalDialogFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.utils.gson

/**
 * Lists the payment terminals passed in "terminal"; the picked one goes back to the payment
 * screen as JSON under "TERMINALS_LIST_RESULT" / "TERMINALS_LIST_BUNDLE", with the "reportType"
 * it was given (the reports screen's) under "TERMINALS_TYPE_REPORT_BUNDLE".
 */
class ChooseTerminalListDialog : HiltTerminalDialogFragment() {

    val viewModel: ChooseTerminalListDialogViewModel by viewModels()

    /**
     * lateinit and assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: DialogChooseTerminalBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DialogChooseTerminalBinding>(inflater, R.layout.dialog_choose_terminal, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reportType is optional: with no arguments or no such key, getParcelable yields null and
        // the bundle carries null, which the listener must accept.
        viewModel.selectedTerminalLiveData.observe(viewLifecycleOwner, EventObserver { terminal ->
            setFragmentResult("TERMINALS_LIST_RESULT", bundleOf("TERMINALS_LIST_BUNDLE" to gson.toJson(terminal),
                "TERMINALS_TYPE_REPORT_BUNDLE" to arguments?.getParcelable<ReportOperation>("reportType")))
            // The receiver gets the terminal as a JSON string and must parse it back with a
            // matching type.
            dismiss()
        })
    }
}
