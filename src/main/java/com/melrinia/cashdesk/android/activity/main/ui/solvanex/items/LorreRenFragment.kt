/*
 * Shows one record in a data-bound layout backed by LorreRenViewModel and puts the documentNumber
 * navigation argument in the action bar title. The view model's infoMessage events are shown as
 * snackbars while the view exists.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentRouteSheetBinding
import app.ui.lorreren.LorreRenFragmentArgs
import app.ui.lorreren.RouteSheetFragmentBase
import app.ui.lorreren.LorreRenViewModel
import app.util.showMessageSnackbar

class LorreRenFragment : RouteSheetFragmentBase() {

    private val viewModel by viewModels<LorreRenViewModel>()

    private val navArgs: LorreRenFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRouteSheetBinding.inflate(inflater, container, false)
        binding.setViewState(viewModel)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views
        // automatically while this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The cast below assumes the host activity is an AppCompatActivity and throws otherwise, while
     * the null-safe supportActionBar call skips the title when there is no action bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = navArgs.documentNumber

        // Using activity?. means a message that arrives while the fragment is detached is dropped
        // instead of crashing.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver<String> { text ->
            activity?.showMessageSnackbar(text)
        })
    }
}
