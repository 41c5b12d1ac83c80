/*
 * Hosts the screen for editing an online order: binds the layout to EditOnlineOrderViewModel,
 * sends search text to filterItems and turns view model events into snackbars, refresh results for
 * earlier screens, navigation and code lookups. Most of the logic sits in fragment result
 * listeners, which take data back from other screens (scanned barcodes, delete reasons, mark-code
 * and weight-mark picks, edited receipt items, Calretec data). Each listener changes the view
 * model's order, editedItem or originalItem in place and then posts the changed value so the bound
 * views refresh. The action bar title and subtitle come from nav args; the subtitle is set when
 * the fragment starts and cleared when it stops.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.Event
import app.base.EventObserver
import app.binding2.FragmentEditOnlineOrderBinding
import app.orders.edit.EditOnlineOrderFragmentBase
import app.orders.edit.EditOnlineOrderFragmentArgs
import app.orders.edit.EditOnlineOrderToReceiptItemDirections
import app.orders.edit.EditOnlineOrderToScanBarcodeDirections
import app.orders.edit.EditOnlineOrderViewModel
import app.orders.edit.EditOrderClickListener
import app.orders.edit.processCalretecCoroutine
import app.orders.edit.selectByCodeCoroutine
import app.util.AppSettings
import app.util.hideKeyboardFromView
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.WeightMark
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.utils.gson
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.launch

class EditOnlineOrderFragment : EditOnlineOrderFragmentBase() {
    val viewModel: EditOnlineOrderViewModel by viewModels()
    private val navArgs: EditOnlineOrderFragmentArgs by navArgs()

    /**
     * Only items with a non-null nomenclatureId are kept, keyed by that id; toMap keeps the last
     * pair for a repeated key, so items A(id 5), B(null), C(id 5) give a single entry 5 mapped to
     * C's name, price and quantity.
     */
    fun toCalretecWrapper(
        container: OnlineOrderContainer
    ): CalretecDataWrapper =
        CalretecDataWrapper(
            container.onlineOrderItems.filter { it.nomenclatureId != null }.map { item ->
                item.nomenclatureId!! to NomenclatureData(
                    nomenclatureId = item.nomenclatureId!!,
                    name = item.description,
                    price = item.price,
                    quantity = item.quantity
                )
            }.toMap().toMutableMap()
        )

    /**
     * Clearing the search does not just reset the filter; it opens the barcode scanner, whose
     * result comes back under "ScanBarcodeFragmentResult" below.
     */
    override fun onSearchCleared() {
        findNavController().navigate(
            EditOnlineOrderToScanBarcodeDirections()
        )
    }

    override fun onQueryChanged(query: String) {
        viewModel.filterItems(query)
    }

    /**
     * Submitting filters the same way as typing and then also hides the soft keyboard.
     */
    override fun onQuerySubmitted(query: String) {
        viewModel.filterItems(query)
        searchView.hideKeyboardFromView()
    }

    /**
     * Assigned in onCreateView; the listeners registered in onViewCreated use
     * binding.slidingPanel, so they rely on that assignment having already run.
     */
    lateinit var binding: FragmentEditOnlineOrderBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        barcodeButtonVisible = true
        binding = DataBindingUtil.inflate<FragmentEditOnlineOrderBinding>(
            inflater,
            R.layout.fragment_edit_online_order,
            container,
            false
        ).apply {
            // The view model is passed to the layout, and the lifecycle owner below lets its
            // LiveData expressions update while the view is alive.
            setData(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        binding.slidingPanel.coveredFadeColor =
            ContextCompat.getColor(requireContext(), R.color.transparent50)
        // One listener class serves every click source; the index tells them apart, 0 for the fade
        // area over the panel and 1 to 3 for the cart, checkout and add buttons.
        binding.slidingPanel.setFadeOnClickListener(EditOrderClickListener(this, 0))
        binding.slidingPanel.addPanelSlideListener(object : PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: PanelState,
                newState: PanelState
            ) {
                // Whenever the panel reaches the collapsed state it is switched straight to
                // hidden, so it does not stay collapsed.
                if (newState == PanelState.COLLAPSED) {
                    binding.slidingPanel.panelState = PanelState.HIDDEN
                }
            }
        })
        binding.cartButton.setOnClickListener(EditOrderClickListener(this, 1))
        binding.checkoutButton.setOnClickListener(EditOrderClickListener(this, 2))
        binding.addButton.setOnClickListener(EditOrderClickListener(this, 3))

        return binding.root
    }

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity; the subtitle is
     * restored on every start because onStop clears it.
     */
    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.status
    }

    override fun onStop() {
        // Clearing the subtitle keeps the order status from staying in the shared action bar after
        // this screen stops.
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.subtitle = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = navArgs.externalId
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.status


        // Error events become a snackbar on the host activity; if the fragment is detached,
        // activity is null and the event is dropped.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.let { it1 -> it1.showErrorSnackbar(it) }
        })

        // Every progress event sends two results: an empty "OrdersListRefreshResult", and
        // "RefreshResult" whose bundle holds refresh=true only when the event value is true and is
        // empty otherwise.
        viewModel.progress.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(
                "OrdersListRefreshResult",
                bundleOf()
            )
            setFragmentResult(
                "RefreshResult",
                if (it) bundleOf("refresh" to it) else bundleOf()
            )
        })

        viewModel.itemEvent.observe(viewLifecycleOwner, EventObserver {
            // Needs viewModel.order to hold a value; the !! throws NullPointerException when it is
            // empty.
            findNavController().navigate(
                EditOnlineOrderToReceiptItemDirections(it, viewModel.order.value!!.onlineOrder.id)
            )
        })
        viewModel.orderResult.observe(viewLifecycleOwner, EventObserver { barcode ->
            viewModel.selectByCodeCoroutine(binding.slidingPanel, barcode)
        })
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            val scannedCode = bundle.getString("barcode").orEmpty()
            // A missing "barcode" entry becomes an empty string through orEmpty and is ignored,
            // the same as an empty scan.
            if (scannedCode.isNotEmpty()) {
                viewModel.selectByCodeCoroutine(binding.slidingPanel, scannedCode)
            }
        }

        setFragmentResultListener("REASON_DELETE_ITEM") { _, bundle ->
            val reason = bundle.getInt("REASON_DELETE_ITEM_KEY")
            // getInt gives 0 when the reason is missing, and that value still goes through
            // fromCode; an action other than "apply" or "delete", or none at all, does nothing.
            when (bundle.getString("REASON_ACTION_KEY") ?: "") {
                "apply" -> viewModel.saveEditedItem(
                    binding.slidingPanel,
                    OnlineOrderItemReason.fromCode(reason)
                )
                "delete" -> viewModel.deleteItem(
                    binding.slidingPanel,
                    binding.backgroundImage,
                    OnlineOrderItemReason.fromCode(reason)
                )
            }
        }

        // Without "newQuantity" the result holds chosen mark codes; with it, the keys of chosen
        // weight marks and the requested quantity as a decimal string.
        setFragmentResultListener("EditElteTecScanFragmentResult") { key, bundle ->
            val elteTec = bundle["markSet"] as MutableSet<String>
            val newQuantity = bundle["newQuantity"] as String?
            val originalItem = viewModel.originalItem.value
            val liveData = viewModel.editedItem
            if (newQuantity == null) {
                if (originalItem != null) {
                    // amount of scanned mark codes
                    val scannedQuantity = BigDecimal(originalItem.elteTec?.size!!)
                    val subtractResult: BigDecimal =
                        MathUtils.subtract(scannedQuantity, originalItem.quantity)
                    // fewer mark codes than the item quantity: add the chosen marks
                    if (subtractResult.signum() < 0) {
                        elteTec.forEach {
                            originalItem.elteTec?.add(it)
                        }
                    } else {
                        // otherwise remove the chosen marks
                        elteTec.forEach {
                            originalItem.elteTec?.remove(it)
                            // Removing the mark stored as codeForOfd also clears it on the edited
                            // item and drops that mark's check values.
                            if (it == originalItem.codeForOfd) {
                                liveData.value?.codeForOfd = null
                                originalItem.markCheckValues?.remove(it)
                            }
                        }
                    }
                }
                // Quantity is reset to the mark count after the change; the !! throws if
                // originalItem or its elteTec is null, even when no marks were touched.
                liveData.value?.quantity = BigDecimal.valueOf(originalItem?.elteTec?.size!!.toLong())
            } else {
                if (originalItem != null) {
                    var sumQuantity = BigDecimal.ZERO
                    val currentQuantity =
                        BigDecimal(originalItem.weightMarks?.size!!)
                    // BigDecimal throws NumberFormatException if newQuantity is not a decimal
                    // string.
                    val addWeight = BigDecimal(newQuantity)

                    // The number of weight marks, not their total weight, is compared with the
                    // requested quantity; 2 marks against "3" gives -1, so the chosen marks are
                    // restored.
                    val picturesWeightMinusAddWeight: BigDecimal =
                            MathUtils.subtract(currentQuantity, addWeight)
                    if (picturesWeightMinusAddWeight.signum() < 0) {
                        // Each chosen key must exist in origWeightMarks; its mark goes back into
                        // weightMarks and its quantity is added, so marks of 0.5 and 0.7 add 1.2
                        // to the edited quantity.
                        elteTec.forEach {
                            val weightMark = originalItem.origWeightMarks?.get(it)!!
                            originalItem.weightMarks!![it] = weightMark
                            sumQuantity = MathUtils.sum(sumQuantity, weightMark.quantity)
                        }
                        liveData.value?.apply {
                            quantity = MathUtils.sum(liveData.value?.quantity ?: BigDecimal.ZERO, sumQuantity)
                        }
                    } else {
                        // The opposite case removes the chosen marks and subtracts their summed
                        // quantities from the edited quantity.
                        elteTec.forEach {
                            val currentWeightMark = originalItem.origWeightMarks?.get(it)!!
                            originalItem.weightMarks?.remove(it)
                            sumQuantity = MathUtils.sum(sumQuantity, currentWeightMark.quantity)
                        }
                        liveData.value?.apply {
                            quantity = MathUtils.subtract(liveData.value?.quantity ?: BigDecimal.ZERO, sumQuantity)
                        }
                    }
                }
            }
            // postValue publishes on the main thread later, so observers of originalItem see the
            // edited item after this listener returns.
            viewModel.originalItem.postValue(liveData.value)
        }


        setFragmentResultListener("RECEIPT_ITEM_RESULT") { key, bundle ->
            val receiptItem = bundle["RECEIPT_ITEM_BUNDLE"] as OnlineOrderItem
            val dataContainer = viewModel.order.value!!
            // Items are matched by uuid; a new item gets a fresh random uuid instead of the
            // receipt item's, and a null id.
            val onlineOrderItem = dataContainer.onlineOrderItems.firstOrNull { receiptItem.uuid == it.uuid }
            if (onlineOrderItem == null) {
                dataContainer.onlineOrderItems.add(
                    OnlineOrderItem(
                        id = null,
                        uuid = UUID.randomUUID().toString(),
                        onlineOrderId = dataContainer.onlineOrder.id,
                        description = receiptItem.description,
                        originalPrice = receiptItem.price,
                        price = receiptItem.price,
                        originalQuantity = receiptItem.quantity,
                        quantity = receiptItem.quantity,
                        paymentSubject = PaymentSubject.fromCode(receiptItem.paymentSubject?.code),
                        originalDiscount = receiptItem.discount,
                        discount = receiptItem.discount,
                        vatValue = receiptItem.vatValue,
                        discountedPrice = BigDecimal.ZERO,
                        total = receiptItem.total,
                        markType = receiptItem.markType
                    ).apply {
                        // discountedPrice starts at zero and is then set to the price after
                        // discount.
                        this.discountedPrice = this.priceDiscounted
                    }
                )
            } else {
                // An existing item is updated in place, so the list in the container already holds
                // the change before it is posted.
                onlineOrderItem.apply {
                    description = receiptItem.description
                    price = receiptItem.price
                    quantity = receiptItem.quantity
                    discount = receiptItem.discount
                    paymentSubject = PaymentSubject.fromCode(receiptItem.paymentSubject?.code)
                    total = receiptItem.total
                    vatValue = receiptItem.vatValue
                    // Must follow the price, quantity and discount assignments, because
                    // priceDiscounted is read from those fields.
                    this.discountedPrice = this.priceDiscounted
                    elteTec = receiptItem.elteTec
                }
            }
            // Totals are recalculated after the item change; the progress event with true then
            // triggers both refresh results through the observer above.
            dataContainer.updateOrderTotalAmount()
            viewModel.progress.postValue(Event(true))
            viewModel.order.postValue(dataContainer)
            viewModel.orderItems.postValue(dataContainer.onlineOrderItems)
            viewModel.updateOrder(dataContainer)
        }

        setFragmentResultListener("CALRETEC_RESULT") { key, bundle ->
            val calretec = bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper
            // The work runs in viewModelScope, so it is not cancelled when this fragment's view is
            // destroyed.
            viewModel.viewModelScope.launch { viewModel.processCalretecCoroutine(calretec) }
        }

        setFragmentResultListener("CALRETEC_SCAN_RESULT") { key, bundle ->
            val calretec = bundle["CALRETEC_SCAN_BUNDLE"] as CalretecDataWrapper
            // Scan results from Calretec are handled exactly like "CALRETEC_RESULT".
            viewModel.viewModelScope.launch { viewModel.processCalretecCoroutine(calretec) }
        }

        setFragmentResultListener("REMOVE_MARK_CODES") { key, bundle ->
            val isWeight = bundle.getBoolean("IS_WEIGHT")

            // Both branches require the JSON string in the bundle and a non-null editedItem value;
            // otherwise !! throws.
            if (isWeight) {
                val itemAsString =
                    bundle.getString("ONLINE_ORDER_ITEM_AFTER_REMOVE_MARK_CODES_BUNDLE")!!
                // The JSON is read as a map from weight-mark key to WeightMark, and a mutable copy
                // replaces the edited item's weightMarks.
                val weightsMap =
                    AppSettings.fromJsonMap(itemAsString, String::class.java, WeightMark::class.java) as Map<String, WeightMark>
                val liveData = viewModel.editedItem
                liveData.value!!.weightMarks =
                    weightsMap.toMutableMap()
                viewModel.originalItem.postValue(liveData.value)
            } else {
                val itemAsString =
                    bundle.getString("ONLINE_ORDER_ITEM_AFTER_REMOVE_MARK_CODES_BUNDLE")!!
                // The JSON is read as a set of mark codes, and a mutable copy replaces the edited
                // item's elteTec before it is posted as originalItem.
                val codes =
                    gson.fromJson(itemAsString, Set::class.java)
                val liveData = viewModel.editedItem
                liveData.value!!.elteTec =
                    (codes as Set<String>).toMutableSet()
                viewModel.originalItem.postValue(liveData.value)
            }
        }
    }
}
