/*
 * Confirmation dialog bound to RemoveEmployeeViewModel. A finished removal sends "RefreshResult"
 * and pops back to the employees list; pendingResult only dismisses the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogRemoveEmployeeBindingImpl
import com.melrinia.cashdesk.android.activity.R
import employeedialog.RemoveEmployeeDialogBase
import employeedialog.RemoveEmployeeViewModel

/** Asks to remove the employee from the trade object; "yes" deletes, the other answer closes. */
class RemoveEmployeeDialog : RemoveEmployeeDialogBase() {

    private val viewModel: RemoveEmployeeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogRemoveEmployeeBindingImpl>(inflater, R.layout.dialog_remove_employee, container, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.removeResult.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("RefreshResult", Bundle())
            // inclusive false keeps employeesFragment and pops everything above it, both this
            // dialog and the employee form, in one step. The list then reloads on the refresh
            // result.
            findNavController().popBackStack(R.id.employeesFragment, false)
        })
        viewModel.pendingResult.observe(viewLifecycleOwner, EventObserver { dismiss() })
        return binding.root
    }
}
