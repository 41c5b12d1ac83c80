/*
 * Card payment screen whose view model is scoped to the fragment, while navigation goes through
 * the activity-scoped MainViewModel. A fragment result under "HORECA_FISCALIZED" replaces the
 * receipt container and posts a message event. The messages observer then opens sale navigation as
 * an after-check flow. Once the view exists, a receipt container event retitles the action bar
 * when the receipt is Horeca and fiscalized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.cardpayment.PaymentCardHorecaRetailFragmentBase
import app.cardpayment.PaymentCardHorecaRetailViewModel
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentPaymentCardHorecaRetailBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.gson
import app.base.Event
import app.base.EventObserver
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.main.MainViewModel
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.util.ReceiptPrinter

class PaymentCardHorecaRetailFragment
    : PaymentCardHorecaRetailFragmentBase<FragmentPaymentCardHorecaRetailBinding>(FragmentPaymentCardHorecaRetailBinding::inflate, false) {

    // Resolves to the fragment itself, so the view model below lives in this fragment's store and
    // is cleared with the fragment, not with the activity.
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    // Uses the owner's default factory and creation extras when it provides them. A Fragment does,
    // so the fallbacks apply only to other owners.
    private val receiptViewModel: PaymentCardHorecaRetailViewModel by createViewModelLazy(
        viewModelClass = PaymentCardHorecaRetailViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )
    private val paymentViewModel by activityViewModels<MainViewModel>()

    override val viewModel: PaymentCardHorecaRetailViewModel
        get() = receiptViewModel

    // Lateinit field: it must be injected before the view is created, because the receipt
    // container observer reads it.
    @Inject
    lateinit var prefs: AppPreferences

    override fun observeViewModel() {
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            // receiptId, onlineOrderId, receiptType and terminalId are read when the event
            // arrives, so a container set by the result listener is the one used.
            paymentViewModel.openSaleNavigation(
                viewModel.receiptId,
                viewModel.receiptContainer.onlineOrderId,
                findNavController(),
                (activity as MainActivity).kkmService2,
                revert = false,
                isReturn = viewModel.receiptType == ReceiptType.SALE_RETURN,
                afterCheck = true,
                terminalId = viewModel.terminalId
            )
        })

        // If the bundle has no "receiptContainer" string, the !! throws; otherwise the JSON is
        // parsed into a ReceiptContainerEntity.
        setFragmentResultListener("HORECA_FISCALIZED") { _, bundle ->
            viewModel.receiptContainer = bundle.getString("receiptContainer")?.let {
                gson.fromJson(it, ReceiptContainerEntity::class.java)
            }!!
            // Posting only after the container is assigned means the messages observer sees the
            // parsed container; postValue delivers the event later on the main thread.
            viewModel.messages.postValue(Event(Any()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.receiptContainerLiveData.observe(viewLifecycleOwner, EventObserver { receiptContainer ->
            if ( ReceiptPrinter.isHorecaReceipt(
                    prefs,
                    viewModel.receiptType
                ) && receiptContainer.isFiscalizedForHoreca
            ) {
                (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.payment)
            }
        })

    }
}
