/*
 * Shows one supply document and drives its editing: it wires the document's view model events to
 * navigation, dialogs and snackbars, and takes results back from child screens through named
 * fragment results. The screens it opens report back under keys such as "ADD_ITEMS_METHOD",
 * "CALRETEC_RESULT", "PROCESS_DOCUMENT" and "Comment", and each handler passes the data to a
 * suspend continuation launched in the view model scope. The `title`, `comment` and `isSent`
 * fields hold screen state that only reaches the toolbar when the options menu is rebuilt, so
 * handlers that change it call invalidateOptionsMenu. Barcodes from a scan screen and from the
 * activity's scanner both end in handleScannedCode, and leaving the screen posts "RefreshResult"
 * so the screen below can reload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document

import android.app.SearchManager
import android.content.Context.SEARCH_SERVICE
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentSupplyDocumentBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.getbase.floatingactionbutton.FloatingActionsMenu
import app.util.hideKeyboard
import app.util.showMessageSnackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base.EventObserver
import app.main.MainViewModel
import app.repository.NomenclatureRepository
import app.supply.document.ActionSupplyDocumentFragmentToCalretecFragment
import app.supply.document.ActionSupplyDocumentFragmentToRalbeVoFragment
import app.supply.document.ActionSupplyDocumentFragmentToSupplyCreationDialog
import app.supply.document.ActionSupplyDocumentToAddSupplyItemsMethodDialog
import app.supply.document.ActionSupplyDocumentToCommentSupplyDialog
import app.supply.document.ActionSupplyDocumentToElreLiaBarcode
import app.supply.document.SupplyDocumentFragmentArgs
import app.supply.document.SupplyDocumentViewModel
import app.supply.document.DocumentClickListener
import app.supply.document.ViewBindingFragmentBase
import app.supply.document.addCommentContinuation
import app.supply.document.createOrUpdateContinuation
import app.supply.document.createOrUpdateDocumentContinuation
import app.supply.document.deleteItem
import app.supply.document.loadData
import app.supply.document.processCodeContinuation
import app.supply.document.sendDocument
import kotlin.jvm.internal.Ref
import java.math.BigDecimal

/**
 * The base class inflates the binding and calls setupListeners, which this class overrides to wire
 * the floating action menu and buttons.
 */
class SupplyDocumentFragment :
    ViewBindingFragmentBase<FragmentSupplyDocumentBinding>(FragmentSupplyDocumentBinding::inflate, false) {

    /**
     * Scoped to this fragment, so document state is dropped when the fragment leaves the back
     * stack; mainViewModel is shared with the activity and carries scanner results.
     */
    override val viewModel by viewModels<SupplyDocumentViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val args by navArgs<SupplyDocumentFragmentArgs>()

    /**
     * Kept from onCreateOptionsMenu so later handlers can change item visibility; each is null
     * until the menu is first created.
     */
    private var menu: Menu? = null
    private var addDescriptionItem: MenuItem? = null
    private var numberAndDateItem: MenuItem? = null
    private var sendToServerItem: MenuItem? = null

    private lateinit var searchView: SearchView

    /**
     * Set by toast events and by the comment dialog result; the toolbar only reflects changes
     * after invalidateOptionsMenu.
     */
    private var comment: String? = null
    private var title: String? = null
    /**
     * Copied from the navigation argument in onViewCreated and read in onPrepareOptionsMenu to
     * hide the editing controls of a sent document.
     */
    private var isSent = false

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var nomenclatureRepository: NomenclatureRepository

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onDetach() {
        super.onDetach()

        // Posted on every detach so whichever screen listens for "RefreshResult" reloads its data,
        // even when the user left by a path other than back.
        setFragmentResult("RefreshResult", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isSent = args.isSent
        // A non-empty document number gives a numbered title; a null or empty number falls back to
        // the new-document string.
        title = if (!args.supplyDocumentNumber.isNullOrEmpty()) "Поставка № ${args.supplyDocumentNumber}" else getString(
            R.string.new_document
        )

        // Child screens post "RefreshResult" when they close, and this reloads the document so
        // their edits show here.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.loadDocument()
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showMessageSnackbar(message)
        })

        // Only a true event closes the screen; a false one is ignored.
        viewModel.closeScreen.observe(viewLifecycleOwner, EventObserver { isClosed ->
            if (isClosed) findNavController().navigateUp()
        })

        // Pending items are cleared before the add-method dialog opens; the dialog answers under
        // "ADD_ITEMS_METHOD" with the same temporalId, which must be non-null here.
        viewModel.addItem.observe(viewLifecycleOwner, EventObserver { item ->
            viewModel.pendingItems.clear()
            findNavController().navigate(ActionSupplyDocumentToAddSupplyItemsMethodDialog(item.temporalId!!))
        })

        viewModel.editItem.observe(viewLifecycleOwner, EventObserver { item ->
            findNavController().navigate(
                ActionSupplyDocumentFragmentToRalbeVoFragment(viewModel.document?.isSent ?: false).apply {
                    // substringAfter returns the whole string when the delimiter is missing, so
                    // "BOX-12" gives the suffix "12" while "PAL-3" stays "PAL-3"; a null
                    // `additional` throws.
                    arguments["box_name"] = "Коробка ${item.additional!!.substringAfter("BOX-")}"
                    arguments["document_id"] = item.documentId.toString()
                    arguments["document_item_id"] = item.temporalId.toString()
                }
            )
        })

        // Accepting closes this screen and then posts "RefreshResult" for the screen below.
        viewModel.acceptResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()

            setFragmentResult("RefreshResult", bundleOf())
        })

        // The message is stored as the comment and the menu is rebuilt so the toolbar uses the new
        // state.
        viewModel.toastMessages.observe(viewLifecycleOwner, EventObserver { message ->
            comment = message
            requireActivity().invalidateOptionsMenu()
        })

        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ActionSupplyDocumentFragmentToSupplyCreationDialog(true))
        })

        // Deletion needs confirmation; the negative button has no listener, so "no" only dismisses
        // the dialog.
        viewModel.deleteItem.observe(viewLifecycleOwner, EventObserver { item ->
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.question_delete_item)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes) { _, _ ->
                    viewModel.viewModelScope.launch { viewModel.deleteItem(item) }
                }
                .create()
                .show()
        })

        // Safe call because loading events may arrive before the menu, and with it
        // sendToServerItem, exists.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { value ->
            sendToServerItem?.isVisible = value
        })

        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ActionSupplyDocumentFragmentToSupplyCreationDialog(true))
        })

        // The boolean picks the route: true opens the barcode scanner for the item, false opens
        // the nomenclature picker with the item's current children.
        setFragmentResultListener("ADD_ITEMS_METHOD") { _, bundle ->
            val isQrMethod = bundle.getBoolean("ADD_ITEMS_METHOD")
            val documentItemId = bundle["DOCUMENT_ITEM_ID"] as Long

            // When no item of the loaded document has this temporalId, nothing is opened.
            val item = viewModel.document?.items?.firstOrNull { it.temporalId == documentItemId }

            item?.let {
                if (isQrMethod) {
                    findNavController().navigate(
                        ActionSupplyDocumentToElreLiaBarcode(
                            R.id.ralbeVoFragment.toString(),
                            viewModel.documentId.toString(),
                        ).apply {
                            arguments["document_item_id"] = documentItemId.toString()
                        }
                    )
                } else {
                    findNavController().navigate(
                        ActionSupplyDocumentFragmentToCalretecFragment().apply {
                            arguments["organizationId"] = userContext.requiredOrgId()
                            arguments["evneVexId"] = userContext.requiredToId()
                            arguments["document_item_id"] = documentItemId.toString()

                            // Children are items whose relatedId is this item and that have a
                            // nomenclature; they are keyed by nomenclatureId, and toMap keeps the
                            // last one on duplicates, so two children with nomenclatureId 5 leave
                            // only the later in the map.
                            arguments["calretecData"] =
                                CalretecDataWrapper(
                                    viewModel.document!!.items!!
                                        .filter { i -> i.relatedId == documentItemId && i.nomenclatureId != null }
                                        .map { i ->
                                            i.nomenclatureId!! to NomenclatureData(
                                                i.nomenclatureId!!,
                                                i.name,
                                                price = i.sellingPrice,
                                                purchasePrice = i.purchasePrice,
                                                quantity = i.quantity
                                            )
                                        }
                                        .toMap()
                                        .toMutableMap()
                                )
                        }
                    )
                }
            }
        }

        // The picker returns the edited map; it is applied to the matching item through
        // createOrUpdateContinuation.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            val calretecDataWrapper = bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper
            // Read as nullable; a missing id matches the first item whose temporalId is also null,
            // if there is one.
            val documentItemId = bundle["DOCUMENT_ITEM_ID"] as Long?

            val item = viewModel.document?.items?.firstOrNull { it.temporalId == documentItemId }

            item?.let {
                viewModel.viewModelScope.launch { viewModel.createOrUpdateContinuation(item, calretecDataWrapper) }
            }
        }

        setFragmentResultListener("MULTI_SCAN_DONE") { _, _ ->
            viewModel.loadDocument()
        }

        // The creation dialog returns the number and date; the title is updated here but only
        // shows once the menu is rebuilt.
        setFragmentResultListener("PROCESS_DOCUMENT") { _, bundle ->
            val wrapper = bundle["DOCUMENT_BUNDLE"] as SupplyDocumentWrapper

            title = "Поставка № ${wrapper.documentNumber}"

            viewModel.viewModelScope.launch { viewModel.createOrUpdateDocumentContinuation(wrapper) }
        }

        // The comment dialog result; when it carries no document number the title falls back to a
        // dash.
        setFragmentResultListener("Comment") { _, bundle ->
            comment = bundle["Comment"] as String?
            val documentNumber = bundle["DOCUMENT_NUMBER"] as Long?

            if (documentNumber == null) {
                title = "Поставка № -"
            }

            comment?.let {
                viewModel.viewModelScope.launch { viewModel.addCommentContinuation(it) }

                // Rebuilding the menu pushes the new title and comment state into the toolbar;
                // with a null comment neither the save nor the rebuild happens.
                requireActivity().invalidateOptionsMenu()
            }
        }

        // Codes from the scan screen and from the activity's hardware scanner take the same path.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            handleScannedCode(this, bundle.getString("barcode"))
        }

        mainViewModel.scannerResult.observe(viewLifecycleOwner) { result ->
            handleScannedCode(this, result)
        }

        // Bound to the view lifecycle so the callback is removed with the view; back navigates up
        // and posts "RefreshResult", like accepting does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    findNavController().navigateUp()

                    setFragmentResult("RefreshResult", bundleOf())
                }
            }
        )
    }

    /**
     * Runs again after every invalidateOptionsMenu, which is how title and item visibility changes
     * reach the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_supply_document, menu)

        // The toolbar title is set from the `title` field each time the menu is built.
        this.menu = menu

        (activity as AppCompatActivity).supportActionBar?.title = title

        addDescriptionItem = menu.findItem(R.id.menu_item_add_description)
        numberAndDateItem = menu.findItem(R.id.menu_item_number_and_date)
        sendToServerItem = menu.findItem(R.id.menu_item_send_to_server)

        // The send item is shown only when the document has items and is either not loaded yet or
        // not sent; otherwise it keeps the visibility from the menu resource.
        viewModel.documentItems.value?.let { items ->
            if (items.isNotEmpty()) {
                viewModel.document?.let { if (!it.isSent) sendToServerItem!!.isVisible = true } ?: run {
                    sendToServerItem!!.isVisible = true
                }
            }
        }

        val searchItem = menu.findItem(R.id.action_search)

        val searchManager = requireActivity().getSystemService(SEARCH_SERVICE) as SearchManager

        // If the menu has no search item, searchView stays uninitialised and the search listeners
        // are never set.
        searchItem?.let {
            searchView = it.actionView!!.findViewById<SearchView>(R.id.searchView)!!

            searchView.apply {
                setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Each keystroke reloads the list filtered by the current text; returning true
                    // marks the event as handled.
                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.viewModelScope.launch { viewModel.loadData(newText) }
                        return true
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.viewModelScope.launch { viewModel.loadData(query) }
                        return true
                    }
                })
                // Closing reloads the unfiltered list with an empty query and restores the normal
                // items; `it` here is the search menu item, which is hidden again.
                setOnCloseListener {
                    viewModel.viewModelScope.launch { viewModel.loadData("") }

                    menu.findItem(android.R.id.home).isVisible = true
                    menu.findItem(R.id.menu_item_search).isVisible = true
                    menu.findItem(R.id.menu_item_add_description).isVisible = true
                    menu.findItem(R.id.menu_item_number_and_date).isVisible = true
                    it.isVisible = false
                    menu.findItem(R.id.menu_item_send_to_server).isVisible = true

                    // Returning false lets SearchView run its default close behaviour after this
                    // listener.
                    false
                }
                // Opening the search hides the other items so the expanded field has room; `it` is
                // the search menu item, which is shown.
                setOnSearchClickListener { _ ->
                    menu.findItem(android.R.id.home).isVisible = false
                    menu.findItem(R.id.menu_item_search).isVisible = false
                    menu.findItem(R.id.menu_item_add_description).isVisible = false
                    menu.findItem(R.id.menu_item_number_and_date).isVisible = false
                    it.isVisible = true
                    menu.findItem(R.id.menu_item_send_to_server).isVisible = false
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_add_description -> {
                // The comment dialog needs a document id; before the document exists the `!!`
                // throws.
                findNavController().navigate(ActionSupplyDocumentToCommentSupplyDialog(viewModel.documentId!!))
                true
            }
            R.id.menu_item_number_and_date -> {
                findNavController().navigate(
                    ActionSupplyDocumentFragmentToSupplyCreationDialog(false).apply {
                        // With no loaded document this passes the string "null", because toString
                        // is called on the nullable id.
                        arguments["documentId"] = viewModel.document?.id.toString()
                    }
                )
                true
            }
            R.id.menu_item_send_to_server -> {
                // Sending only starts while the fragment still has a view.
                view?.let {
                    viewModel.viewModelScope.launch { viewModel.sendDocument() }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // A sent document can no longer be edited, so the floating menu and the description and
        // number items are hidden; the `!!` relies on onCreateOptionsMenu having run first.
        if (isSent) {
            binding.fabMenu.visibility = View.GONE
            addDescriptionItem!!.isVisible = false
            numberAndDateItem!!.isVisible = false
        }
    }

    /**
     * Takes the fragment explicitly because it is called from result and observer lambdas; null or
     * empty codes are dropped.
     */
    private fun handleScannedCode(fragment: SupplyDocumentFragment, code: String?) {
        var scannedCode = code
        if (!scannedCode.isNullOrEmpty()) {
            // Scanners often append line endings, so "4601234\r\n" becomes "4601234" before
            // processing.
            scannedCode = scannedCode.replace(Regex("[\\n\\r]"), "")

            // When ProviderHelper.trimmedLength reports zero the keyboard is hidden, but the code
            // is still passed on to processing.
            if (ProviderHelper.trimmedLength(scannedCode) == 0) {
                fragment.activity?.hideKeyboard()
            }

            fragment.viewModel.viewModelScope.launch {
                // processCodeContinuation takes the code inside a Ref.ObjectRef holder, so it is
                // wrapped before the call.
                fragment.processCodeContinuation(Ref.ObjectRef<String>().also { ref -> ref.element = scannedCode })
            }
        }
    }

    /**
     * Wires the floating action menu's dimming overlay and the two bottom buttons.
     */
    override fun setupListeners() {
        binding.fabMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuExpanded() {
                binding.rootLayout.visibility = View.VISIBLE

                // The overlay is made visible first and fades to half opacity over 250 ms;
                // fillAfter keeps that opacity after the animation ends.
                val alphaAnimation = AlphaAnimation(0f, 0.5f).apply {
                    duration = 250
                    fillAfter = true
                }

                binding.rootLayout.apply {
                    clearAnimation()
                    startAnimation(alphaAnimation)
                }
            }

            override fun onMenuCollapsed() {
                // The fade-out runs from half opacity to zero; the overlay is only set to GONE in
                // onAnimationEnd, so it stays on screen while fading.
                val alphaAnimation = AlphaAnimation(0.5f, 0f).apply {
                    duration = 250
                    fillAfter = true
                }

                binding.rootLayout.apply {
                    clearAnimation()
                    startAnimation(alphaAnimation)

                    alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.rootLayout.clearAnimation()
                            binding.rootLayout.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                            /* no implementation */
                        }

                        override fun onAnimationStart(animation: Animation?) {
                            /* no implementation */
                        }
                    })
                }
            }
        })

        // The menu's two items (fab_add_pallet, fab_add_box) open the pallet and the box screens.
        binding.cancelButton.setOnClickListener(DocumentClickListener(this, 0))
        // DocumentClickListener gets this fragment and an index, 0 for the cancel button and 1 for
        // the add button.
        binding.addButton.setOnClickListener(DocumentClickListener(this, 1))
    }

    /**
     * Builds a picker payload holding one entry for the given nomenclature, keyed by its id, with
     * quantity one.
     */
    fun nomenclatureWrapperOf(entity: NomenclatureEntity): CalretecDataWrapper {
        return CalretecDataWrapper(
            mutableMapOf(
                entity.id to NomenclatureData(
                    entity.id,
                    entity.name,
                    entity.picture,
                    entity.sellingPrice,
                    entity.purchasePrice,
                    BigDecimal.ONE
                )
            )
        )
    }
}
