/*
 * PurchaseOrderViewModel is bound into the layout, and its events drive the UI: error snackbars,
 * quantity updates, a delete confirmation, a jump to the Calretec goods picker, and a return to
 * the previous screen. Other screens answer through fragment result keys: picked goods under
 * "CALRETEC_RESULT", a comment under "Comment" and a camera scan under
 * "ScanBarcodeFragmentResult". Hardware scanner codes arrive through the activity-wide
 * MainViewModel instead. Quantity edits, comments, scans and sending are suspend calls launched on
 * viewModelScope, so they keep running if the view is torn down. Leaving by back, by home or after
 * a command event posts "RefreshResult" to the screen below.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.PurchaseOrderBinding
import app.main.MainViewModel
import app.purchaseorder.ActionPurchaseOrderToCalretec
import app.purchaseorder.ActionPurchaseOrderToCommentDialog
import app.purchaseorder.HiltFragmentBase
import app.purchaseorder.PurchaseOrderFragmentArgs
import app.purchaseorder.addComment
import app.purchaseorder.processCode
import app.purchaseorder.send
import app.purchaseorder.updateOrDeleteItem
import app.repository.NomenclatureRepository
import app.util.hideKeyboard
import app.util.showErrorSnackbar
import barcode.BarcodeUtils
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * A purchase order to a supplier: goods from the list or by scanning, quantities, a comment;
 * sent from the menu.
 */
class PurchaseOrderFragment : HiltFragmentBase() {

    val viewModel: PurchaseOrderViewModel by viewModels()
    /**
     * Activity-scoped, so it is the same instance the activity's other fragments see; here it only
     * supplies hardware scanner codes.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navArgs: PurchaseOrderFragmentArgs by navArgs()

    lateinit var userContext: UserContext
    lateinit var nomenclatureRepository: NomenclatureRepository
    /**
     * Both players are created on every onCreateView, which first releases the previous pair, and
     * are released again in onDestroy. A fragment whose view is rebuilt from the back stack
     * therefore holds one pair at a time.
     */
    lateinit var okSound: MediaPlayer
    lateinit var notFoundSound: MediaPlayer
    private lateinit var binding: PurchaseOrderBinding

    /**
     * Null until onViewCreated. onCreateOptionsMenu copies it to the action bar, so a new value
     * shows only after the menu is rebuilt.
     */
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_order, container, false)
        binding.setPurchaseOrder(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        if (::okSound.isInitialized) okSound.release()
        if (::notFoundSound.isInitialized) notFoundSound.release()
        okSound = MediaPlayer.create(requireContext(), R.raw.beep)
        notFoundSound = MediaPlayer.create(requireContext(), R.raw.not_found)
        return binding.root
    }

    override fun onDestroy() {
        if (::okSound.isInitialized) okSound.release()
        if (::notFoundSound.isInitialized) notFoundSound.release()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_inventory_document, menu)
        (activity as AppCompatActivity).supportActionBar?.title = title
        // The menu resource is shared with another screen, so the number-and-date item is hidden
        // here; if the item is missing, the safe call skips it.
        menu.findItem(R.id.menu_item_number_and_date)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add_description -> findNavController().navigate(ActionPurchaseOrderToCommentDialog(viewModel.purchaseOrderId))
            // Runs in the view model's scope, so sending outlives the view; its outcome is not
            // read here.
            R.id.menu_item_send_to_server -> viewModel.viewModelScope.launch { viewModel.send() }
            // Goes through the back dispatcher, so the callback registered in onViewCreated also
            // runs for the toolbar home button.
            android.R.id.home -> requireActivity().onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true; unknown ids have already returned the base class answer
        // above.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order number 42 gives the title "№ 42"; with no number in the arguments, the
        // new-document string is used.
        title = navArgs.purchaseOrderNumber?.let { "№ $it" } ?: getString(R.string.new_document)
        with(viewModel) {
            errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
            itemQuantity.observe(viewLifecycleOwner, EventObserver {
                viewModelScope.launch { updateOrDeleteItem(it.item.nomenclatureId, it.quantity) }
            })
            selectedItem.observe(viewLifecycleOwner, EventObserver { item ->
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.question_delete_item)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        viewModelScope.launch { updateOrDeleteItem(item.nomenclatureId, BigDecimal.ZERO) }
                    }.create().show()
            })
            orderData.observe(viewLifecycleOwner, EventObserver { data ->
                findNavController().navigate(ActionPurchaseOrderToCalretec().apply {
                    // associate keys the map by goods id, so if two items share an id the later
                    // one wins. The purchase price fills both price slots (toDataWrapper puts the
                    // selling and purchase price there), and the picture slot is null.
                    arguments["calretecData"] = CalretecDataWrapper(data.items.associate { item ->
                        item.nomenclatureId to NomenclatureData(
                            item.nomenclatureId, item.name, null, item.purchasePrice, item.purchasePrice, item.quantity
                        )
                    }.toMutableMap())
                    // The order's organization goes along; the picked goods come back under
                    // "CALRETEC_RESULT".
                    arguments["organizationId"] = data.order.organizationId
                })
            })
            commands.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            })
        }
        // The Calretec selection is passed to createOrUpdate with false; unlike the other changes,
        // it is called directly rather than launched in a coroutine.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdate(bundle.get("CALRETEC_BUNDLE") as CalretecDataWrapper, false)
        }
        // Either value may be absent. A comment is saved only if "Comment" holds text, and the
        // title changes only if "OrderNumber" holds a number.
        setFragmentResultListener("Comment") { _, bundle ->
            (bundle.get("Comment") as String?)?.let { viewModel.viewModelScope.launch { viewModel.addComment(it) } }
            (bundle.get("OrderNumber") as Long?)?.let { title = "№ $it" }
            // Rebuilds the menu so onCreateOptionsMenu writes the new title to the action bar.
            requireActivity().invalidateOptionsMenu()
        }
        // Camera scans here and hardware scans on the next line take the same path through
        // processBarcode.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle -> processBarcode(bundle.getString("barcode")) }
        mainViewModel.scannerResult.observe(viewLifecycleOwner) { processBarcode(it) }
        // Tied to viewLifecycleOwner, so the callback goes away with the view. It replaces the
        // default back step so that the screen below also gets "RefreshResult".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
    }

    /** Line breaks the scanner appends are dropped; an empty code is ignored. */
    private fun processBarcode(result: String?) {
        // For example, "123\r\n" becomes "123"; a null result stays null.
        val barcode = result?.replace(Regex("[\\n\\r]"), "")
        if (barcode.isNullOrEmpty()) return
        // The keyboard is hidden only when BarcodeUtils.getType returns 0; the code is processed
        // in both cases.
        if (BarcodeUtils.getType(barcode) == 0) activity?.hideKeyboard()
        viewModel.viewModelScope.launch { processCode(barcode) }
    }

    /** One goods item as a selection of quantity one at its purchase price. */
    fun toDataWrapper(item: NomenclatureEntity): CalretecDataWrapper = CalretecDataWrapper(
        mutableMapOf(item.id to NomenclatureData(item.id, item.name, item.picture, item.sellingPrice, item.purchasePrice, BigDecimal.ONE))
    )

    companion object {
        const val RESULT_CODE = 0
    }
}
