/*
 * Shows a dialog where the user types into a single input whose layout is bound to a
 * FindLorreRenViewModel. The view gets focus shortly after creation, and keyboard editor actions
 * go to an EditorActionHandler. When the view model publishes an event on resultDataView, the
 * dialog hides the keyboard, leaves through navigation and posts an empty "RefreshResult" fragment
 * result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogFindRouteSheetBinding
import app.login.EditorActionHandler
import app.lorreren.find.FindRouteSheetFragmentBase
import app.lorreren.find.FindLorreRenViewModel
import app.util.hideKeyboardFromView
import app.util.requestFocusDelayed

class FindLorreRenDialog : FindRouteSheetFragmentBase() {

    val viewModel by viewModels<FindLorreRenViewModel>()

    private lateinit var binding: DialogFindRouteSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field because onViewCreated reads it later, so this
        // assignment must happen before that callback runs.
        binding = DialogFindRouteSheetBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputLayout.requestFocusDelayed()

        // Observing with viewLifecycleOwner ties the observer to the dialog's view, so it is
        // removed when that view is destroyed.
        viewModel.resultDataView.observe(viewLifecycleOwner, EventObserver<Boolean> {

            binding.inputField.hideKeyboardFromView()
            findNavController().navigateUp()
            // The bundle is empty, so a listener on "RefreshResult" only learns that a result
            // arrived, not any data with it.
            setFragmentResult("RefreshResult", bundleOf())
        })

        binding.inputLayout.editText?.setOnEditorActionListener(EditorActionHandler(this, 4))
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
