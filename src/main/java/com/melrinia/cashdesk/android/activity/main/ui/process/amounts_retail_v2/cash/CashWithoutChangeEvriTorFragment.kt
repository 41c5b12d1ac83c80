/*
 * Runs the retail cash payment screen without change on a shared base fragment, which receives the
 * binding's inflate function. Payment state comes from a view model scoped to this fragment, while
 * navigation goes through the activity's main view model. When the payment view model posts a
 * result, the fragment passes the receipt and order ids on to open the sale navigation after the
 * check.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.base.BaseViewModel
import app.base.EventObserver
import app.zalbera.payment.BaseCashWithoutChangeEvriTorFragment
import app.zalbera.payment.CashWithoutChangeEvriTorViewModel
import app.main.MainViewModel

import app.binding2.FragmentWithoutChangePaymentRetalCashBindingImpl
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

internal class CashWithoutChangeEvriTorFragment :
    BaseCashWithoutChangeEvriTorFragment<FragmentWithoutChangePaymentRetalCashBindingImpl>(
        FragmentWithoutChangePaymentRetalCashBindingImpl::inflate, false
    ) {

    // region ViewModel
    private val paymentViewModel by viewModels<CashWithoutChangeEvriTorViewModel>()
    /**
     * Scoped to the activity, so this fragment shares the same instance with the activity.
     */
    private val printViewModel by activityViewModels<MainViewModel>()
    // endregion ViewModel

    override val viewModel: BaseViewModel
        get() = paymentViewModel

    /**
     * Observed with the view lifecycle owner, so the observer stops when the fragment's view is
     * destroyed.
     */
    override fun observeViewModel() {
        paymentViewModel.results.observe(viewLifecycleOwner, EventObserver {
            // The receipt is treated as a return only for SALE_RETURN, and -1 marks no
            // terminal chosen.
            printViewModel.openSaleNavigation(
                receiptId = paymentViewModel.receiptId,
                orderId = paymentViewModel.receiptContainer.onlineOrderId,
                navController = findNavController(),
                kkmService = (activity as MainActivity).kkmService2,
                revert = false,
                isReturn = paymentViewModel.receiptType == ReceiptType.SALE_RETURN,
                afterCheck = true,
                terminalId = -1L
            )
        })
    }
}
