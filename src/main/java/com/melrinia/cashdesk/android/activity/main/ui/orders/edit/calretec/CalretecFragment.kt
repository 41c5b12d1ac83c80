/*
 * Shows a browsable list of nomenclature items, bound to CalretecViewModel through a layout themed
 * by receipt type, with a toolbar search, an options menu and, in edit mode, a floating action
 * menu. Menu, search and back-button actions go into the view model, which replies through
 * LiveData events that this fragment turns into navigation, dialogs and snackbars. Results from
 * other screens arrive as fragment results keyed by string, are read from the bundle (often as
 * JSON through Gson) and handed back to the view model. In receipt mode, the activity-scoped
 * MainViewModel's session status rebuilds the selection, and on detach a changed selection is
 * published as CALRETEC_RESULT. The menu item fields stay null until onCreateOptionsMenu fills
 * them, so updateMenuVisibility reaches them only through safe calls.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import app.calretec.callbacks.CalretecHiltFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.gson as coreGson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.utils.gson
import com.getbase.floatingactionbutton.FloatingActionsMenu
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.binding2.FragmentCalretecBinding
import app.base.Event
import app.base.EventObserver
import app.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import app.calretec.callbacks.NomenclatureToCalculateAction
import app.calretec.callbacks.NomenclatureToDataMatrixAction
import app.calretec.callbacks.NomenclatureToModifiersAction
import app.calretec.callbacks.HeaderParamCallback
import app.calretec.callbacks.CalretecFragmentArgs
import app.calretec.callbacks.ListParamCallback
import app.calretec.callbacks.CalculationParamCallback
import app.calretec.callbacks.NomenclatureClickListener
import app.util.ReceiptTypeStyles
import app.util.hideKeyboard
import app.util.showConfirmDialog
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import java.math.BigDecimal

@AndroidEntryPoint
class CalretecFragment : CalretecHiltFragment() {

    companion object {

        /**
         * Checks isInitialized through the property reference because searchView is lateinit and
         * set only in onCreateOptionsMenu, so a result arriving before the menu exists would
         * otherwise throw. It resets only a non-empty query: it empties it without submitting,
         * drops focus and collapses the view to its icon. The empty text still reaches
         * onQueryTextChange, which leaves busyState.lastQuery as it was.
         */
        private fun clearSearchView(fragment: CalretecFragment) {
            if (fragment::searchView.isInitialized && fragment.searchView.query.isNotEmpty()) {
                fragment.searchView.setQuery("", false)
                fragment.searchView.clearFocus()
                fragment.searchView.isIconified = true
            }
        }
    }

    /**
     * Set in onCreateView and read by the observers registered in onViewCreated, so it must not be
     * touched before the view is created.
     */
    lateinit var binding: FragmentCalretecBinding
    /**
     * Each menu field is null until onCreateOptionsMenu looks it up.
     */
    private var menuHideGroups: MenuItem? = null
    private var menuReload: MenuItem? = null
    private var menuUpdate: MenuItem? = null
    private var menuMoveToGroup: MenuItem? = null
    private var menuAddFreePrice: MenuItem? = null
    private var menuDelete: MenuItem? = null
    private var menuCustomSearch: MenuItem? = null
    /**
     * Taken from the custom search item's action view, not from the menu item itself.
     */
    private lateinit var searchView : SearchView
    lateinit var searchMenuItem: MenuItem
    lateinit var menuBarcodeButton: ImageButton
    val viewModel: CalretecViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Of these arguments, this fragment reads editMode (the layout of the action and footer views)
     * and showFreePrice (the free price menu item on tablets).
     */
    private val navArgs: CalretecFragmentArgs by navArgs()

    /**
     * In navigateToCalretec mode, group actions depend on whether any data is selected. Hide
     * groups is shown only with no selection, and move and delete only with one. In the other
     * mode, free price visibility follows the RECEIPTS_ITEM_FREE permission.
     */
    private fun updateMenuVisibility() {
        if (viewModel.navigateToCalretec) {
            val value = viewModel.nomenclatureDataLive.value
            // A null value and an empty collection both give false. With no selection, only hide
            // groups, reload and update are shown.
            val hasSelection: Boolean = value != null && value.isEmpty().not()
            menuHideGroups?.isVisible = !hasSelection
            menuMoveToGroup?.isVisible = hasSelection
            menuDelete?.isVisible = hasSelection
            menuReload?.isVisible = true
            menuUpdate?.isVisible = true
            menuAddFreePrice?.isVisible = false
        } else {
            menuDelete?.isVisible = false
            menuMoveToGroup?.isVisible = false
            menuReload?.isVisible = false
            menuHideGroups?.isVisible = true
            menuUpdate?.isVisible = true
            menuAddFreePrice?.isVisible = viewModel.userContext.hasPermission(Permission.RECEIPTS_ITEM_FREE)
        }
    }

    /**
     * The host calls this only because onViewCreated calls setHasOptionsMenu(true). The menu must
     * contain every id looked up here: the !! calls below throw if the item, its action view or
     * the barcode button is missing.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_calretec, menu)
        menuHideGroups = menu.findItem(R.id.menu_item_hide_groups)
        menuReload = menu.findItem(R.id.menu_item_reload)
        menuUpdate = menu.findItem(R.id.menu_item_update)
        menuMoveToGroup = menu.findItem(R.id.menu_item_move_to_group)
        menuAddFreePrice = menu.findItem(R.id.menu_item_add_free_price)
        menuDelete = menu.findItem(R.id.menu_item_delete)
        menuCustomSearch = menu.findItem(R.id.action_custom_search)
        menuReload!!.isVisible = viewModel.navigateToCalretec
        searchMenuItem = menu.findItem(R.id.action_custom_search)
        // The action view is a layout holding both the SearchView and the barcode button, so both
        // are found inside it.
        searchView = searchMenuItem.actionView!!.findViewById<View>(R.id.searchView) as SearchView
        menuBarcodeButton = searchMenuItem.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!

        // Every keystroke filters the list. Only non-empty text is stored as lastQuery, so
        // clearing the field keeps the last real query for the next time search is opened.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.updateSearchQuery(newText)
                if (newText.isNotEmpty()) {
                    viewModel.busyState.lastQuery = newText
                }
                return true
            }
            // Filtering is the same as on change. Clearing focus ends editing after a submit, and
            // returning true marks the event as handled.
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.updateSearchQuery(query)
                searchView.clearFocus();
                return true
            }
        })

        searchMenuItem.actionView!!.setOnClickListener {
            menuBarcodeButton.visibility = View.VISIBLE
        }

        // The barcode button uses the same listener class as the floating buttons in onCreateView,
        // with a different int argument.
        menuBarcodeButton.setOnClickListener(NomenclatureClickListener(this, 3))
        
        // This must run after the findItem calls above, or every safe call would see null and
        // change nothing.
        updateMenuVisibility()

        // Reopening search restores lastQuery. setQuery with submit true also fires
        // onQueryTextSubmit, which filters again and clears focus.
        searchView.setOnSearchClickListener {
            val lastSearch = viewModel.busyState.lastQuery
            if (lastSearch.isNotEmpty()) {
                viewModel.updateSearchQuery(lastSearch)
                searchView.setQuery(lastSearch, true)
                searchView.isIconified = false
                searchMenuItem.expandActionView()
            }
            menuBarcodeButton.visibility = View.VISIBLE

        }
        // Returning false lets SearchView collapse itself. The last non-empty query is kept in
        // lastQuery as it is typed, and the barcode button is hidden on close.
        searchView.setOnCloseListener {
            menuBarcodeButton.visibility = View.GONE
            false
        }

        // onViewCreated resets searchQuery, so it is non-empty here only if something set it
        // since, for example the ScanBarcodeFragmentResult listener. Otherwise the stored
        // lastQuery is restored.
        if (viewModel.searchQuery.isNotEmpty()) {
            searchView.setQuery(viewModel.searchQuery, true)
            searchView.isIconified = false
            menuBarcodeButton.visibility = View.VISIBLE
        } else if (viewModel.busyState.lastQuery.isNotEmpty()) {
            searchView.setQuery(viewModel.busyState.lastQuery, true)
            searchView.isIconified = false
            menuBarcodeButton.visibility = View.VISIBLE
        }
        // On tablets with showFreePrice, this shows the item regardless of the permission. Any
        // later call to updateMenuVisibility, such as from the nomenclatureDataLive observer, sets
        // it again from the mode and the permission.
        if (navArgs.showFreePrice && resources.getBoolean(R.bool.isTablet)) {
            menuAddFreePrice?.isVisible = true
        }
    }

    /**
     * The inflater is cloned with a theme wrapper, so the whole layout takes the style that
     * ReceiptTypeStyles gives for the view model's receipt type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context: Context = requireContext()
        val themeRes = ReceiptTypeStyles[viewModel.receiptType]
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, themeRes))
        binding = FragmentCalretecBinding.inflate(themedInflater, container, false)

        binding.nomenclature = viewModel
        // Binds LiveData in the layout to the view's lifecycle, so the bindings update while the
        // view lives and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Phones in edit mode show the floating action menu. Phones outside edit mode show the
        // footer. Tablets show neither, in either mode.
        if (navArgs.editMode) {
            if (resources.getBoolean(R.bool.isTablet)) {
                binding.actionMenu.visibility = View.GONE
                binding.footerView.visibility = View.GONE
            } else {
                binding.actionMenu.visibility = View.VISIBLE
                binding.footerView.visibility = View.GONE
            }
            // Expanding fades the overlay from 0 to 0.5 alpha over 250 ms, and fillAfter keeps the
            // final alpha. clearAnimation first cancels a fade still running from a quick expand
            // and collapse.
            binding.actionMenu.setOnFloatingActionsMenuUpdateListener(object:
                FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
                override fun onMenuExpanded() {
                    binding.overlay.visibility = View.VISIBLE
                    val animation = AlphaAnimation(0.0f, 0.5f)
                    animation.duration = 250
                    animation.fillAfter = true
                    binding.overlay.clearAnimation()
                    binding.overlay.startAnimation(animation)
                }
                override fun onMenuCollapsed() {
                    val animation = AlphaAnimation(0.5f, 0f)
                    animation.duration = 250
                    animation.fillAfter = true
                    binding.overlay.clearAnimation()
                    binding.overlay.startAnimation(animation)
                    // The listener is attached after startAnimation but still catches the end,
                    // because the animation runs on later frames. When it ends, the overlay is
                    // hidden so it stops covering the list.
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            binding.overlay.clearAnimation()
                            binding.overlay.visibility = View.GONE
                        }
                    })
                }
            })
            // the binding's addButton is the add_group view, deleteButton the add_nomenclature view
            binding.addButton.setOnClickListener(NomenclatureClickListener(this, 1))
            binding.deleteButton.setOnClickListener(NomenclatureClickListener(this, 0))
        } else {
            if (resources.getBoolean(R.bool.isTablet)) {
                binding.actionMenu.visibility = View.GONE
                binding.footerView.visibility = View.GONE
            } else {
                binding.actionMenu.visibility = View.GONE
                binding.footerView.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    /**
     * Logs under the WEBSERVER_LOG tag when the fragment itself, not just its view, is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("WEBSERVER_LOG", "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Publishes the selection only when the view model reports a change. The bundle carries the
     * selected map wrapped in CalretecDataWrapper together with documentItemId, so the receiver
     * can tell which document item it belongs to.
     */
    override fun onDetach() {
        super.onDetach()
        if (viewModel.dataChanged) {
            val wrapper = CalretecDataWrapper(viewModel.selectedCalretec)
            setFragmentResult("CALRETEC_RESULT", bundleOf("CALRETEC_BUNDLE" to wrapper,
                "DOCUMENT_ITEM_ID" to viewModel.documentItemId))
        }
    }

    /**
     * Time of the last accepted menu click, used to drop repeated taps.
     */
    private var lastClickTime = 0L

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val now = System.currentTimeMillis()
        // For example, a click accepted at 10000 ms followed by another at 11200 ms gives 1200 <
        // 1500, so the second is swallowed. A click at 11600 is accepted. Swallowed clicks do not
        // move lastClickTime, and the check covers every item, including those passed on to super.
        if(now - lastClickTime < 1500){
            return true
        }
        lastClickTime = now
        return if (item.itemId == R.id.menu_item_update) {
            // The update runs only while a view exists.
            if (view != null) {
                viewModel.updateCalretec()
            }
            true
        } else 
        if (item.itemId == R.id.menu_item_reload) {
            if (view != null) {
                viewModel.refreshCalretec()
            }
            true
        } else if (item.itemId == R.id.menu_item_hide_groups) {
            // The hasPendingChanges flag is toggled here, and the title then names the opposite
            // action. Selection is cleared and the list reloaded in both cases.
            if (!viewModel.hasPendingChanges) {
                menuHideGroups!!.title = getString(R.string.show_groups)
                viewModel.hasPendingChanges = true
            } else {
                menuHideGroups!!.title = getString(R.string.hide_groups)
                viewModel.hasPendingChanges = false
            }
            viewModel.clearSelection()
            viewModel.reloadCalretec()
            true
        } else if (item.itemId == R.id.menu_item_move_to_group) {
            // Passes the current selection, wrapped, as the calretecData argument of the move
            // screen.
            val nomenclatureData = CalretecDataWrapper(viewModel.selectedCalretec)
            findNavController().navigate(
                HeaderParamCallback().apply { arguments["calretecData"] = nomenclatureData }
            )
            true
        } else if (item.itemId == R.id.menu_item_delete) {
            // This only opens the confirmation dialog. The deletion itself runs from the
            // CALRETEC_DELETE result listener in onViewCreated.
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_calretecFragment_to_confirmCalretecDeleteDialog)
            )
            true
        } else if (item.itemId == R.id.menu_item_add_free_price) {
            // With no session receipt, both receiptId and receiptType go into the bundle as null.
            val receipt = mainViewModel.sessionStatus.value?.receipt
            (requireActivity() as MainActivity)
                .navigateToNewFreeItem(
                    bundleOf("receiptId" to receipt?.id,
                        "receiptType" to receipt?.receipt?.type)
                )
            true
        } else {
            // Items not handled here go to the default handling.
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment pauses, so it does not stay up over the
        // next screen.
        requireActivity().hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is never called and the search and menu fields stay
        // unset.
        setHasOptionsMenu(true)

        // Every new view starts with an empty query. A query to restore comes from
        // busyState.lastQuery instead.
        viewModel.searchQuery = ""

        // Only the till's catalogue (navReceipts) follows the session receipt; a catalogue opened as a picker or for the goods
        // references keeps its own selection and loads its goods anew each time its view is made.
        if (viewModel.navigateToReceipts) mainViewModel.sessionStatus.observe(viewLifecycleOwner) { status ->
            val receipt = status.receipt
            // The view model keeps the latest session receipt.
            viewModel.receipt = receipt

            // When something was already selected, every visible item's quantity text is blanked
            // before the selection is rebuilt, so counts from the old receipt do not remain.
            if (viewModel.selectedCalretec.isNotEmpty()) {
                viewModel.mutableItems.value?.forEach {
                    it.quantityText = ""
                    // data binding field id of the cleared value
                    it.notifyPropertyChanged(440)
                }
            }
            // Receipt lines are merged per nomenclature. For example, lines (id 5, qty 1), (id 5,
            // qty 2) and (id null) give one entry for 5 with quantity 3, taking name and price
            // from the first line. The line with a null id is dropped.
            val items = receipt.receipt.items.filter {
                it.nomenclatureId != null
            }.groupBy {
                it.nomenclatureId!!
            }.mapValues {
                NomenclatureData(
                    nomenclatureId = it.key,
                    name = it.value.first().name,
                    price = it.value.first().price,
                    quantity = it.value.fold(BigDecimal.ZERO) { acc, item ->
                        acc + item.quantity
                    }
                )
            }
            // The new map replaces the selection as a whole, so items no longer on the receipt
            // leave the selection.
            viewModel.selectedCalretec = items.toMutableMap()
            viewModel.selectedCalretec.forEach {
                viewModel.refreshNomenclature(it.value, false)
            }
            // No reload while search is active, so the filtered list stays as it is.
            if (!viewModel.isSearchActive) {
                viewModel.reloadCalretec()
            }
        } else if (!viewModel.isSearchActive) viewModel.reloadCalretec()

        // Results from the view model become the shared session status. In receipt mode this feeds
        // back into the observer above and rebuilds the selection.
        viewModel.resultEvents.observe(viewLifecycleOwner) {
            mainViewModel.sessionStatus.postValue(it)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { it.showErrorSnackbar(message) }
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { it.showMessageSnackbar(message) }
        })
        viewModel.dialogData.observe(viewLifecycleOwner, EventObserver {
            showConfirmDialog(requireActivity(), it)
        })

        // Weight and calculation results both carry a NomenclatureData object read straight from
        // the bundle, and both are saved the same way.
        setFragmentResultListener("WEIGHT_RESULT") { _, bundle ->
            val nomenclatureData = bundle.get("WEIGHT_BUNDLE") as NomenclatureData
            viewModel.saveNomenclatureData(nomenclatureData)
        }

        setFragmentResultListener("CALCULATION_RESULT") { _, bundle ->
            val nomenclatureData = bundle.get("CALCULATION_BUNDLE") as NomenclatureData
            viewModel.saveNomenclatureData(nomenclatureData)
        }

        // Opens the data matrix screen with the string passed in the bundle and the receipt type
        // as text.
        setFragmentResultListener("SHOW_DATAMATRIX_FRAGMENT") { _, bundle ->
            findNavController().navigate(
                NomenclatureToDataMatrixAction(bundle.getString("SHOW_DATAMATRIX_FRAGMENT_BUNDLE")!!, viewModel.receiptType.toString())
            )
        }

        // This result arrives as JSON and is turned back into NomenclatureData before saving.
        setFragmentResultListener("ADD_NOMENCLATURE_TO_RECEIPT") { _, bundle ->
            val nomenclatureData = bundle.getString("ADD_NOMENCLATURE_TO_RECEIPT_BUNDLE")!!
            viewModel.saveNomenclatureData(gson.fromJson(nomenclatureData, NomenclatureData::class.java))
        }

        // binding.divider is cast to RecyclerView here, and each navigation event scrolls it back
        // to the top.
        viewModel.navigationEventsLiveData.observe(viewLifecycleOwner, EventObserver {
            (binding.divider as RecyclerView).scrollToPosition(0)
        })
        // Leaves this screen. When combo groups are cached, it also sends COMBO_ADDED with an
        // empty bundle.
        viewModel.emptyEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            if (viewModel.actionsCache.comboGroups.isNotEmpty()) {
                setFragmentResult("COMBO_ADDED", bundleOf())
            }
        })

        // Sends ONE_CLICK_PAYMENT with an empty bundle, then leaves this screen.
        viewModel.receiptEvents.observe(viewLifecycleOwner, EventObserver {
            val result = bundleOf();
            setFragmentResult("ONE_CLICK_PAYMENT", result)

            findNavController().navigateUp()
        })

        // Navigates up once, then posts a receipt event. That event runs the receiptEvents
        // observer above, which sends ONE_CLICK_PAYMENT and navigates up a second time.
        setFragmentResultListener("CONFIRM_AGE") { _, bundle ->
            findNavController().navigateUp()
            viewModel.receiptEvents.postValue(Event(Any()))
        }

        // Opens the calculation screen with the event's content as its clear argument.
        viewModel.toastEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                CalculationParamCallback(viewModel.receiptType).apply { arguments["clear"] = it }
            )
        })

        // Menu visibility follows every change of the selection data.
        viewModel.nomenclatureDataLive.observe(viewLifecycleOwner) {
            updateMenuVisibility()
        }

        viewModel.goodsEvents.observe(viewLifecycleOwner, EventObserver { request ->
            findNavController().navigate(
                NomenclatureToModifiersAction(request.toJson()!!, viewModel.receiptType)
            )
        })

        // The pair's first value goes as JSON, and its second is cast to NomenclatureData and
        // passed as an argument.
        viewModel.itemEvents.observe(viewLifecycleOwner, EventObserver { pair ->
            findNavController().navigate(
                ListParamCallback(pair.first.toJson()!!, viewModel.receiptType)
                    .apply { arguments["nomenclatureData"] = pair.second as NomenclatureData }
            )
        })

        // A null receipt type is sent as SALE.
        viewModel.calculationEvents.observe(viewLifecycleOwner, EventObserver { calculation ->
            findNavController().navigate(
                NomenclatureToCalculateAction(
                    calculation.nomenclatureId,
                    calculation.name,
                    calculation.price,
                    calculation.quantity,
                    viewModel.receiptType ?: ReceiptType.SALE
                )
            )
        })

        // Lists the kegs by tap name, with the first preselected. selectedMark starts as the first
        // keg's mark, so pressing OK without touching the list picks it. Only OK sends a choice to
        // selectKeg, and Cancel just closes the dialog.
        viewModel.documentEvents.observe(viewLifecycleOwner, EventObserver { kegChoice ->
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(getString(R.string.choose_keg))
            val size = kegChoice.kegs.size
            val listItems: Array<String?> = arrayOfNulls(size)
            for (i in 0 until size) {
                listItems[i] = kegChoice.kegs[i].tapName
            }
            var selectedMark = kegChoice.kegs[0].mark
            builder.setSingleChoiceItems(
                listItems as Array<out CharSequence>, 0
            ) { _, item -> selectedMark = kegChoice.kegs[item].mark }

            builder.setPositiveButton(
                getString(R.string.OK)
            ) { dialog, _ ->
                viewModel.selectKeg(kegChoice, selectedMark)
                dialog.dismiss()
            }

            builder.setNegativeButton(
                R.string.cancel
            ) { dialog, _ -> // User cancelled the dialog
                dialog.dismiss()
            }

            builder.show()
        })

        // Opens the enter screen and finishes this activity, so Back does not return here.
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })

        // Back is checked in order. First, while this fragment is the current destination and
        // groupStack is not empty, it goes up one group: with [A, B], B is removed and A's id
        // reloaded. With [A], A is removed and null is reloaded. Next, in navigateToCalretec mode,
        // the view model handles the exit with the Hilt-wrapped context. Otherwise the back stack
        // is popped if there is a previous entry. If none of these applies, Back is consumed and
        // nothing happens, because the callback stays enabled.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null &&
                    currentDestination.id == R.id.calretecFragment &&
                    viewModel.groupStack.isNotEmpty()) {
                    viewModel.groupStack.removeLast()
                    viewModel.reloadCalretec(viewModel.groupStack.lastOrNull()?.group?.id)
                } else
                    if (viewModel.navigateToCalretec) {
                        context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
                    } else if (findNavController().previousBackStackEntry != null) {
                        findNavController().popBackStack()
                    }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and not added twice
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Refresh and group-change results both clear the selection and reload. Refresh also
        // resets the search view.
        setFragmentResultListener("RefreshResult") { _, _ ->
            clearSearchView(this)
            viewModel.clearSelection()
            viewModel.reloadCalretec()
        }

        // A scanned barcode only sets the view model's query. The search field shows it the next
        // time the menu is built.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            viewModel.searchQuery = bundle.getString("barcode")!!
        }

        setFragmentResultListener("CONFIRM_CHANGE_GROUP_RESULT") { _, bundle ->
            viewModel.clearSelection()
            viewModel.reloadCalretec()
        }

        setFragmentResultListener("CALRETEC_DELETE") { _, _ ->
            viewModel.deleteCalretec()
        }

        // Same reset as RefreshResult, followed by a success message.
        setFragmentResultListener("SyncRefsResult") { _, _ ->
            clearSearchView(this)
            viewModel.clearSelection()
            viewModel.reloadCalretec()
            activity?.let {
                it.showMessageSnackbar(requireActivity().getString(R.string.sync_refs_successful))
            }
        }

        // Unlike the other JSON results, this one is parsed with the core Gson instance. getLong
        // gives 0 when the parent id is missing.
        setFragmentResultListener("FEATURES_SELECTED") { _, bundle ->
            val nomenclatureData = bundle.getString("FEATURES_SELECTED_BUNDLE").let {
                coreGson.fromJson(it, NomenclatureData::class.java)
            }
            val parentNomenclatureId = bundle.getLong("PARENT_NOMENCLATURE_ID")
            viewModel.featuresSelected(nomenclatureData, parentNomenclatureId)
        }

        // Analogue, modifier and related-goods results are each parsed from JSON into their own
        // type and passed to the matching view model method.
        setFragmentResultListener("ANALOGUE_RESULT") { _, bundle ->
            val analogue = bundle.getString("ANALOGUE_BUNDLE")!!.let {
                gson.fromJson(it, AnalogueViewModel.AnalogueResultWrapper::class.java)
            }
            viewModel.analoguesSelected(analogue)
        }

        setFragmentResultListener("MODIFIER_RESULT") { _, bundle ->
            val modifier = bundle.getString("MODIFIER_BUNDLE")!!.let {
                gson.fromJson(it, app.repository.NomenclatureRepository.ModifierResponseData::class.java)
            }
            viewModel.modifiersSelected(modifier)
        }

        setFragmentResultListener("RELATED_GOODS_RESULT") { _, bundle ->
            val data = bundle.getString("RELATED_GOODS_BUNDLE")!!.let {
                gson.fromJson(it, app.repository.NomenclatureRepository.ReceiptRequest::class.java)
            }
            viewModel.relatedGoodsSelected(data)
        }

        // Data matrix and alcohol mark results are parsed to NomenclatureData and saved the same
        // way as weight results.
        setFragmentResultListener("DATA_MATRIX_RESULT") { _, bundle ->
            viewModel.saveNomenclatureData(gson.fromJson(bundle.getString("DATA_MATRIX_BUNDLE")!!, NomenclatureData::class.java))

        }

        setFragmentResultListener("ALCO_MARK_RESULT") { _, bundle ->
            viewModel.saveNomenclatureData(gson.fromJson(bundle.getString("ALCO_MARK_BUNDLE")!!, NomenclatureData::class.java))
        }
    }

}
