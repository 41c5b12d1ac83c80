/*
 * Binds the employee form to AddEmployeeViewModel. A created or saved employee sends an empty
 * "RefreshResult" and pops back to the list. toastMessage is shown as the action bar title, not as
 * a toast. The remove item exists only when the view model holds an employee; it opens the remove
 * dialog with that employee's id and the current trade object from userContext.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentAddEmployeeBindingImpl
import app.employee.add.AddEmployeeToRemoveDirections
import app.employee.add.AddEmployeeViewModel
import app.employee.add.BaseAddEmployeeFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

/** Creates an employee or edits one (roles and trade objects come from the arguments); an edited one can be removed from the trade object. */
class AddEmployeeFragment : BaseAddEmployeeFragment() {

    /** Filled by the fragment component (inject). */
    @JvmField
    var userContext: UserContext? = null

    private val viewModel: AddEmployeeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAddEmployeeBindingImpl>(inflater, R.layout.fragment_add_employee, container, false)
        binding.setForm(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver {
            (activity as? AppCompatActivity)?.supportActionBar?.title = it
        })
        viewModel.createEmployeeResult.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("RefreshResult", Bundle())
            findNavController().navigateUp()
        })
        // For a new employee viewModel.employee is null, so onCreateOptionsMenu is never called
        // and no remove item appears.
        setHasOptionsMenu(viewModel.employee != null)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item is added in code, with no menu resource, under the action_remove id checked
        // below.
        menu.add(Menu.NONE, R.id.action_remove, Menu.NONE, R.string.employee_remove)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_remove) return super.onOptionsItemSelected(item)
        // Precondition: employee, userContext and its currentTradeOject must all be non-null here,
        // or the !! throws.
        findNavController().navigate(AddEmployeeToRemoveDirections(viewModel.employee!!.id, userContext!!.currentTradeOject!!))
        return true
    }
}
