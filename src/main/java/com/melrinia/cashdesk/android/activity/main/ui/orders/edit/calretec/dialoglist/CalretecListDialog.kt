/*
 * Shows a selection list bound to a NomenclatureSelectViewModel and returns the choice to whoever
 * opened the dialog. The layout is inflated through data binding in onCreateView. The observer is
 * attached in onViewCreated, once the view lifecycle exists. When calretecData emits, the value is
 * serialised to JSON, posted as a fragment result, and the dialog closes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.toJson
import app.binding2.DialogCalretecListBinding
import app.nomenclature.NomenclatureSelectViewModel
import app.nomenclature.CalretecDialogBase

class CalretecListDialog:CalretecDialogBase () {

    val viewModel: NomenclatureSelectViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DialogCalretecListBinding.inflate(
                inflater,
                container,
                false
            )
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed, so bound values would never refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.calretecData.observe(viewLifecycleOwner, EventObserver {
            // The result key and bundle key must match what the listening fragment reads, or the
            // selection is silently dropped.
            setFragmentResult(
                "CALRETEC_LIST_RESULT",
                bundleOf("CALRETEC_LIST_BUNDLE" to it.toJson())
            )
            // The result is set before navigating up so it is already waiting when the caller
            // resumes.
            findNavController().navigateUp()
        })
    }
}
