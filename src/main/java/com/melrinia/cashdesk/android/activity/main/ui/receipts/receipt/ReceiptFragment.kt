/*
 * Displays one receipt and drives its options menu: printing copies, sending, returning, obvimex
 * and cancelling a rejected payment. Navigation arguments supply the local and server ids passed
 * to each dialog. A fragment-scoped receipt view model loads the data, and an activity-scoped main
 * view model receives the chosen receipt type. onViewCreated starts loading and subscribes to the
 * view model's live data. Each receipt emission invalidates the menu, so onCreateOptionsMenu and
 * onPrepareOptionsMenu re-run against the latest receipt, while view-model events trigger
 * navigation to the follow-up screens.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.base.Event
import app.base.EventObserver
import app.binding2.FragmentReceiptBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.nav.receipt.ActionReceiptFragmentToObvimexFragment
import app.nav.receipt.ActionReceiptFragmentToAlroDorDialog
import app.nav.receipt.ActionReceiptFragmentToAlroDorSlipDialog
import app.nav.receipt.ActionReceiptFragmentToPrintLinkDialog
import app.nav.receipt.ActionReceiptFragmentToReceiptSendFragement
import app.nav.receipt.ActionReceiptFragmentToRetailReceiptsFragment
import app.nav.receipt.cancelRejectPaymentCoroutine
import app.nav.receipt.loadReceiptDataCoroutine
import app.nav.receipt.onReceiptObvimex
import app.nav.receipt.onReceiptHistoryReturn
import app.nav.receipt.ReceiptFragmentArgs
import app.nav.receipt.ReceiptFragmentBase
import app.nav.receipt.ReceiptViewModel

class ReceiptFragment : ReceiptFragmentBase() {
    /**
     * Shared with the host activity and its other fragments, unlike the receipt view model, which
     * lives only as long as this fragment.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()
    private val receiptViewModel: ReceiptViewModel by viewModels()
    private val args: ReceiptFragmentArgs by navArgs()
    private val viewModel: ReceiptViewModel get() = receiptViewModel

    /**
     * Menu item references stay null until the menu is inflated, so the live-data observers below
     * use safe calls and any update that arrives before inflation changes nothing.
     */
    private var alroDorSlipItem: MenuItem? = null
    private var returnItem: MenuItem? = null
    private var obvimexItem: MenuItem? = null
    private var cancelRejectItem: MenuItem? = null
    /**
     * Kept so the next menu inflation can unregister it before adding a new observer.
     */
    private var receiptMenuObserver: Observer<ReceiptContainerEntity?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment receives no options-menu callbacks, and none of the
        // receipt actions appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_receipt, menu)
        val menuItems = arrayListOf<MenuItem>()
        for (index: Int in 0 until menu.size()) {
            val menuItem = menu.getItem(index)
            menuItems.add(menuItem)
        }
        // Permission is checked again on every inflation, so a change in the user context shows up
        // the next time the menu is rebuilt.
        menu.findItem(R.id.print_copy)
            .setVisible(viewModel.userContext.hasPermission(Permission.PRINT_RECEIPT_COPY))
        alroDorSlipItem = menu.findItem(R.id.print_copy_slip)
        returnItem = menu.findItem(R.id.menu_item_receipt_return)
        obvimexItem = menu.findItem(R.id.menu_item_receipt_obvimex)
        cancelRejectItem = menu.findItem(R.id.cancel_reject)
        // This observer replaces the previous one on every menu inflation and is tied to the view lifecycle.
        // Copy-slip printing is offered only when the transaction holds at least one slip.
        // The obvimex item is shown only while the receipt has no obvimex info, and
        // each emission forces the cancel item hidden.
        receiptMenuObserver?.let { viewModel.receiptLive.removeObserver(it) }
        receiptMenuObserver = Observer<ReceiptContainerEntity?> {
            // With no receipt loaded yet, the slip list resolves to null, so the slip item is
            // hidden while the obvimex item is shown, because null equals null.
            alroDorSlipItem?.isVisible = !it?.transactionInfo?.slips.isNullOrEmpty()
            obvimexItem?.isVisible = it?.obvimexInfo == null
            cancelRejectItem?.isVisible = false
        }
        // viewLifecycleOwner exists only while the fragment has a view, so this registration
        // depends on the menu being inflated after onCreateView.
        viewModel.receiptLive.observe(viewLifecycleOwner, receiptMenuObserver!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentReceiptBinding>(inflater, R.layout.fragment_receipt, container, false).run {
        // Binds the receipt view model into the layout. Setting the lifecycle owner lets the
        // layout's live-data bindings refresh on their own.
        setViewState(viewModel)
        lifecycleOwner = viewLifecycleOwner
        root
    }

    /**
     * Every handled item returns true to consume the click. Unknown ids fall through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_receipt_obvimex -> {
                // Obvimex runs on the IO dispatcher in the view model scope, so it keeps
                // going if the fragment is destroyed.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.onReceiptObvimex()
                }
                return true
            }

            R.id.menu_item_receipt_return -> {
                // Runs on the IO dispatcher in the view-model scope, just like the obvimex action.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.onReceiptHistoryReturn()
                }
                return true
            }

            R.id.print_copy -> {
                // Both print dialogs receive the local id and the server id from the navigation
                // arguments.
                findNavController().navigate(
                    ActionReceiptFragmentToAlroDorDialog(
                        args.id,
                        args.serverId
                    )
                )
                return true
            }

            R.id.print_copy_slip -> {
                findNavController().navigate(
                    ActionReceiptFragmentToAlroDorSlipDialog(
                        args.id,
                        args.serverId
                    )
                )

                return true
            }

            R.id.print_link -> {
                // Receives only the local id. Whether the item is visible is decided in
                // onPrepareOptionsMenu.
                findNavController().navigate(
                    ActionReceiptFragmentToPrintLinkDialog(
                        args.id
                    )
                )
                return true
            }

            R.id.send_copy_client -> {
                findNavController().navigate(
                    ActionReceiptFragmentToReceiptSendFragement(
                        args.id,
                        args.serverId
                    )
                )
                return true
            }

            R.id.cancel_reject -> {
                // The controller and id are read on the main thread before launching. The id here
                // comes from the view model, not from the navigation arguments.
                val controller = findNavController()
                val receiptId = viewModel.receiptId
                viewModel.viewModelScope.launch {
                    cancelRejectPaymentCoroutine(viewModel, receiptId, controller)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // super is not called. The link item appears only once a receipt with an external obvimex
        // link is loaded, and updateScreen triggers a re-evaluation on every receipt emission.
        menu.findItem(R.id.print_link).isVisible = viewModel.receiptLive.value?.obvimexInfo?.externalLink != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity; otherwise this cast throws.
        val activity = this.activity as AppCompatActivity
        activity.supportActionBar?.title = args.receiptNumber
        // Loading starts again each time a view is created, for example after returning from the
        // back stack.
        viewModel.viewModelScope.launch {
            loadReceiptDataCoroutine(viewModel)
        }
        viewModel.receiptLive.observe(viewLifecycleOwner) { updateScreen(it) }
        // pendingSource and resultLive both set the return item, so whichever emits last decides
        // its visibility.
        viewModel.pendingSource.observe(viewLifecycleOwner) { returnItem?.isVisible = it }
        viewModel.resultLive.observe(viewLifecycleOwner, EventObserver { returnItem?.isVisible = it })
        viewModel.fiscalizedLive.observe(viewLifecycleOwner, EventObserver {
            // The event value is asserted non-null. Its id and receipt type become the
            // destination's main arguments.
            findNavController().navigate(
                ActionReceiptFragmentToObvimexFragment(
                    it!!.id,
                    it.receipt.type
                ).apply {
                    // These flags tell the obvimex screen that this is a postponed retail
                    // obvimex of an existing receipt.
                    arguments["valvotraOrderId"] = it.valvotraOrderId
                    arguments["isRetailProcess"] = true
                    arguments["postponed"] = true
                }
            )
        })
        viewModel.receiptTypeLive.observe(viewLifecycleOwner, EventObserver {
            // Publishes the type to the activity-scoped view model before leaving, so screens
            // sharing that view model can read it.
            sharedViewModel.receiptTypeState.value = Event(it)
            view.findNavController().navigate(
                ActionReceiptFragmentToRetailReceiptsFragment().apply {
                    arguments["receiptType"] = it
                })
        })
        // The sender must put a Long under "ReceiptId". The cancel then runs the same coroutine as
        // the menu's cancel action.
        setFragmentResultListener("ProceedCancelResult") { _, bundle ->
            val receiptId = bundle.get("ReceiptId") as Long
            val controller = findNavController()
            viewModel.viewModelScope.launch {
                cancelRejectPaymentCoroutine(viewModel, receiptId, controller)
            }
        }
    }
    private fun updateScreen(x: ReceiptContainerEntity?) {
        // Menu items depend on the loaded receipt, so rebuild them
        activity?.invalidateOptionsMenu()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
