/*
 * EgaisProductViewModel is bound into the layout, and its error and info messages are shown as
 * snackbars. When the view model emits on messages, the screen closes and posts an empty
 * "RefreshResult" so that a screen below listening for that key can reload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening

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
import app.beer.BaseBeerFragment
import app.beer.EgaisProductViewModel
import app.binding2.FragmentBeerOpeningBinding
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R

/**
 * Opening of one bottled beer in EGAIS: the product, its capacity (typed in for draught), its
 * price; the button registers the opening.
 */
class PririFenFragment : BaseBeerFragment() {

    /**
     * Scoped to this fragment with viewModels(), so it survives configuration changes.
     */
    private val viewModel: EgaisProductViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBeerOpeningBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_beer_opening, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { activity?.showMessageSnackbar(it) })
        // The event's value is not used; its arrival alone ends the screen.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            // Sent after navigateUp; the result is held until a started listener for
            // "RefreshResult" receives it.
            setFragmentResult("RefreshResult", bundleOf())
        })
    }
}
