/*
 * Inflates the delete layout, hands the binding a view model scoped to this dialog, and navigates
 * up once the view model's result event arrives. It posts an empty "RefreshResult" fragment result
 * only when the event value is true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogRouteSheetDeleteBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.solvanex.delete.BaseDeleteRouteSheetDialog
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete.DeleteLorreRenViewModel as ConfirmViewModel

@AndroidEntryPoint
internal class DeleteLorreRenDialog : BaseDeleteRouteSheetDialog() {

    /**
     * Imported under an alias and lazily created by viewModels(), so it lives as long as this
     * dialog.
     */
    val viewModel: ConfirmViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DialogRouteSheetDeleteBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        setModel(viewModel)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            // The bundle carries no data, so the key alone tells the listener to refresh. A false
            // value closes the dialog without that signal.
            if (it) setFragmentResult("RefreshResult", bundleOf())
        })
    }
}
