/*
 * Shows a dialog that removes loyalty from an online order and closes on the view model's result
 * event. Each result pops the dialog off the back stack. A true result also posts two fragment
 * results, "RefreshResult" and "GoToEditResult", each holding true, so the screen below can
 * refresh and move to editing. A false result only closes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.activity.R
import app.binding2.DialogOnlineOrderDropLoyaltyBindingImpl
import drop.loyalty.BaseDropLoyaltyDialog
import drop.loyalty.DropLoyaltyViewModel
import app.base.EventObserver

/** Диалог удаления лояльности из онлайн-заказа. */
class DropLoyaltyFromOrderDialog : BaseDropLoyaltyDialog() {

    private val viewModel: DropLoyaltyViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogOnlineOrderDropLoyaltyBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_online_order_drop_loyalty, container, false)
        // The view model is bound as the layout's profile variable. No lifecycle owner is set, so
        // LiveData in the layout is not observed.
        binding.setProfile(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            if (it) {
                // Both results are set after the pop, and each listener receives its own key.
                setFragmentResult("RefreshResult", bundleOf("refresh" to it))
                setFragmentResult("GoToEditResult", bundleOf("edit" to it))
            }
        })
    }
}
