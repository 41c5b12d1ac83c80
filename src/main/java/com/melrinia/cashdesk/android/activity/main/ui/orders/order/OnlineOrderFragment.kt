/*
 * Shows one online order, lets the cashier change its state from the options menu, and starts
 * payment, issue, return, refund and cancellation flows. The screen binds to OnlineOrderViewModel
 * and reads the loaded order from its orderLiveData wherever a decision is made. Actions start
 * from a button press and pass through an age check, then payment checks. They end in the
 * activity-scoped MainViewModel, which receives the order id from the navigation arguments, the
 * nav controller and the host activity's kkmService2. Dialogs answer through fragment result keys,
 * and the listeners registered in onViewCreated turn each answer into more navigation or another
 * view-model call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.dialPhone
import com.google.gson.Gson
import app.binding2.OrderBinding
import app.onlineorders.CallbackDispatcher
import app.base.Event
import app.base.EventObserver
import app.util.AppSettings
import app.util.setDebouncedClickListener
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.main.MainViewModel
import app.database.migrations.ProviderHelper.postMessage
import onlineorder.nav.ActionOnlineOrderFragmentToCheckPassportDialog
import onlineorder.nav.ActionOnlineOrderFragmentToConfirmRefundDialog
import onlineorder.nav.ActionOnlineOrderFragmentToEmailEditDialog
import onlineorder.nav.ActionOnlineOrderFragmentToPhoneEditDialog
import onlineorder.nav.ActionOnlineOrderFragmentToPrintReceiptDialog
import onlineorder.nav.ActionOnlineOrderToSeldeVoDialog
import onlineorder.nav.HiltOnlineOrderFragment
import onlineorder.nav.OnlineOrderFragmentArgs

class OnlineOrderFragment : HiltOnlineOrderFragment() {

    /**
     * Inflated anew in each onCreateView. The observers and click listeners set in onViewCreated
     * use this binding.
     */
    private lateinit var binding: OrderBinding

    @Inject
    lateinit var userContext: UserContext

    /**
     * Fragment-scoped, so the loaded order, its original copy and the processing flag last only as
     * long as this screen.
     */
    internal val orderViewModel: OnlineOrderViewModel by viewModels()
    /**
     * Activity-scoped, so order execution runs in a view model that outlives this fragment and can
     * continue while dialogs are shown or after navigation.
     */
    private val actionViewModel by activityViewModels<MainViewModel>()

    /**
     * Supplies the order id used for every execution call, plus the externalId and status shown in
     * the action bar before the order loads.
     */
    private val navArgs: OnlineOrderFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are never invoked, and
        // the order menu built from the view model never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner on the next line lets layout expressions bound to LiveData
        // in the view model update by themselves as values change.
        binding.setOrder(orderViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 2))
        // Colours the pull-to-refresh spinner with the app accent colour.
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like the back key, so it reaches the OnBackPressedCallback
        // registered in onViewCreated and its unsaved-changes check.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        // Each menu entry was added with its index as the item id in onPrepareOptionsMenu, so the
        // id of the pressed item finds the matching model entry. If no entry matches, nothing
        // happens here.
        val menuItem = orderViewModel.menuItemsLiveData.value?.content?.find {
            item.itemId == it.index
        }
        if (menuItem != null) {
            // The network check runs inside runBlocking, so the handler waits for its answer
            // before it picks the online or offline branch.
            val online = runBlocking { AppSettings.isNetworkAvailable(requireContext()) }
            when {
                // An entry with a deviceId is a state transition and takes priority. All other
                // entries are matched by comparing their display name with string resources, so
                // these names must equal the resource text exactly.
                menuItem.deviceId != null -> orderViewModel.trySetOrderState(menuItem.deviceId)
                (menuItem.name == context?.getString(R.string.menu_order_cancel)) -> {
                    if (online) {
                        showCancelDialog()
                    } else {
                        // Offline, a separate dialog is shown first. Its OFFLINE_CANCELLATION
                        // result, handled in onViewCreated, then calls showCancelDialog.
                        findNavController().navigate(R.id.action_onlineOrderFragment_to_offlineCancellationDialog)
                    }
                }
                (menuItem.name == context?.getString(R.string.menu_order_cancel_delivery)) -> {
                    if (online) {
                        // The order id is passed under the key orderId and may be null if no order
                        // has loaded.
                        val action = R.id.action_onlineOrderFragment_to_cancelDeliveryOnlineOrderDialog
                        val orderId = orderViewModel.orderLiveData.value?.onlineOrder?.id

                        findNavController().navigate(action.toInt(), bundleOf(Pair("orderId", orderId)))
                    } else {
                        // The offline refuse dialog answers with OFFLINE_REFUSE, and that listener
                        // opens the same cancel-delivery dialog used by the online branch.
                        val action = R.id.action_onlineOrderFragment_to_offlineRefuseDialog
                        val orderId = orderViewModel.orderLiveData.value?.onlineOrder?.id
                        findNavController().navigate(action.toInt(), bundleOf(Pair("orderId", orderId)))
                    }
                }
                (menuItem.name == context?.getString(R.string.map)) -> {
                    val address = orderViewModel.orderLiveData.value?.onlineOrder?.address
                    // The address goes encoded into a geo URI with 0,0 coordinates, so the map
                    // app runs a search for it. A null address becomes the literal text "null".
                    val gmmIntentUri: Uri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // The map app is started only when some activity can handle the geo intent, so
                    // a device without a map app does nothing instead of throwing.
                    if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(mapIntent)
                    }
                }
                (menuItem.name == context?.getString(R.string.menu_order_restore_refused_order)) -> {
                    if (online) {
                        val action = R.id.action_onlineOrderFragment_to_restoreRefusedOrderDialog
                        val orderId = orderViewModel.orderLiveData.value?.onlineOrder?.id
                        findNavController().navigate(action, bundleOf(Pair("orderId", orderId)))
                    } else {
                        activity?.showErrorSnackbar(getString(R.string.error_changing_order_status_offline))
                    }
                }
                else -> activity?.showErrorSnackbar("Не реализовано")
            }
        }
        // Reached after every branch, including a handled entry, so the result comes from the
        // superclass.
        return super.onOptionsItemSelected(item)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu is rebuilt from scratch on each call. The menuItemsLiveData observer calls
        // invalidateOptionsMenu, which triggers this rebuild when the entries change.
        menu.clear()
        // Entries with a deviceId go into group 0 and all others into group 1, so the divider
        // separates state transitions from other actions.
        MenuCompat.setGroupDividerEnabled(menu, true)
        orderViewModel.menuItemsLiveData.value?.let {
            for (menuItem in it.content) {
                // Entries whose selected flag is false get a bold label. Entries whose selected
                // flag is true get a plain label and are the only ones enabled, because setEnabled
                // below takes the same flag and setChecked takes its inverse.
                val label = if (menuItem.selected) menuItem.name else SpannableStringBuilder(
                    menuItem.name
                ).apply {
                    setSpan(StyleSpan(BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                menu.add(
                    if (menuItem.deviceId != null) 0 else 1,
                    menuItem.index,
                    Menu.NONE,
                    label
                )
                    .setEnabled(menuItem.selected)
                    .setChecked(!menuItem.selected)
                    .setIcon(menuItem.quantity ?: ZERO_VALUE)
                    .setShowAsAction(if (menuItem.enabled) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only raises the processing flag. Every later resume, for example after
        // returning from a dialog or another screen, reloads the order. Sequence: first resume
        // sets it to true, and the second calls refreshOrder.
        if (!orderViewModel.processing) {
            orderViewModel.processing = true
        } else {
            orderViewModel.refreshOrder()
        }
    }


    private fun showCancelDialog() {
        // With refused sub-statuses loaded, the dialog that picks one is shown and gets the list
        // as JSON under statuses. Otherwise the plain cancel dialog gets only the order id.
        if (orderViewModel.refusedSubStatuses.isNotEmpty()) {
            findNavController().navigate(
                R.id.action_onlineOrderFragment_to_cancelOnlineOrderSubStatusDialog,
                bundleOf(
                    Pair("orderId", orderViewModel.orderLiveData.value?.onlineOrder?.id),
                    Pair("statuses", orderViewModel.refusedSubStatuses.toJson()),
                )
            )
        } else {
            findNavController().navigate(
                R.id.action_onlineOrderFragment_to_cancelOnlineOrderDialog,
                bundleOf(Pair("orderId", orderViewModel.orderLiveData.value?.onlineOrder?.id))
            )
        }
    }

    // Orders with age-restricted items first go through the age confirmation dialog
    private fun checkAdultItemsAndProceed(orderAction: OrderAction) {
        // If the items are not loaded yet, the age check is skipped and the payment checks run
        // directly.
        val onlineOrderItems = orderViewModel.orderLiveData.value?.onlineOrderItems
        if (onlineOrderItems != null && orderViewModel.hasAdultItems(onlineOrderItems)) {
            // Clears any earlier confirmation before the passport dialog opens. That dialog
            // answers with CONFIRM_AGE, which resumes at checkPaymentAndProceed, or with
            // DELETE_KEY, which removes the age-restricted items. The action travels along so the
            // flow can continue.
            orderViewModel.ageConfirmed = false
            findNavController().navigate(
                ActionOnlineOrderFragmentToCheckPassportDialog().setOrderAction(orderAction)
            )
            return
        }
        checkPaymentAndProceed(orderAction)
    }

    internal fun checkPaymentAndProceed(orderAction: OrderAction) {

        // Users without payment rights get an error event, shown as an error snackbar by the
        // errorMessage observer, and nothing runs.
        if (!userContext.paymentPermitted()) {
            orderViewModel.errorMessage.postValue(Event(resources.getString(R.string.error_no_rights)))
            return
        }
        // Counts items whose quantity is not zero. A null quantity counts too, because null signum
        // is compared with 0. Quantities 0, null and 2 give a count of 2, and all zeros give 0 and
        // the empty-order error. The order must be loaded here, because a null item list throws.
        var itemCeked = 0
        orderViewModel.orderLiveData.value?.onlineOrderItems!!.forEach { orderItem: OnlineOrderItem ->
            if (orderItem.quantity?.signum() != 0) itemCeked++
        }
        if (itemCeked == 0) {
            orderViewModel.errorMessage.postValue(Event(resources.getString(R.string.error_empty_order)))

            return
        }
        // This block only acts when the order has payments. An unpaid order falls through to the
        // single-payment check. A paid order is issued or handed off here. A null paid flag gets a
        // message and stops.
        if (orderViewModel.orderLiveData.value?.onlineOrderPayments?.isNotEmpty() == true) {
            if (orderViewModel.orderLiveData.value?.onlineOrderPayments.isNullOrEmpty().not()
                && orderViewModel.orderLiveData.value?.onlineOrder?.paid == false
            ) {
                // an unpaid order with payments goes on to the payment check below
            } else if (orderViewModel.orderLiveData.value?.onlineOrder?.paid == true) {
                // Equal receipt and payment counts, for example 2 and 2, lead straight to issuing
                // with concurrentRequest false, whatever button started the flow.
                if (orderViewModel.orderLiveData.value?.onlineOrderReceipts?.size == orderViewModel.orderLiveData.value?.onlineOrderPayments?.size) {
                    runOrderAction(false, OrderAction.ISSUE)
                    return
                } else {
                    // Otherwise the PREPAID_ONLINE_ORDER_ACTION preference decides: "0" issues at
                    // once, "1" opens the give dialog for this order, and any other value just
                    // returns.
                    val action = userContext.getStringProperty(StringPref.PREPAID_ONLINE_ORDER_ACTION)
                    if (action == "0") {
                        runOrderAction(false, OrderAction.ISSUE)
                    } else if (action == "1") {
                        findNavController().navigate(
                            R.id.action_global_to_giveDialog,
                            bundleOf(Pair("orderId", orderViewModel.orderLiveData.value?.onlineOrder?.id))
                        )
                    }

                    return


                }
            } else {
                postMessage("Не реализовано", orderViewModel.errorMessage)

                return
            }
        }
        // A single full-prepayment payment must match the order total under compareTo, otherwise
        // the incorrect-payment error stops the flow. Other payment shapes skip this check. The
        // total amount must be non-null here, or the comparison throws.
        if (orderViewModel.orderLiveData.value?.onlineOrderPayments?.isNotEmpty() == true
            && orderViewModel.orderLiveData.value?.onlineOrderPayments?.size == 1
        ) {
            val payment = orderViewModel.orderLiveData.value?.onlineOrderPayments?.single()
            if (payment?.total != null && payment.calculationMethod == CalculationMethod.PREPAY_FULL) {
                if (payment.total!!.compareTo(orderViewModel.orderLiveData.value?.onlineOrder?.totalAmount!!) != 0) {

                    orderViewModel.errorMessage.postValue(Event(resources.getString(R.string.error_incorrect_order_payment)))
                    return
                }
            }
        }
        // concurrentRequest is true only when the order has no payment.
        runOrderAction(orderViewModel.orderLiveData.value!!.hasPayment.not(), orderAction)
    }

    /**
     * Requires the host to be MainActivity, because its kkmService2 is passed to the execution.
     * forceDisable is true only on the print-choice paths in this file, and a null orderAction is
     * passed along as is.
     */
    private fun runOrderAction(concurrentRequest: Boolean, orderAction: OrderAction? = null, forceDisable : Boolean = false) {
        val mainActivity = activity as MainActivity
        actionViewModel.executeOrder(
            navArgs.id,
            orderAction,
            forceDisable,
            findNavController(),
            mainActivity.kkmService2,
            concurrentRequest
        )
    }

    /**
     * Continues a return for one payment. A null paymentId leaves the choice of payment to the
     * MainViewModel call.
     */
    private fun executeAction(orderAction: OrderAction, paymentId: Long?) {
        val mainActivity = activity as MainActivity
        actionViewModel.resumeReturnPaymentProcess(
            navArgs.id,
            findNavController(),
            mainActivity.kkmService2,
            paymentId,
            orderAction
        )
    }

    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.status
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.subtitle = null
    }

    companion object {
        /**
         * Fallback icon resource for menu entries that have no quantity.
         */
        const val ZERO_VALUE = 0

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = navArgs.externalId
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.status

        with(orderViewModel) {

            // Error and info events become snackbars only while an activity is attached.
            errorMessage.observe(
                viewLifecycleOwner,
                EventObserver { message ->
                    activity?.let { activity -> activity.showErrorSnackbar(message) }
                }
            )
            infoMessage.observe(
                viewLifecycleOwner,
                EventObserver { message ->
                    activity?.let { activity -> activity.showMessageSnackbar(message) }
                }
            )

            // String events carry a phone number to dial.
            stringEvents.observe(
                viewLifecycleOwner,
                EventObserver { phoneNumber ->
                    dialPhone(requireActivity(), phoneNumber)
                }
            )

            // Return orders use orange button styling and all other delivery types use the default
            // style. The styling is reapplied on each order event, and the subtitle reads the loaded status.
            onlineOrderLiveData.observe(
                viewLifecycleOwner,
                EventObserver { order ->
                    (activity as AppCompatActivity).supportActionBar?.subtitle = order.currentStatusType.description
                    // The same three buttons are restyled in both branches, so switching between a
                    // return order and another type always leaves a consistent style.
                    if (order.deliveryType == DeliveryType.RETURN) {
                        binding.saveButton.setBackgroundResource(R.drawable.selector_button_frame_orange)
                        binding.saveButton.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), R.color.selector_button_frame_text_orange
                            )
                        )
                        binding.cancelButton.setBackgroundResource(R.drawable.selector_button_frame_orange)
                        binding.cancelButton.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), R.color.selector_button_frame_text_orange
                            )
                        )
                        binding.retryButton.setBackgroundResource(R.drawable.selector_button_frame_orange)
                        binding.retryButton.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), R.color.selector_button_frame_text_orange
                            )
                        )

                    } else {
                        binding.saveButton.setBackgroundResource(R.drawable.selector_button_frame)
                        binding.saveButton.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), R.color.selector_button_frame_text
                            )
                        )
                        binding.cancelButton.setBackgroundResource(R.drawable.selector_button_frame)
                        binding.cancelButton.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), R.color.selector_button_frame_text
                            )
                        )
                        binding.retryButton.setBackgroundResource(R.drawable.selector_button_frame)
                        binding.retryButton.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), R.color.selector_button_frame_text
                            )
                        )
                    }
                }
            )

            // A change to the menu entries triggers onPrepareOptionsMenu, which rebuilds the menu.
            menuItemsLiveData.observe(
                viewLifecycleOwner,
                EventObserver { requireActivity().invalidateOptionsMenu() }
            )

            // Opens the email editor with the requisites as JSON. Its answer comes back under the
            // EMAIL key.
            requisitesLiveData.observe(
                viewLifecycleOwner,
                EventObserver {
                    findNavController().navigate(
                        ActionOnlineOrderFragmentToEmailEditDialog(it.toJson()!!)
                    )
                }
            )

            // Opens the phone editor in the same way. Its answer comes back under PHONE.
            requisitesEvents.observe(
                viewLifecycleOwner,
                EventObserver {
                    findNavController().navigate(
                        ActionOnlineOrderFragmentToPhoneEditDialog(it.toJson()!!)
                    )
                }
            )


            objectEvents.observe(
                viewLifecycleOwner,
                EventObserver {

                    // The DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO preference decides printing. "3"
                    // asks the user, with SALE_RETURN as the receipt type when no receipt is
                    // loaded. "2" runs without printing. Any other value, including null, runs
                    // with printing.
                    if (orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3") {
                        findNavController().navigate(
                            ActionOnlineOrderFragmentToPrintReceiptDialog(
                                orderViewModel.receiptEntity?.receipt?.type ?: ReceiptType.SALE_RETURN
                            )
                        )
                    } else if (orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2") {
                        orderViewModel.setPrintFlag(false)
                        runOrderAction(false, forceDisable = true)
                    } else {
                        orderViewModel.setPrintFlag(true)
                        runOrderAction(false, forceDisable = true)
                    }
                }
            )

            // Posted by the SELECT_PAYMENT listener for non-cash payments. It continues the return
            // for that payment id.
            paymentInfoLiveData.observe(
                viewLifecycleOwner,
                EventObserver {
                    executeAction(OrderAction.RETURN, it.orderPaymentId)
                }
            )
            // Runs the action chosen elsewhere with concurrentRequest false.
            orderActionLiveData.observe(
                viewLifecycleOwner,
                EventObserver {
                    runOrderAction(false, it)
                }
            )

            // Leaves the screen when the order is blocked. A true value also tells the orders list
            // to refresh.
            blockedEvents.observe(
                viewLifecycleOwner,
                EventObserver {
                    findNavController().navigateUp()
                    if (it) setFragmentResult("OrdersListRefreshResult", bundleOf())
                }
            )
        }

        // Each button maps to a fixed action, and all four pass through the age check first. The
        // debounced listener guards against repeated taps starting the same flow twice.
        binding.confirmButton.setDebouncedClickListener {
            checkAdultItemsAndProceed(OrderAction.FULL_PAYMENT)
        }
        binding.cancelButton.setDebouncedClickListener {
            checkAdultItemsAndProceed(OrderAction.PREPAYMENT)
        }
        binding.deleteButton.setDebouncedClickListener {
            checkAdultItemsAndProceed(OrderAction.CREDIT)
        }
        binding.editButton.setDebouncedClickListener {
            checkAdultItemsAndProceed(OrderAction.ISSUE)
        }
        // This button is not debounced and passes the clicked view with a false flag.
        binding.closeButton.setOnClickListener {

            orderViewModel.onViewClicked(it, false)
        }
        binding.rejectButton.setDebouncedClickListener {
            // Rejecting an order that has payments follows the same print preference as
            // objectEvents, but acts on the fragment's root view rather than the button. Without
            // payments, the delivery return process runs instead.
            if (orderViewModel.orderLiveData.value?.onlineOrderPayments.isNullOrEmpty().not()) {
                if (orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3") {
                    findNavController().navigate(
                        ActionOnlineOrderFragmentToPrintReceiptDialog(
                            orderViewModel.receiptEntity?.receipt?.type ?: ReceiptType.SALE_RETURN
                        ).setOrderId(orderViewModel.orderLiveData.value?.onlineOrder?.id.toString())
                    )
                } else if (orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2") {
                    orderViewModel.onViewClicked(view, false)
                } else {
                    orderViewModel.onViewClicked(view, true)
                }
            } else {
                orderViewModel.deliveryReturnProcess(view)
            }


        }

        // setFragmentResultListener returns Unit, so the with block only groups the calls, and the
        // inner listener is still registered on this fragment. ACCEPT passes its payment id as a
        // string, and a missing id becomes null.
        with(setFragmentResultListener("ACCEPT") { _, bundle ->
            val paymentId = bundle.getString("OrderPaymentId")?.toLong()
            executeAction(OrderAction.RETURN, paymentId)
        }) {
            // SELECT_PAYMENT passes the id as a long. An id that matches no payment of the order
            // does nothing.
            setFragmentResultListener("SELECT_PAYMENT") { _, bundle ->
                val paymentId = bundle.getLong("OrderPaymentId")
                val payment = orderViewModel.orderLiveData.value?.onlineOrderPayments?.firstOrNull { it.id == paymentId }
                if (payment != null) {
                    // Cash payments open the SeldeVo dialog with the order and payment ids. Other
                    // methods post a payment-info event, whose observer above continues the return
                    // for that payment.
                    if (payment.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                        view.findNavController().navigate(
                            ActionOnlineOrderToSeldeVoDialog(
                                orderViewModel.orderLiveData.value!!.onlineOrder!!.id
                            ).apply { arguments.put("orderPaymentId", paymentId.toString()) }
                        )
                    } else {
                        orderViewModel.paymentInfoLiveData.postValue(Event(OnlineOrderViewModel.OrderPaymentInfo(paymentId)))
                    }
                }
            }
        }
        // The print choice is used in two ways. For orders that are not returns, it sets the print
        // flag and runs the action with forceDisable. For return orders, it goes through
        // onViewClicked with the flag.
        with(setFragmentResultListener("YES_PRINT") { key, bundle ->
            if (orderViewModel.orderLiveData.value?.onlineOrder?.deliveryType != DeliveryType.RETURN) {
                orderViewModel.setPrintFlag(true)
                runOrderAction(false, forceDisable = true)
            } else {
                orderViewModel.onViewClicked(view, true)
            }
        }) {
            setFragmentResultListener("NO_PRINT") { key, bundle ->
                if (orderViewModel.orderLiveData.value?.onlineOrder?.deliveryType != DeliveryType.RETURN) {

                    orderViewModel.setPrintFlag(false)
                    runOrderAction(false, forceDisable = true)
                }  else {
                    orderViewModel.onViewClicked(view, false)
                }
            }
        }
        // Restores the title that a dialog may have changed. Only a bundle containing the refresh
        // key notifies the orders list and reloads this order inside the fragment's
        // lifecycleScope.
        setFragmentResultListener("RefreshResult") { _, bundle ->

            (activity as AppCompatActivity).supportActionBar?.title = navArgs.externalId

            if (bundle.containsKey("refresh")) {
                setFragmentResult("OrdersListRefreshResult", bundleOf())

                lifecycleScope.launch {
                    reload()
                }
            }
        }
        // Refunds take two steps. The payment JSON goes from REFUND_KEY into the confirmation
        // dialog. That dialog returns it under CONFIRM_REFUND_KEY, where Gson turns it back into
        // an OnlineOrderPayment for prepareRefundOrder. A missing RECEIPT_PAYMENT throws in either
        // step.
        setFragmentResultListener("REFUND_KEY") { key, bundle ->
            val bundleResult = bundle.getString("RECEIPT_PAYMENT")!!
            findNavController().navigate(
                ActionOnlineOrderFragmentToConfirmRefundDialog(
                    bundleResult
                )
            )

        }
        setFragmentResultListener("CONFIRM_REFUND_KEY") { key, bundle ->
            val onlineOrderPayment =
                Gson().fromJson(bundle.getString("RECEIPT_PAYMENT")!!, OnlineOrderPayment::class.java)
            orderViewModel.prepareRefundOrder(onlineOrderPayment)

        }
        setFragmentResultListener("ProceedResult") { _, bundle ->
            bundle.getSerializable("OrderActionBundle").apply {
                if (this == OrderAction.GIVE_ORDER) {
                    actionViewModel.resumeGiveOrderProcess(
                        navArgs.id, findNavController(), (activity as MainActivity).kkmService2
                    )
                } else if (this == OrderAction.RETURN) {
                    // An empty or missing OrderPaymentId becomes null rather than failing toLong.
                    actionViewModel.resumeReturnPaymentProcess(
                        navArgs.id, findNavController(), (activity as MainActivity).kkmService2,
                        bundle.getString("OrderPaymentId")
                            .takeIf { !it.isNullOrEmpty() }?.toLong(),
                        this as OrderAction?
                    )
                } else {
                    actionViewModel.openOrderNavigation(
                        navArgs.id, findNavController(),
                        (activity as MainActivity).kkmService2,
                        this as OrderAction?, isRetry = false
                    )
                }
            }
        }
        setFragmentResultListener("ProceedRevertResult") { _, bundle ->
            bundle.getString("ReceiptId").apply {
                if (this != null) {
                    actionViewModel.revertOrCancelPaymentProcess(
                        orderId = navArgs.id,
                        navController = findNavController(),
                        receipt = orderViewModel.receiptLiveData.value,
                        kkmService = (activity as MainActivity).kkmService2,
                        isNeedRevert = true
                    )
                } else {
                    executeAction(OrderAction.RETURN, null)
                }
            }
        }
        // Same call as the revert path, with isNeedRevert false.
        setFragmentResultListener("ProceedCancelResult") { _, bundle ->
            actionViewModel.revertOrCancelPaymentProcess(
                orderId = navArgs.id,
                navController = findNavController(),
                receipt = orderViewModel.receiptLiveData.value,
                kkmService = (activity as MainActivity).kkmService2,
                isNeedRevert = false
            )
        }
        // After a cancellation, the orders list is told to refresh, and the back stack pops to the
        // orders list, which stays on the stack because inclusive is false.
        setFragmentResultListener("CanceledKey") { requestKey, bundle ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        setFragmentResultListener("CanceledKey") { requestKey, bundle ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        // Opens the editor with the order's externalId, status description and id. The order and
        // its status must be loaded, or the non-null assertions throw.
        setFragmentResultListener("GoToEditResult") { requestKey, bundle ->
            findNavController().navigate(
                R.id.action_onlineOrderFragment_to_editOnlineOrderFragment,
                bundleOf(
                    Pair("externalId", orderViewModel.orderLiveData.value?.onlineOrder?.externalId),
                    Pair("status", orderViewModel.orderLiveData.value!!.onlineOrder!!.currentStatusType!!.description),
                    Pair("id", orderViewModel.orderLiveData.value!!.onlineOrder!!.id)
                )
            )
        }
        setFragmentResultListener("CanceledKey") { requestKey, bundle ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)


        }

        // A missing value is passed on as an empty string. The same holds for the PHONE listener
        // below.
        setFragmentResultListener("EMAIL") { s, bundle ->
            orderViewModel.changeEmailAsync(
                bundle.getString("EMAIL_BUNDLE") ?: ""
            )

        }

        setFragmentResultListener("PHONE") { s, bundle ->
            orderViewModel.changePhoneAsync(
                bundle.getString("PHONE_BUNDLE") ?: ""
            )

        }
        // The second step of the offline refuse flow, started from the cancel-delivery menu entry.
        setFragmentResultListener("OFFLINE_REFUSE") { _, bundle ->
            findNavController().navigate(
                R.id.action_onlineOrderFragment_to_cancelDeliveryOnlineOrderDialog,
                bundleOf(Pair("orderId", orderViewModel.orderLiveData.value?.onlineOrder?.id))
            )

        }
        // The second step of the offline cancellation flow, started from the cancel menu entry.
        setFragmentResultListener("OFFLINE_CANCELLATION") { _, _ ->
            showCancelDialog()
        }
        // Either answer from the passport dialog carries the original orderAction. This one
        // removes the age-restricted items, and CONFIRM_AGE goes on to the payment checks.
        setFragmentResultListener("DELETE_KEY") { s, bundle ->
            val orderAction = (bundle.getSerializable("orderAction") as OrderAction)
            orderViewModel.deleteAdultItems(orderAction)
        }
        setFragmentResultListener("CONFIRM_AGE") { s, bundle ->
            val orderAction = bundle.getSerializable("orderAction") as OrderAction
            checkPaymentAndProceed(orderAction)
        }

        orderViewModel.orderActionEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                // Each action event is handled in a coroutine tied to the fragment's lifecycle.
                lifecycleScope.launch { handleActiontion(it) }
            }
        )

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Back asks to restore the original only when the loaded order was edited or its
                // item count differs from originalOrder. For example, 3 items reduced to 2 counts
                // as a change. A null order always just pops.
                if (orderViewModel.orderLiveData.value != null &&
                    (orderViewModel.orderLiveData.value?.edited() == true ||
                            orderViewModel.orderLiveData.value?.onlineOrderItems?.size != orderViewModel.originalOrder?.onlineOrderItems?.size)) {

                    // The restore dialog is offered only for an unpaid, unblocked order that is
                    // not a return, is not finished and is not selected in the view state. It gets
                    // the original order as JSON. In every other case, back leaves the screen
                    // without asking.
                    if (orderViewModel.orderLiveData.value?.hasPayment == false &&
                        orderViewModel.orderLiveData.value?.blocked == false &&
                        orderViewModel.orderLiveData.value?.onlineOrder?.deliveryType != DeliveryType.RETURN &&
                        orderViewModel.orderLiveData.value?.onlineOrder?.currentStatusType != OnlineOrderStatusType.FINISHED &&
                        orderViewModel.viewState.selected == false
                    ) {
                        findNavController().navigate(R.id.action_global_to_restoreDialog,
                            bundleOf(Pair("onlineOrderContainer", orderViewModel.originalOrder.toJson())))


                    } else {
                        findNavController().popBackStack()
                    }
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Tied to the view lifecycle owner, so the callback is removed with the view and does not
        // pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }
}
