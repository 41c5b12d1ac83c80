/*
 * Binds the ItemList view model to the layout as items. A paymentIdsData event closes the dialog
 * and posts the id under OrderPaymentId in SELECT_PAYMENT, while a messagesData event closes it
 * with no result.
 */
package com.melrinia.cashdesk.android.dialog.seldeVo.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.DialogChooseOrderPaymentBindingImpl
import com.melrinia.cashdesk.android.activity.R
import payment.HiltChooseOnlineOrderPaymentDialog
import payment.ItemList

/** Lists the order's payments; the picked unfinished one goes back as "SELECT_PAYMENT". */
class ChooseOnlineOrderPaymentDialog : HiltChooseOnlineOrderPaymentDialog() {

    private val viewModel: ItemList by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogChooseOrderPaymentBindingImpl = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_order_payment, container, false)
        binding.setItems(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.paymentIdsData.observe(viewLifecycleOwner, EventObserver {
            dismiss()
            // The key OrderPaymentId is also used by the return dialog's ACCEPT result. Here the
            // value goes in as the event carries it, so bundleOf throws for a type a Bundle cannot
            // hold.
            setFragmentResult("SELECT_PAYMENT", bundleOf("OrderPaymentId" to it))
        })
        viewModel.messagesData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
