/*
 * Hub screen bound to UserContextBaseViewModel; its two click targets hand navigation to
 * ManagementNavClickListener.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding2.FragmentManagementBindingImpl
import app.management.ManagementHiltFragment
import app.management.ManagementNavClickListener
import app.management.UserContextBaseViewModel
import com.melrinia.cashdesk.android.activity.R

/** Management hub: opens the employee list or the organisation list. */
class ManagementFragment : ManagementHiltFragment() {

    private val viewModel: UserContextBaseViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentManagementBindingImpl>(inflater, R.layout.fragment_management, container, false)
        // The layout variable is set by a numeric id rather than a BR constant, so the number must
        // match the id generated for that variable.
        binding.setVariable(617, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Both targets use the same listener class; only the second argument selects where each
        // one leads.
        binding.rootLayout.setOnClickListener(ManagementNavClickListener(this, 0))
        binding.contentLayout.setOnClickListener(ManagementNavClickListener(this, 1))
        return binding.root
    }
}
