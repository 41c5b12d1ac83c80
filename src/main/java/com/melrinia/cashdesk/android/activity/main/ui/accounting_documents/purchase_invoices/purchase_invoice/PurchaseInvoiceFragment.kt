/*
 * Shows one purchase invoice for editing, or read-only once it has been sent. The layout is bound
 * to PurchaseInvoiceViewModel. Toolbar items, search text, the floating buttons and barcodes are
 * turned into view-model calls launched on its viewModelScope. One-shot events from the view model
 * come back as snackbars, dialogs, scrolling or navigation. Results posted by child dialogs under
 * fixed keys feed edits back in. onViewCreated sets readOnly and title before the options menu
 * reads them, and the menu item fields are filled in onCreateOptionsMenu before
 * onPrepareOptionsMenu uses them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import android.app.SearchManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.getbase.floatingactionbutton.FloatingActionsMenu
import app.purchaseinvoice.PurchaseInvoiceFragmentBase
import app.purchaseinvoice.PurchaseInvoiceFragmentArgs
import app.purchaseinvoice.PurchaseInvoiceClickListener
import app.purchaseinvoice.createOrUpdateDocument
import app.purchaseinvoice.processCode
import app.purchaseinvoice.selectAll
import app.purchaseinvoice.sendDocument
import app.purchaseinvoice.ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog
import app.purchaseinvoice.ActionPurchaseInvoiceFragmentToCalretecFragment
import app.purchaseinvoice.ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog
import app.binding2.PurchaseInvoiceBinding
import app.main.MainViewModel
import app.base.EventObserver
import app.enter.DialogClickHandler
import app.util.hideKeyboard
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import app.repository.NomenclatureRepository
import barcode.BarcodeUtils
import purchase.invoice.ContractorSelection as PurchaseInvoiceDocumentWrapper
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers

/**
 * A simple [Fragment] subclass to create or edit [PurchaseInvoiceEntity].
 */

class PurchaseInvoiceFragment : PurchaseInvoiceFragmentBase() {

    /**
     * Scoped to this fragment, so coroutines launched on its viewModelScope keep running after the
     * view is destroyed and end only when the fragment itself is cleared.
     */
    val viewModel: PurchaseInvoiceViewModel by viewModels()

    private val navArgs: PurchaseInvoiceFragmentArgs by navArgs()
    /**
     * Activity-scoped, so scanner results published there by the activity reach whichever fragment
     * is observing.
     */
    private val documentViewModel: MainViewModel by activityViewModels()

    lateinit var binding: PurchaseInvoiceBinding

    lateinit var userContext: UserContext
    lateinit var settings: NomenclatureRepository

    /**
     * Holds the last value received under the "Comment" result key; null means no comment came
     * back.
     */
    private var comment: String? = null
    /**
     * Pushed to the action bar only in onCreateOptionsMenu, which is why every place that changes
     * it calls invalidateOptionsMenu to rebuild the menu.
     */
    private var title: String? = null

    private lateinit var searchView: SearchView
    /**
     * Comes from navArgs.sent; onPrepareOptionsMenu uses it to choose which menu items are hidden.
     */
    private var readOnly: Boolean = false

    private lateinit var barcodeButton: ImageButton

    /**
     * These stay null until onCreateOptionsMenu runs; onPrepareOptionsMenu and the confirmEvents
     * observer dereference them with !!, relying on the menu being created first.
     */
    private var selectAllItem: MenuItem? = null
    private var acceptItem: MenuItem? = null
    private var addDescriptionItem: MenuItem? = null
    private var numberAndDateItem: MenuItem? = null
    private var sendToServerItem: MenuItem? = null

    /**
     * A new pair is created in each onCreateView; any earlier pair is released first, and the
     * current pair is released in onDestroy.
     */
    lateinit var beepPlayer: MediaPlayer
    lateinit var notFoundPlayer: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_purchase_invoice, menu)
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.title = title
        selectAllItem = menu.findItem(R.id.menu_item_select_all)
        acceptItem = menu.findItem(R.id.menu_item_accept)
        addDescriptionItem = menu.findItem(R.id.menu_item_add_description)
        numberAndDateItem = menu.findItem(R.id.menu_item_number_and_date)
        sendToServerItem = menu.findItem(R.id.menu_item_send_to_server)
        // Uses viewLifecycleOwner, so the menu must be built while the view exists; each rebuild
        // of the menu registers another observer.
        viewModel.confirmEvents.observe(
            viewLifecycleOwner, EventObserver
            {
                // The payload of the confirm event decides whether sending to the server is
                // offered.
                sendToServerItem!!.isVisible = it
            })
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = requireActivity()
            .getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // If the layout has no search item, searchView and barcodeButton stay uninitialised.
        searchItem?.let {
            searchView = it.actionView!!.findViewById<SearchView>(R.id.searchView)!!
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(
                    requireActivity().componentName
                )
            )
            searchView.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Each keystroke starts a new search coroutine; submitting runs the same
                    // search, and returning true marks the event as handled.
                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.viewModelScope.launch {
                            viewModel.purchaseInvoiceSearch(newText)
                        }
                        return true
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.viewModelScope.launch {
                            viewModel.purchaseInvoiceSearch(query)
                        }
                        return true
                    }
                })
            // Returning false lets SearchView still clear and collapse itself after the other
            // items are shown again.
            searchView.setOnCloseListener {
                setMenuItemsVisible(menu, it, true)
                return@setOnCloseListener false
            }
            // Opening search hides every other item and shows the barcode button, through
            // setMenuItemsVisible with visible = false.
            searchView.setOnSearchClickListener { _ ->
                setMenuItemsVisible(menu, it, false)
            }
            barcodeButton = it.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!
            // Stays hidden until the search field is opened.
            barcodeButton.visibility = View.GONE
            barcodeButton.setOnClickListener(PurchaseInvoiceClickListener(this, 2))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_purchase_invoice, container, false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The view can be recreated while the fragment lives, for example when it comes back from
        // the back stack, so the previous players are released before being replaced.
        if (::beepPlayer.isInitialized) beepPlayer.release()
        if (::notFoundPlayer.isInitialized) notFoundPlayer.release()
        beepPlayer = MediaPlayer.create(requireContext(), R.raw.beep)
        notFoundPlayer = MediaPlayer.create(requireContext(), R.raw.not_found)
        // Expanding the FAB menu fades the separator overlay from alpha 0 to 0.5, and collapsing
        // fades it back to 0, each over 250 ms.
        binding.fab.setOnFloatingActionsMenuUpdateListener(
            object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
                override fun onMenuCollapsed() {
                    val animHide = AlphaAnimation(0.5f, 0.0f)
                    animHide.duration = 250
                    // fillAfter keeps the final alpha; once the fade-out ends, the animation is
                    // cleared and the separator set to GONE so it no longer takes part in layout
                    // or drawing.
                    animHide.fillAfter = true
                    binding.separator.clearAnimation()
                    binding.separator.startAnimation(animHide)
                    animHide.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            binding.separator.clearAnimation()
                            binding.separator.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })
                }

                override fun onMenuExpanded() {
                    // Made visible before the animation starts so the fade-in can be seen.
                    binding.separator.visibility = View.VISIBLE
                    val animShow = AlphaAnimation(
                        0.0f,
                        0.5f
                    )
                    animShow.duration = 250
                    animShow.fillAfter = true
                    binding.separator.clearAnimation()
                    binding.separator.startAnimation(animShow)
                }
            }
        )
        binding.fabEdit.setOnClickListener(
            PurchaseInvoiceClickListener(this, 0)
        )
        binding.addItemButton.setOnClickListener(
            PurchaseInvoiceClickListener(this, 1)
        )
        return binding.root
    }

    override fun onDestroy() {
        if (::beepPlayer.isInitialized) beepPlayer.release()
        if (::notFoundPlayer.isInitialized) notFoundPlayer.release()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Posts an empty bundle under "RefreshResult" on the parent fragment manager, so the
        // screen underneath can reload when this one goes away.
        setFragmentResult("RefreshResult", bundleOf())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_select_all) {
            // Each branch starts its work in a coroutine and returns true at once, so the click is
            // consumed before the work finishes.
            viewModel.viewModelScope.launch {
                viewModel.selectAll()
            }
            return true
        }
        if (item.itemId == R.id.menu_item_accept) {
            // Accepting and sending both run on the dispatcher from Dispatchers.IO, while the other menu
            // actions use the scope's default context.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.applyInvoice()
            }
            return true
        }
        if (item.itemId == R.id.menu_item_add_description) {
            // Needs purchaseInvoiceId to be set; a null id throws here.
            findNavController().navigate(
                ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog(
                    viewModel.purchaseInvoiceId!!
                )
            )
            return true
        }
        if (item.itemId == R.id.menu_item_number_and_date) {
            findNavController().navigate(
                ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog(
                    false
                ).apply {
                    // Passes the id as a string; when purchaseInvoice is null, the Kotlin
                    // null-safe toString stores the text "null".
                    arguments.apply { put("documentId", viewModel.purchaseInvoice?.id.toString()) }
                })
            return true
        }
        if (item.itemId == R.id.menu_item_send_to_server) {
            // The send is started only while the fragment has a view.
            view?.let { view ->
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.sendDocument()

                }
            }
            return true
        }
        if (item.itemId == android.R.id.home) {
            // Same exit path as the system back button registered in onViewCreated.
            viewModel.viewModelScope.launch {
                ContinueExitDialogLambda(this@PurchaseInvoiceFragment)()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs on every menu show or invalidation. Read-only hides description, number/date and
        // send; otherwise select-all and accept are hidden. Send is hidden again when there are no
        // item models, e.g. a new invoice with an empty list.
        super.onPrepareOptionsMenu(menu)
        val viewVisible: Boolean
        if (readOnly) {
            viewVisible = false
            addDescriptionItem!!.isVisible = viewVisible
            numberAndDateItem!!.isVisible = viewVisible
            sendToServerItem!!.isVisible = viewVisible
        } else {
            viewVisible = false
            selectAllItem!!.isVisible = viewVisible
            acceptItem!!.isVisible = viewVisible
        }
        val items = viewModel.itemModels.value
        if (items == null || items.isEmpty()) {
            sendToServerItem!!.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sent document opens read-only.
        readOnly = navArgs.sent
        // A null or empty number gives the "new document" string; a number "42" gives "№ 42".
        title = if (navArgs.purchaseInvoiceNumber.isNullOrEmpty()) {
            getString(R.string.new_document)
        } else {
            "№ ${navArgs.purchaseInvoiceNumber}"
        }

        viewModel.errorMessage.observe(
            viewLifecycleOwner, EventObserver
            {
                this.activity?.showErrorSnackbar(it)
            })

        viewModel.infoMessage.observe(
            viewLifecycleOwner, EventObserver
            {
                this.activity?.showMessageSnackbar(it)
            })

        // Each item change updates quantity by nomenclatureId, not by list position.
        viewModel.itemDataEvents.observe(viewLifecycleOwner, EventObserver {
            viewModel.viewModelScope.launch {
                viewModel.updateItemQuantity(it.item.nomenclatureId, it.quantity)
            }
        })

        // Builds a map keyed by nomenclatureId for the calculator screen, using amount as its
        // price; if two items share an id, toMap keeps the later one.
        viewModel.calretecEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ActionPurchaseInvoiceFragmentToCalretecFragment().apply {
                    arguments.apply {
                        put(
                            "calretecData",
                            CalretecDataWrapper(it.items.map { item ->
                                item.nomenclatureId to NomenclatureData(
                                    nomenclatureId = item.nomenclatureId,
                                    name = item.name,
                                    price = item.amount,
                                    purchasePrice = item.purchasePrice,
                                    quantity = item.quantity
                                )
                            }.toMap().toMutableMap())
                        )
                        put("organizationId", it.order.organizationId)
                        put("evneVexId", it.order.evneVexId)
                    }
                })
        })

        viewModel.deleteItemEvent.observe(viewLifecycleOwner, EventObserver {
            // A "no" answer only dismisses the dialog; "yes" hands the event payload to
            // DialogClickHandler with code 8.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.question_delete_item)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(
                    R.string.yes,
                    DialogClickHandler(
                        8,
                        this,
                        it
                    )
                )
                .create()
                .show()
        })

        // Leaving after completion also posts "RefreshResult" so the list underneath reloads.
        viewModel.completionEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            setFragmentResult("RefreshResult", bundleOf())
        })

        // Every way out of the dialog completes answer: yes gives true, while no or cancelling
        // (back or a tap outside) gives false, so whoever waits on it always resumes.
        viewModel.acceptDifferenceEvents.observe(viewLifecycleOwner, EventObserver { answer ->
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.purchase_invoice_accept_difference)
                .setPositiveButton(R.string.yes) { _, _ -> answer.complete(true) }
                .setNegativeButton(R.string.no) { _, _ -> answer.complete(false) }
                .setOnCancelListener { answer.complete(false) }
                .show()
        })

        viewModel.scrollEvent.observe(viewLifecycleOwner, EventObserver {
            // Negative positions such as -1 are ignored, so no scroll happens.
            if (it >= 0) {
                binding.operations.scrollToPosition(it)
            }
        })

        viewModel.missingInvoiceEvents.observe(viewLifecycleOwner, EventObserver {
            // Opens the creation dialog with true and no documentId; the number-and-date menu item
            // opens it with false plus the current id.
            findNavController().navigate(
                ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog(
                    true
                )
            )
        })

        viewModel.exitEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            })

        // Hardware-scanner input arrives here with terminal = true; barcodes from the scan screen
        // use false.
        documentViewModel.scannerResult.observe(viewLifecycleOwner, Observer {
            processBarcode(it, true)
        })

        // Expects the wrapper under "DOCUMENT_BUNDLE"; the title takes its documentNumber and the
        // menu is rebuilt to show it before the document is created or updated.
        setFragmentResultListener("PROCESS_DOCUMENT") { _, bundle ->
            bundle["DOCUMENT_BUNDLE"].let {
                val wrapper = it as PurchaseInvoiceDocumentWrapper
                title = "№ ${wrapper.documentNumber}"
                requireActivity().invalidateOptionsMenu()
                viewModel.viewModelScope.launch {
                    createOrUpdateDocument(viewModel, wrapper)
                }
            }
        }

        // This fragment also listens on "RefreshResult", the key it posts itself, so a refresh
        // raised by a child dialog reaches the view model through loadData.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.viewModelScope.launch {
                // Any "RefreshResult" posted on the same fragment manager, including by child
                // dialogs, reloads the view model's data.
                viewModel.loadData()
            }
        }

        // Items chosen in the calculator screen return as a CalretecDataWrapper and are passed on
        // with false.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdateFromNomenclature(bundle.get("CALRETEC_BUNDLE") as CalretecDataWrapper, false)
        }

        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            val barcode = bundle.getString("barcode")
            // A null or empty barcode is dropped inside processBarcode.
            processBarcode(barcode, false)
        }

        setFragmentResultListener("Comment") { _, bundle ->
            bundle["Comment"].let {
                comment = it as String?
                val number = bundle.get("PURCHASE_INVOICE_NUMBER") as Long?
                if (number == null) {
                    title = "№ -"
                } else {
                    title = "№ $number"
                }
                // The comment is saved and the menu rebuilt only when a comment came back;
                // otherwise the new title waits for the next menu rebuild.
                if (comment != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.accountingDocumentsRepository.addPurchaseInvoiceComment(viewModel.purchaseInvoiceId!!, comment!!)
                    }
                    requireActivity().invalidateOptionsMenu()
                }
            }
        }

        // The system back button and the toolbar home button both go through ContinueExitDialogLambda, so
        // leaving is always decided by the view model.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.viewModelScope.launch {
                    ContinueExitDialogLambda(this@PurchaseInvoiceFragment)()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    fun setMenuItemsVisible(menu: Menu, item: MenuItem, visible: Boolean) {
        // Every item except the given one gets the requested visibility, and the barcode button
        // gets the opposite; e.g. visible = false hides the others and shows the button.
        menu.iterator().forEach { menuItem ->
            if (menuItem != item) {
                menuItem.isVisible = visible
                barcodeButton.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        const val RESULT_CODE = 0


        /**
         * An extension on the fragment placed in the companion, called with the fragment as
         * receiver. Null or empty input does nothing. Otherwise carriage returns and line feeds
         * are removed, so "4601234\r\n" becomes "4601234", before the code reaches processCode.
         */
        fun PurchaseInvoiceFragment.processBarcode(
            barcode: String?,
            terminal: Boolean
        ) {
            if (!barcode.isNullOrEmpty()) {
                // strip line breaks appended by the scanner
                val pattern: Pattern = Pattern.compile("[\\n\\r]")
                val matcher: Matcher = pattern.matcher(barcode)
                val processedBarcode = matcher.replaceAll("")
                // The keyboard is hidden only when BarcodeUtils.getType returns 0 for the cleaned
                // code.
                if (BarcodeUtils.getType(processedBarcode) == 0) {
                    activity?.hideKeyboard()
                }
                viewModel.viewModelScope.launch {
                    processCode(this@processBarcode, processedBarcode, terminal)
                }
            }
        }

        /**
         * Wraps one nomenclature as a single-entry map keyed by its id, priced at sellingPrice,
         * with purchasePrice and picture copied and quantity 1, in the same shape the calculator
         * screen receives.
         */
        fun wrapNomenclature(nomenclature: NomenclatureEntity):
                CalretecDataWrapper {
            return CalretecDataWrapper(
                mutableMapOf(nomenclature.id to NomenclatureData(
                    nomenclatureId = nomenclature.id,
                    name = nomenclature.name,
                    picture = nomenclature.picture,
                    price = nomenclature.sellingPrice,
                    purchasePrice = nomenclature.purchasePrice,
                    quantity = BigDecimal.ONE
                ))
            )
        }

        const val zero = 0
    }
}
