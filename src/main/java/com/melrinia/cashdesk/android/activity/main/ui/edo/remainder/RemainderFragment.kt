/*
 * Shows the EDO remainders screen: it inflates a data-bound layout tied to RemainderViewModel,
 * turns the view model's error and info events into snackbars, and on each tab selection asks the
 * view model to load remainders by category or by contractor, always with the MAIN_STB filter. The
 * binding field is set in onCreateView, which runs before onViewCreated uses it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.RemainderBinding
import app.popup.RemainderBaseFragment
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.tabs.TabLayout

class RemainderFragment : RemainderBaseFragment()  {
    private lateinit var binding: RemainderBinding
    val viewModel: RemainderViewModel by viewModels()

    /**
     * вкладка по умолчанию
     */
    companion object {
        val defaultTab = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<RemainderBinding>(inflater, R.layout.fragment_edo_remainders, container, false).also {
        it.viewModel = viewModel
        // Binding to the view's lifecycle rather than the fragment's stops LiveData updates to
        // views that are gone.
        it.lifecycleOwner = viewLifecycleOwner
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is detached, activity is null and the message is dropped without a
        // snackbar.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let {
                showErrorSnackbar(it, message)
            }
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let {
                showMessageSnackbar(it, message)
            }
        })


        binding.tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            // Tabs are matched by their shown text, so a null tab or any other title loads the
            // contractor list.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // показываем список остатков в зависимости от выбранной вкладки
                if (tab?.text == requireContext().getText(R.string.by_categories))
                    viewModel.load(RemainderViewModel.ItemsType.CATEGORY, RemainderViewModel.FilterType.MAIN_STB)
                else
                    viewModel.load(RemainderViewModel.ItemsType.CONTRACTOR, RemainderViewModel.FilterType.MAIN_STB)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Reselecting the current tab does nothing, so the list is not reloaded.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
