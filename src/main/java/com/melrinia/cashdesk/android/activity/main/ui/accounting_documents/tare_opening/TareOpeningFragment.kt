/*
 * Shows the tare-opening screen bound to TareOpeningViewModel and turns the view model's events
 * into navigation. Each of its three result events opens a different opening screen, and info
 * messages appear as snackbars. A system back press goes to onExitRequested, and the resulting
 * exit event opens the enter activity. All observers and the back callback are tied to the view
 * lifecycle, so they are added in onViewCreated, after onCreateView has built the binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.binding2.FragmentTareOpeningBinding
import androidx.databinding.DataBindingUtil
import app.base.EventObserver
import app.ui.tareopening.TareOpeningHiltFragment
import app.ui.tareopening.TareOpeningViewModel
import app.util.showMessageSnackbar

class TareOpeningFragment : TareOpeningHiltFragment() {
    val viewModel: TareOpeningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentTareOpeningBinding>(inflater, R.layout.fragment_tare_opening, container, false)
        binding.setModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.firstResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_tareOpeningFragment_to_stringAlcoholOpeningFragment)
            )
        })
        viewModel.secondResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_tareOpeningFragment_to_listPririFenFragment)
            )
        })
        viewModel.thirdResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_tareOpeningFragment_to_listBeerKegOpeningFragment)
            )
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message: String ->
            activity?.showMessageSnackbar(message)
        })

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The context must be a Hilt FragmentContextWrapper, or this cast throws
                // ClassCastException.
                context?.let { viewModel.onExitRequested(it as ViewComponentManager.FragmentContextWrapper) }
            }
        }

        // The callback is enabled, so it replaces the default back-stack pop. Binding it to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Выход с экрана: переход по глобальному действию и закрытие активности
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            // Finishing removes this activity from the back stack after the enter activity is
            // opened.
            requireActivity().finish()
        })
    }
}
