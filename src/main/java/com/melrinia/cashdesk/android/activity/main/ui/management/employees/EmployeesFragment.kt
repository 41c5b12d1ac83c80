/*
 * Lists employees through EmployeesViewModel and opens one add/edit screen for two cases: a tapped
 * employee, passed as JSON, or the add button, passed as null. The current permission roles always
 * go along as JSON. A "RefreshResult" from the edit or remove screens, or a pull to refresh,
 * reloads the list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentEmployeesBindingImpl
import app.employees.ActionEmployeesFragmentToAddEmployeeFragment
import app.employees.EmployeesViewModel
import app.employees.HiltInjectedEmployeesFragment
import app.util.navigateSafely
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.toJson

/** Employees of the organisation; a tap opens the employee, the button adds one. */
class EmployeesFragment : HiltInjectedEmployeesFragment() {

    private val viewModel: EmployeesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentEmployeesBindingImpl>(inflater, R.layout.fragment_employees, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fab.setOnClickListener { openEmployee(null) }
        // The spinner is turned off through post, so the change runs on the view's message queue
        // whatever thread the loadData callback uses.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadData { binding.refreshLayout.post { binding.refreshLayout.isRefreshing = false } } }
        viewModel.selectedEmployee.observe(viewLifecycleOwner, EventObserver { openEmployee(it.toJson()) })
        // Registered in onCreateView, so a recreated view registers again; the new listener
        // replaces the old one for the same key.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadData {} }
        return binding.root
    }

    private fun openEmployee(employee: String?) {
        findNavController().navigateSafely(
            ActionEmployeesFragmentToAddEmployeeFragment(viewModel.permissionRoles.value.orEmpty().toJson()!!, employee)
        )
    }
}
