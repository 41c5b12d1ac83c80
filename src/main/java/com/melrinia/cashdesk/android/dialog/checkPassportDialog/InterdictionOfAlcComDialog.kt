/*
 * Inflates the layout with a data binding tied to ResultViewModel and navigates up when the view
 * model emits a result, so the layout's button closes the dialog only through the view model.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogInterdictionOfAlcComBinding
import app.order.viewmodel.InterdictionOfAlcComDialogBase
import app.order.viewmodel.ResultViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Tells the cashier that alcohol may not be sold now; its one button closes it.
 */
class InterdictionOfAlcComDialog : InterdictionOfAlcComDialogBase() {

    val viewModel: ResultViewModel by viewModels()

    lateinit var binding: DialogInterdictionOfAlcComBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DialogInterdictionOfAlcComBinding>(inflater, R.layout.dialog_interdiction_of_alc_com, container, false)
        binding.setViewModel(viewModel)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views; without it those values are not observed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigateUp pops this dialog's destination from the navigation back stack rather than
        // calling dismiss.
        viewModel.results.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
    }
}
