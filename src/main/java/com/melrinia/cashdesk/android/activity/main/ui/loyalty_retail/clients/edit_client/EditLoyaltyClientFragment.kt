/*
 * Binds the client edit form to EditLoyaltyClientViewModel. Errors and info messages become
 * snackbars. The card save outcome decides whether saveCardsProceed runs at once or a yes/no
 * dialog comes first. Unlike the add screen, this one never closes itself or sends a refresh
 * result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.evnevex.ActionClickListener
import app.loyalty.editclient.EditLoyaltyClientViewModel
import app.loyalty.editclient.HiltEditLoyaltyClientFragmentBase
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R

/**
 * A loyalty client and the client's cards; a new card is added by the view model, after the user
 * confirms when its number is already known.
 */
class EditLoyaltyClientFragment : HiltEditLoyaltyClientFragmentBase() {

    val viewModel: EditLoyaltyClientViewModel by viewModels()

    /**
     * Generic ViewDataBinding: the layout must declare a variable named viewModel for BR.viewModel
     * to take effect.
     */
    private lateinit var binding: ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_loyalty_client, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { activity?.showMessageSnackbar(it) })
        viewModel.saveResultLiveData.observe(viewLifecycleOwner, EventObserver { cardExists ->
            if (cardExists) {
                // Same confirmation as when adding a client, but the yes action is
                // ActionClickListener with 5; no only closes the dialog.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.text_continue)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, ActionClickListener(this, 5))
                    .create().show()
            } else {
                // False means the number is not known yet, so the cards are saved without asking.
                viewModel.saveCardsProceed()
            }
        })
    }
}
