/*
 * Shows the results of the mark checks for an order's items and, once the view model reports a
 * save, sends the user back into the order flow. onCreate sizes a latch to the number of enabled
 * checks, and onDestroy drains it and raises the destroyed flag so nothing stays blocked on a
 * closed screen. onViewCreated chooses the result layout from a user setting. It then wires view
 * model events to snackbars, printing, navigation and EvdaVikRunner, and listens for results
 * coming back from the delete dialogs. Back navigation runs the view model's backPressed step in
 * the view model scope and pops the back stack at once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.check.viewmodel.HiltFragmentBase
import app.check.viewmodel.EvdaVikFragmentArgs
import app.check.viewmodel.EvdaVikViewModel
import app.check.viewmodel.backPressed
import app.check.viewmodel.deleteLogic
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.binding2.FragmentOismCheckBinding
import app.base.EventObserver
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.common.log.FileLogger
import app.repository.CrptRepository
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class EvdaVikFragment : HiltFragmentBase() {
    @Inject
    lateinit var crptRepository: CrptRepository

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var logger: FileLogger

    @Inject
    lateinit var prefs: AppPreferences

    /** Счётчик незавершённых проверок марок: два, если включены обе проверки, иначе один. */
    lateinit var checkMarksLatch: CountDownLatch
    val viewModel: EvdaVikViewModel by viewModels()
    val printerViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentOismCheckBinding
    val navArgs: EvdaVikFragmentArgs by navArgs()
    /**
     * Both properties request MainViewModel from the activity, so they are the same
     * activity-scoped instance; this name is used for the order navigation calls.
     */
    private val orderViewModel: MainViewModel by activityViewModels()
    /**
     * Set in onDestroy and before navigating on a save, and replaced by a fresh false flag each
     * time the view is created.
     */
    var destroyed: AtomicBoolean = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts one per enabled check: with both flags false the count is 2, and with either or
        // both flags true it is 1.
        checkMarksLatch = if (navArgs.oismDisabled || navArgs.czDisabled) {
            CountDownLatch(1)
        } else {
            CountDownLatch(2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentOismCheckBinding.inflate(inflater, container, false).apply {
            viewModel = this@EvdaVikFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is set before the latch is drained, so any code woken by the countdown already
        // sees the screen as destroyed.
        destroyed.set(true)
        // Освобождаем всех, кто ждёт завершения проверок марок
        while (checkMarksLatch.count > 0)
            checkMarksLatch.countDown()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Delegating to the activity routes the toolbar home button through the
            // OnBackPressedCallback registered below, so it behaves like the system back button.
            android.R.id.home -> requireActivity().onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In simplified mode only the summary view is shown; in detailed mode the section of a
        // disabled check is hidden, and when both flags are set only the OISM section is hidden
        // because of the else-if.
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DISPLAY_OF_TEST_RESULTS)) {
            binding.simplifiedResultsView.visibility = View.VISIBLE
            binding.detailedResultsView.visibility = View.GONE
        } else {
            binding.simplifiedResultsView.visibility = View.GONE
            binding.detailedResultsView.visibility = View.VISIBLE
            if (navArgs.oismDisabled) {
                binding.oismResultsView.visibility = View.GONE
            } else if (navArgs.czDisabled) {
                binding.czResultsTitle.visibility = View.GONE
                binding.czResultsView.visibility = View.GONE
            }
        }

        // A new flag per view creation clears a true value left over from the previous view.
        destroyed = AtomicBoolean(false)

        // activity?.run skips the snackbar when the fragment is no longer attached.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.run {
                showErrorSnackbar(this, it)
            }
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.run {
                showMessageSnackbar(this, it)
            }
        })

        // The refresh result is sent only on success, but navigation away happens whatever the
        // result.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { result: Boolean ->
            if (result) {
                setFragmentResult("RefreshResult", bundleOf("refresh" to result))
            }
            // Setting the flag before navigating tells a mark check still running through
            // EvdaVikRunner that this screen is finished.
            destroyed.set(true)
            // The navigation argument carries the enum name as a string, so it is compared with
            // GIVE_ORDER.name; a give-order flow takes priority over the delivery type check
            // below.
            val returnToGiveOrder = navArgs.orderAction == OrderAction.GIVE_ORDER.name
            if (returnToGiveOrder) {
                setFragmentResult("OrdersListRefreshResult", bundleOf())
                // navArgs.orderId is asserted non-null in every branch, so this screen must be
                // opened with an order id.
                orderViewModel.resumeGiveOrderProcess(navArgs.orderId!!.toLong(), findNavController(), (activity as MainActivity).kkmService2)
            } else if (viewModel.orderContainer.onlineOrder.deliveryType == DeliveryType.RETURN) {
                orderViewModel.resumeReturnPaymentProcess(orderId = navArgs.orderId!!.toLong(), contr = findNavController(), kkmService = (activity as MainActivity).kkmService2, payment = null, operationType = OrderAction.RETURN)
            } else
                orderViewModel.openOrderNavigation(navArgs.orderId!!.toLong(), findNavController(), (activity as MainActivity).kkmService2)
        })

        viewModel.receiptResult.observe(viewLifecycleOwner, EventObserver { receiptContainer: ReceiptContainerEntity ->
            val mainActivity = activity as MainActivity
            viewModel.viewModelScope.launch {
                // The mark check runs in the view model scope, so it keeps going through a view
                // recreation; the destroyed flag is how it learns the screen has closed.
                EvdaVikRunner(this@EvdaVikFragment, mainActivity, receiptContainer).run()
            }
        })

        viewModel.reportResult.observe(viewLifecycleOwner, EventObserver { report ->
            if (printerViewModel.printers.isNotEmpty()) {
                // Only the first configured printer is used; with no printers the report is not
                // printed, and null printer settings become an empty map.
                val printerSettings = printerViewModel.printers[0]
                val deviceSetting = DeviceSetting(
                    printerSettings.id,
                    printerSettings.info,
                    printerSettings.artifactId,
                    printerSettings.settings ?: emptyMap()
                )
                // Printing errors are passed to ErrorDumpHandler, which receives this fragment.
                PrinterService.execute(deviceSetting, requireActivity(), ReceiptPrintAction(report), ErrorDumpHandler(this@EvdaVikFragment))
            }
        })

        // The returned wrapper reopens the mark info view for the same item.
        setFragmentResultListener("DeleteResult") { _, bundle ->
            viewModel.openMarkInfo(bundle.get("DeleteResult") as MarkInfoDataWrapper, view)
        }

        setFragmentResultListener("REASON_DELETE_ITEM") { _, bundle ->
            val reason = bundle.getInt("REASON_DELETE_ITEM_KEY")
            val action = bundle.getString("REASON_ACTION_KEY")
            val container = bundle.get("DeleteResult") as MarkInfoDataWrapper
            // Deletion runs only for the "delete" action; the reason code is converted by
            // OnlineOrderItemReason.fromCode, and a missing code reads as 0 through Bundle.getInt.
            if (action.isNullOrEmpty().not() && action == "delete") {
                viewModel.viewModelScope.launch { viewModel.deleteLogic(container.orderItemsInvalidMarks, OnlineOrderItemReason.fromCode(reason)) }
            }
        }

        // Registered with the view lifecycle owner, so the callback is removed with the view;
        // backPressed runs in the view model scope while the pop happens immediately without
        // waiting for it.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.viewModelScope.launch { viewModel.backPressed() }
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
