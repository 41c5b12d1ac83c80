package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.EmployeeEditBinding
import app.employee.add.AddEmployeeViewModel
import app.employee.add.BaseAddEmployeeFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

/** Creates an employee or edits one (roles and trade objects come from the arguments). */
class AddEmployeeFragment : BaseAddEmployeeFragment() {

    /** Filled by the fragment component (inject). */
    @JvmField
    var userContext: UserContext? = null

    private val viewModel: AddEmployeeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EmployeeEditBinding>(inflater, R.layout.fragment_add_employee, container, false)
        binding.setForm(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver {
            (activity as? AppCompatActivity)?.supportActionBar?.title = it
        })
        viewModel.createEmployeeResult.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("RefreshResult", Bundle())
            findNavController().navigateUp()
        })
        return binding.root
    }
}
