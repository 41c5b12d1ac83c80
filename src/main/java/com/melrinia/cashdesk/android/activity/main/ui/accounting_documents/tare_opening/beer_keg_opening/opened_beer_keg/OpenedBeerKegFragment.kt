/*
 * OpenedBeerKegViewModel is bound into the layout, and the fragment only reacts to its events.
 * Errors become snackbars, and messageResult raises a yes/no question whose yes goes to
 * ActionClickListener. kegOpeningResult moves to the keg opening form. The action bar shows the
 * goods name passed in the navigation arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.evnevex.ActionClickListener
import app.ui.kegopening.ActionOpenedBeerKegFragmentToBeerKegOpeningFragment
import app.ui.kegopening.InjectableFragment
import app.ui.kegopening.OpenedBeerKegFragmentArgs
import app.ui.kegopening.OpenedBeerKegViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.toJson

/**
 * One opened keg: its goods and volume; another keg can be opened in its place, or it can be
 * closed (after a confirmation).
 */
class OpenedBeerKegFragment : InjectableFragment() {

    /**
     * Scoped to this fragment; it is public, so it is reachable from outside the class.
     */
    val viewModel: OpenedBeerKegViewModel by viewModels()
    private val navArgs: OpenedBeerKegFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_opened_beer_keg, container, false)
        // 617: the view-model variable of the layout
        binding.setVariable(617, viewModel)
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = navArgs.nomenclatureName
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // "No" only closes the dialog; "yes" is handed to ActionClickListener built on this
        // fragment.
        viewModel.messageResult.observe(viewLifecycleOwner, EventObserver {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.close)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, ActionClickListener(this, 3))
                .create().show()
        })
        viewModel.kegOpeningResult.observe(viewLifecycleOwner, EventObserver { kegOpening ->
            findNavController().navigate(ActionOpenedBeerKegFragmentToBeerKegOpeningFragment().apply {
                // The keg opening is passed as a JSON string under "keg_opening", since it travels
                // in the navigation arguments.
                arguments["keg_opening"] = kegOpening.toJson()
            })
        })
    }
}
