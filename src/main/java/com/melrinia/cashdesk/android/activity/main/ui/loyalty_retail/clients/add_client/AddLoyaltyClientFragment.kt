/*
 * Binds the new-client form to AddLoyaltyClientViewModel and reacts to its events. Errors and info
 * messages become snackbars. The Boolean save outcome either goes straight on to saveCardsProceed
 * or, when true (card number already known), shows a yes/no dialog first. clientCreated sends an
 * empty "RefreshResult" and pops the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.evnevex.ActionClickListener
import app.loyalty.addclient.AddLoyaltyClientViewModel
import app.loyalty.addclient.BaseAddLoyaltyClientFragment
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R

/**
 * New loyalty client: the form is saved by the view model; when the card number is already known
 * the cards are saved only after the user confirms.
 */
class AddLoyaltyClientFragment : BaseAddLoyaltyClientFragment() {

    val viewModel: AddLoyaltyClientViewModel by viewModels()

    /**
     * Typed as plain ViewDataBinding, so the view model is set through setVariable with
     * BR.viewModel. setVariable returns false and binds nothing if the layout has no such
     * variable.
     */
    private lateinit var binding: ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_loyalty_client, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { activity?.showMessageSnackbar(it) })
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { cardExists ->
            if (cardExists) {
                // The yes action goes to ActionClickListener with this fragment. The no button has
                // no listener, so it only closes the dialog and nothing is saved here.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.text_continue)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, ActionClickListener(this, 4))
                    .create().show()
            } else {
                viewModel.saveCardsProceed()
            }
        })
        viewModel.clientCreated.observe(viewLifecycleOwner, EventObserver {
            // The result is set before popping; the previous screen receives it once started.
            setFragmentResult("RefreshResult", bundleOf())
            findNavController().navigateUp()
        })
    }
}
