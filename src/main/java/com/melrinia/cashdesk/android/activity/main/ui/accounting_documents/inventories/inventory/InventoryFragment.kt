/*
 * Binds an InventoryViewModel into the layout and turns its one-shot events into UI actions:
 * title, send-item visibility, error snackbars, navigation and confirmation dialogs. Work done on
 * other screens comes back as fragment results: "CALRETEC_RESULT", "PROCESS_DOCUMENT", "Comment",
 * "RefreshResult" and scanned barcodes. Each result launches the matching suspend function on the
 * view model. Leaving by back, by the close event or by detach posts "RefreshResult" so the list
 * below reloads. Setup has to run in onViewCreated, because the observers and back callback are
 * bound to the view lifecycle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory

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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.InventoryBinding
import app.enter.DialogClickHandler
import app.inventory.ActionInventoryFragmentToCalretecFragment
import app.inventory.ActionInventoryFragmentToCommentInventoryDialog
import app.inventory.ActionInventoryFragmentToInventoryCreationDialog
import app.inventory.InventoryClickListener
import app.inventory.InventoryFragmentBase
import app.inventory.addComment
import app.inventory.createOrUpdate
import app.inventory.createOrUpdateDocument
import app.inventory2.InventoryDocumentWrapper
import app.inventory.processCodeCoroutine
import app.inventory.sendDocument
import app.util.showErrorSnackbar
import app.main.MainViewModel
import app.repository.NomenclatureRepository
import app.util.hideKeyboard
import barcode.BarcodeUtils
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * An inventory count: its items with their counted quantities, added from the goods list or by
 * scanning, with a comment, number and date; sent to the server from the menu.
 */
class InventoryFragment : InventoryFragmentBase() {

    /**
     * Renames the property's JVM getter. Without it, the generated getViewModel() would clash with
     * the explicit getViewModel() below.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: InventoryViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    lateinit var binding: InventoryBinding
    lateinit var userContext: UserContext
    lateinit var nomenclatureRepository: NomenclatureRepository

    /**
     * Applied to the action bar only in onCreateOptionsMenu. Changing it therefore also needs
     * invalidateOptionsMenu, which the title observer calls.
     */
    private var title: String? = null
    /**
     * Null until the menu is inflated. A saveEnabled event that arrives earlier is dropped by the
     * safe call.
     */
    private var sendToServerItem: MenuItem? = null

    fun getViewModel(): InventoryViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment receives neither onCreateOptionsMenu nor
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inventory, container, false)
        binding.setInventory(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fabSecondary.setOnClickListener(InventoryClickListener(this, 0))
        binding.fabAdd.setOnClickListener(InventoryClickListener(this, 1))
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_inventory_document, menu)
        (activity as AppCompatActivity).supportActionBar?.title = title
        sendToServerItem = menu.findItem(R.id.menu_item_send_to_server)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add_description -> findNavController().navigate(
                ActionInventoryFragmentToCommentInventoryDialog(viewModel.inventoryId!!)
            )
            R.id.menu_item_number_and_date -> findNavController().navigate(ActionInventoryFragmentToInventoryCreationDialog(false))
            // viewModelScope outlives the view. The send keeps running across view recreation
            // until the fragment's view model is cleared.
            R.id.menu_item_send_to_server -> viewModel.viewModelScope.launch { sendDocument(viewModel) }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Leaving its host, the count tells the list underneath to reload, as the other document screens do. */
    override fun onDetach() {
        super.onDetach()
        // Several exits post "RefreshResult". If the listener is not started, a later result for
        // the same key replaces the pending one, so the list reloads once.
        setFragmentResult("RefreshResult", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default title, shown until the view model's first title event replaces it.
        title = getString(R.string.new_document)
        with(viewModel) {
            this.title.observe(viewLifecycleOwner, EventObserver {
                this@InventoryFragment.title = it
                requireActivity().invalidateOptionsMenu()
            })
            saveEnabled.observe(viewLifecycleOwner, EventObserver { sendToServerItem?.isVisible = it })
            errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
            notFound.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(ActionInventoryFragmentToInventoryCreationDialog(true))
            })
            closeEvents.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            })
            // Asks before deleting. The event's item goes to DialogClickHandler, which runs only
            // on the yes button; no just dismisses.
            itemEvent.observe(viewLifecycleOwner, EventObserver {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.question_delete_item)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, DialogClickHandler(6, this@InventoryFragment, it))
                    .create().show()
            })
            documentData.observe(viewLifecycleOwner, EventObserver { data ->
                findNavController().navigate(ActionInventoryFragmentToCalretecFragment().apply {
                    // associate keeps the last item for a repeated nomenclatureId. Lines with id 5
                    // and quantities 2 and 3 become one entry with quantity 3. Pictures are passed
                    // as null here, unlike in toCalretecWrapper.
                    arguments["calretecData"] = CalretecDataWrapper(data.items.associate { item ->
                        item.nomenclatureId to NomenclatureData(
                            item.nomenclatureId, item.name, null, item.sellingPrice, item.purchasePrice, item.quantity
                        )
                    }.toMutableMap())
                    arguments["organizationId"] = data.order.organizationId
                })
            })
        }
        // A missing or mistyped "CALRETEC_BUNDLE" makes the cast throw inside the coroutine.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.viewModelScope.launch { viewModel.createOrUpdate(bundle.get("CALRETEC_BUNDLE") as CalretecDataWrapper) }
        }
        // The reload runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // first.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch(block = InventoryFragmentViewCreatedLambda(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        setFragmentResultListener("PROCESS_DOCUMENT") { _, bundle ->
            viewModel.viewModelScope.launch { createOrUpdateDocument(viewModel, bundle.get("DOCUMENT_BUNDLE") as InventoryDocumentWrapper) }
        }
        // A missing or null comment is skipped by ?.let; any string, even an empty one, is
        // applied.
        setFragmentResultListener("Comment") { _, bundle ->
            (bundle.get("Comment") as String?)?.let { viewModel.viewModelScope.launch { viewModel.addComment(it) } }
        }
        // Barcodes arrive two ways: from the scan screen's result and from the activity-wide
        // scanner LiveData. Both go through processBarcode.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle -> processBarcode(bundle.getString("barcode")) }
        mainViewModel.scannerResult.observe(viewLifecycleOwner) { processBarcode(it) }
        // Registered with viewLifecycleOwner, so the callback is removed with the view. Back both
        // leaves the screen and asks the list to reload.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
    }

    /** Line breaks the scanner appends are dropped; an empty code is ignored. */
    private fun processBarcode(result: String?) {
        // Removes every CR and LF anywhere in the string, e.g. "123\r\n" becomes "123". A result
        // that is null, or made only of line breaks, then returns early.
        val barcode = result?.replace(Regex("[\\n\\r]"), "")
        if (barcode.isNullOrEmpty()) return
        if (BarcodeUtils.getType(barcode) == 0) activity?.hideKeyboard()
        // processCodeCoroutine takes the code wrapped in a Ref.ObjectRef, which is filled before
        // the call.
        viewLifecycleOwner.lifecycleScope.launch { processCodeCoroutine(Ref.ObjectRef<String>().also { it.element = barcode }) }
    }

    /** One goods item as a selection of quantity one at its selling price. */
    fun toCalretecWrapper(item: NomenclatureEntity): CalretecDataWrapper = CalretecDataWrapper(
        mutableMapOf(item.id to NomenclatureData(item.id, item.name, item.picture, item.sellingPrice, item.purchasePrice, BigDecimal.ONE))
    )

    companion object {
        const val RESULT_CODE = 0
    }
}
