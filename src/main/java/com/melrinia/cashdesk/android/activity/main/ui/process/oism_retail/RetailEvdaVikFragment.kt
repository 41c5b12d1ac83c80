/*
 * Shows the outcome of checking a receipt's marked items with the OISM and CZ checks, themes the
 * screen by receipt type and shows either a simplified or a detailed results layout. Events from
 * RetailEvdaVikViewModel drive everything else: a loaded receipt container starts
 * EvdaVikCoroutine, a disabled result hands control to the activity's MainViewModel to reopen the
 * sale screen, a print request goes to the first known printer, and updated items lead to the
 * screen for removing invalid items. checkMarksLatch is sized in onCreate from the navigation
 * arguments and drained in onDestroy so nothing stays blocked on it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.PrinterService
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentRetailOismCheckBinding
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import app.main.MainViewModel
import app.evdavik.nav.ActionEvdaVikFragmentToRemoveInvalidItemsFragment
import app.evdavik.nav.HiltEvdaVikFragment
import app.evdavik.nav.MarkInfoDataWrapper
import app.evdavik.nav.RetailEvdaVikFragmentArgs
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.CrptRepository
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class RetailEvdaVikFragment : HiltEvdaVikFragment() {

    @Inject lateinit var logger: FileLogger
    @Inject lateinit var userContext: UserContext
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var crptRepository: CrptRepository
    lateinit var checkMarksLatch: CountDownLatch
    private lateinit var binding: FragmentRetailOismCheckBinding
    val viewModel: RetailEvdaVikViewModel by viewModels()
    val printerViewModel by activityViewModels<MainViewModel>()
    val args by navArgs<RetailEvdaVikFragmentArgs>()
    /**
     * Resolves to the same activity-scoped MainViewModel instance as printerViewModel, since both
     * request MainViewModel from the activity.
     */
    private val receiptViewModel by activityViewModels<MainViewModel>()
    /**
     * Set to true when the fragment is destroyed or the sale screen is opened; onViewCreated
     * replaces it with a new false instance for each new view.
     */
    var refreshRequired = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One count per check still running: 2 when neither OISM nor CZ is disabled, otherwise 1,
        // which includes the case where both are disabled.
        checkMarksLatch = if (!args.oismDisabled && !args.czDisabled) {
            CountDownLatch(2)
        } else {
            CountDownLatch(1)
        }

        // Observed with the fragment rather than the view as owner, so session status keeps
        // reaching the shared MainViewModel while no view exists.
        viewModel.resultLiveData.observe(this) {
            receiptViewModel.sessionStatus.postValue(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Picks a colour theme from the receipt type, for example SALE_RETURN and
        // CORRECTION_SALE_RETURN both give orange and any unlisted type gives the accent theme;
        // the inflater is cloned so the inflated views use that theme.
        val contextThemeWrapper = ContextThemeWrapper(
            requireContext(),
            when (viewModel.receiptType) {
                ReceiptType.PURCHASE -> R.style.AppThemeBlue
                ReceiptType.CORRECTION_PURCHASE -> R.style.AppThemeRed
                ReceiptType.SALE_RETURN -> R.style.AppThemeOrange
                ReceiptType.CORRECTION_SALE_RETURN -> R.style.AppThemeOrange
                ReceiptType.PURCHASE_RETURN -> R.style.AppThemeGreen
                ReceiptType.CORRECTION_PURCHASE_RETURN -> R.style.AppThemeGreen
                else -> R.style.AppThemeAccent
            },
        )
        val newInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = FragmentRetailOismCheckBinding.inflate(newInflater, container, false).apply {
            setViewModel(this@RetailEvdaVikFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set before the latch is drained, so anything released by the countdown below already
        // sees true.
        refreshRequired.set(true)
        // Release anything still waiting for the mark checks to finish
        while (checkMarksLatch.count > 0) {
            checkMarksLatch.countDown()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Sends the toolbar Up button through the back dispatcher, which reaches the callback
            // registered in onViewCreated and pops the back stack.
            requireActivity().onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In detailed mode only one check section is hidden; oismDisabled is tested first, so when
        // both flags are set only the OISM section disappears and the CZ section stays visible.
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DISPLAY_OF_TEST_RESULTS)) {
            binding.simplifiedResultsLayout.visibility = View.VISIBLE
            binding.detailedResultsLayout.visibility = View.GONE
        } else {
            binding.simplifiedResultsLayout.visibility = View.GONE
            binding.detailedResultsLayout.visibility = View.VISIBLE
            if (args.oismDisabled) {
                binding.oismResultsLayout.visibility = View.GONE
            } else if (args.czDisabled) {
                binding.czResultsHeader.visibility = View.GONE
                binding.czResultsLayout.visibility = View.GONE
            }
        }
        refreshRequired = AtomicBoolean(false)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showMessageSnackbar(message)
        })

        // A true value also asks the previous screen to refresh through the "RefreshResult"
        // fragment result; with either value the sale screen is reopened with afterCheck set and
        // the same receipt and order ids.
        viewModel.disabledLiveData.observe(viewLifecycleOwner, EventObserver { test ->
            if (test) {
                setFragmentResult("RefreshResult", bundleOf("refresh" to test))
            }
            refreshRequired.set(true)
            receiptViewModel.openSaleNavigation(
                receiptId = args.id,
                orderId = viewModel.receiptContainer.onlineOrderId,
                navController = findNavController(),
                kkmService = (activity as MainActivity).kkmService,
                revert = args.revert,
                afterCheck = true,
            )
        })

        viewModel.receiptContainerState.observe(viewLifecycleOwner, EventObserver { entity: ReceiptContainerEntity ->
            val mainActivity = activity as MainActivity
            // The mark check runs in the view model's scope, so it is not cancelled when this
            // fragment's view is destroyed.
            viewModel.viewModelScope.launch {
                EvdaVikCoroutine(this@RetailEvdaVikFragment, mainActivity, entity).run()
            }
        })

        viewModel.navigationLiveData.observe(viewLifecycleOwner, EventObserver { data ->
            if (printerViewModel.printers.isNotEmpty()) {
                val printer = printerViewModel.printers[0]
                val one = DeviceSetting(printer.id, printer.info, printer.artifactId, printer.settings ?: emptyMap())
                // The receipt data from the event goes to PrintReceiptAction, and failures are
                // handled by OismDumpErrorHandler, which holds a reference to this fragment.
                PrinterService.execute(
                    one,
                    requireActivity(),
                    PrintReceiptAction(data),
                    OismDumpErrorHandler(this@RetailEvdaVikFragment),
                )
            }
        })

        setFragmentResultListener("DeleteResult") { _, bundle ->
            val requestKey = "DeleteResult"
            val data = bundle.get(requestKey) as MarkInfoDataWrapper
        }

        setFragmentResultListener("REASON_DELETE_ITEM") { _, bundle ->
            val requestKey = "REASON_DELETE_ITEM_KEY"
            val reasonCode = bundle.getInt(requestKey)
            val actionKey = "REASON_ACTION_KEY"
            val action = bundle.getString(actionKey)
            val data = bundle.get("DeleteResult") as MarkInfoDataWrapper
            if (!action.isNullOrEmpty() && action == "delete") {
                OnlineOrderItemReason.fromCode(reasonCode)
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Registered against the view lifecycle, so while the view exists back only pops
                // this screen instead of running the activity's default back handling.
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )

        viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver {
            // Any event from eventLiveData closes this screen the same way back does.
            findNavController().popBackStack()
        })

        // The event carries the receipt entity and a sum; the entity travels as JSON, and the
        // non-null assertion throws if toJson returns null.
        viewModel.updatedItemsState.observe(viewLifecycleOwner, EventObserver { (entity, sum) ->
            findNavController().navigate(
                ActionEvdaVikFragmentToRemoveInvalidItemsFragment(
                    entity.toJson()!!,
                    sum.toLong(),
                )
            )
        })
    }
}
