/*
 * Confirmation dialog for deleting a goods item. The layout drives BooleanEventViewModel, whose
 * Boolean event closes the dialog and hands the answer back to NomenclatureCreateFragment. That
 * screen deletes only when the value is true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogDeleteNomenclatureBinding
import app.nomenclature3.BaseDeleteNomenclatureDialog
import app.nomenclature3.BooleanEventViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Asks whether to delete the goods item being edited; the answer goes back to the edit screen
 * under the "DeleteNomenclatureResult" key.
 */
class DeleteNomenclatureDialog : BaseDeleteNomenclatureDialog() {
    private val viewModel: BooleanEventViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogDeleteNomenclatureBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_nomenclature, container, false)
        binding.setItem(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is closed before the result is set. The result still reaches the edit screen,
        // because fragment results are held until a listener for the key is started.
        viewModel.eventsLive.observe(viewLifecycleOwner, EventObserver { delete ->
            findNavController().navigateUp()
            setFragmentResult("DeleteNomenclatureResult", bundleOf("DELETE" to delete))
        })
    }
}
