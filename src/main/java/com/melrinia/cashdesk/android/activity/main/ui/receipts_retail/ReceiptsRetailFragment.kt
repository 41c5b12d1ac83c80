/*
 * Shows the open receipts of one receipt type as swipeable pager pages and keeps the
 * activity-scoped MainViewModel (receiptContainers, sessionStatus) in step with the page on screen
 * and with the fragment's own ReceiptsRetailViewModel. Events from the fragment's view model, such
 * as loaded receipts, the selected receipt and scan outcomes, are forwarded into the shared
 * LiveData. The sessionStatus observer then makes that container the view model's current receipt,
 * saves it on the IO dispatcher and moves the pager. Many events navigate to child screens, whose
 * answers come back through string-keyed fragment result listeners and are fed to the view model,
 * mostly after syncCurrentReceipt. The next button starts payment through doAction, or for types
 * accepted by AppSettings.isCorrectionType goes to the KKM or the correction screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.receipts.retail.ViewBindingHiltFragment
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.db.dao.UtmDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import app.main.MainViewModel
import app.receipts.retail.ActionReceiptsRetailFragmentToCalretecListDialog
import app.receipts.retail.ActionReceiptsRetailFragmentToDataMatrixFragment
import app.receipts.retail.ActionReceiptsRetailFragmentToModifiersFragment
import app.receipts.retail.ActionReceiptsRetailFragmentToRelatedGoodsFragment
import app.receipts.retail.ActionReceiptsRetailToAnalogue
import app.receipts.retail.ActionReceiptsRetailFragmentToWeightFragment
import app.receipts.retail.ActionReceiptsRetailToAddCorrection
import app.receipts.retail.processActionCoroutine
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.receipts.retail.ActionReceiptsRetailToCheckPassportDialog
import app.receipts.retail.ReceiptEvent
import app.receipts.retail.handleScannerResultCoroutine
import app.receipts.retail.ReceiptsRetailPagerAdapter
import receipts.ReceiptsRetailViewModel
import app.repository.NomenclatureRepository.ModifierResponseData as ModifiersResultWrapper
import app.receipts.retail.selectModifiersCoroutine
import app.repository.NomenclatureRepository.ReceiptRequest as RelatedGoodsResultWrapper
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel.AnalogueResultWrapper as SelectedAnalogs
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.util.ReceiptTypeStyles
import app.util.AppSettings
import app.receipts.retail.ReceiptsRetailFragmentArgs
import app.receipts.retail.ReceiptsRetailFragmentDirections
import app.util.setDebouncedClickListener
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import app.util.vibrate2

@AndroidEntryPoint
class ReceiptsRetailFragment : ViewBindingHiltFragment<FragmentReceiptsRetailBinding>(
    FragmentReceiptsRetailBinding::inflate,
    false
) {
    /**
     * Despite its name, this is the activity's shared MainViewModel, so the receipt list and
     * session status survive this fragment and are seen by other screens of the activity.
     */
    val receiptsRetailViewModel: MainViewModel by activityViewModels()

    /**
     * Fragment-scoped view model; its receiptType filters shared session events and is passed to
     * most child screens.
     */
    override val viewModel: ReceiptsRetailViewModel by viewModels()

    /**
     * Only used for the page indicator background; the toolbar title, the adapter and the
     * navigation arguments read viewModel.receiptType instead.
     */
    private val navArgs by navArgs<ReceiptsRetailFragmentArgs>()

    @Inject lateinit var contractData: UtmDao

    /**
     * Passed to the pager adapter.
     */
    @Inject lateinit var prefs: AppPreferences

    /**
     * Records failures to create or play the scan sounds.
     */
    @Inject lateinit var logger: FileLogger

    /**
     * Read by isAlcoholPayment and passed to the pager adapter.
     */
    @Inject lateinit var userContext: UserContext

    /**
     * Stays null until the options menu is built, so the safe calls on it do nothing before then;
     * the session observer only ever sets it visible.
     */
    private var addReceiptMenuItem: MenuItem? = null
    /**
     * Created in onViewCreated; if creation throws, this stays uninitialized, which the playback
     * try block and the isInitialized checks in onDestroyView both tolerate.
     */
    private lateinit var okSound: MediaPlayer
    private lateinit var notFoundSound: MediaPlayer

    /**
     * At most one callback per view: setupListeners registers it only while this is null, and
     * onDestroyView unregisters and clears it, so a recreated view gets a fresh one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Id of the receipt last published as SELECTED by syncCurrentPage; the receiptsLiveData
     * observer compares against it to skip republishing the page already selected. Cleared with
     * the view so the next view syncs again.
     */
    private var selectedReceiptId: Long? = null
    private var pendingPageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true) // Включаем меню в фрагменте
        // Observed with the fragment, not the view, as owner, so receipt events keep reaching the
        // shared sessionStatus while the view is destroyed.
        viewModel.receiptEventLiveData.observe(this) { receiptEvent ->
            receiptsRetailViewModel.sessionStatus.postValue(receiptEvent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_retailt_receipts, menu)
        // Null when the inflated menu has no such item.
        addReceiptMenuItem = menu.findItem(R.id.addNewReceipt)
        addReceiptMenuItem?.isVisible = addReceiptMenuItem?.isVisible ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.receiptType.description
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregistered before the base call, so the callback no longer posts syncCurrentPage to
        // this pager.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        selectedReceiptId = null
        // release on an uninitialized lateinit would throw, hence the checks for players whose
        // creation failed or never ran.
        if (::okSound.isInitialized) okSound.release()
        if (::notFoundSound.isInitialized) notFoundSound.release()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.addNewReceipt -> { // Обработка нужного нам пункта
                // The new receipt reaches the pager later through the view model's receipt events,
                // not through a return value.
                viewModel.createReceipt()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onViewReady() {
        // A result from the correction screen pays in full as a correction; ONE_CLICK_PAYMENT
        // below pays in full as a normal sale.
        setFragmentResultListener("Correction") { _, _ ->
            doAction(OrderAction.FULL_PAYMENT, true)
        }
        setFragmentResultListener("ONE_CLICK_PAYMENT") { _, _ ->
            doAction(OrderAction.FULL_PAYMENT, false)
        }
        // OrderActionBundle may be absent, since the cast accepts null; ReceiptId must be stored
        // as a Long or the cast throws. Unlike openReceipt, this passes fromReceipts = false and
        // afterProceed = true.
        setFragmentResultListener("ProceedResult") { _, bundle ->
            val orderAction = bundle.get("OrderActionBundle")
            val receiptId = bundle.get("ReceiptId") as Long
            val navController = findNavController()
            val kkmService = (activity as MainActivity).kkmService
            receiptsRetailViewModel.processReceipt(
                receiptId,
                navController = navController,
                kkmService = kkmService,
                fromReceipts = false,
                orderAction = orderAction as OrderAction?,
                afterProceed = true
            )
        }
        setFragmentResultListener("ProceedRevertResult") { _, bundle ->
            val receiptId = (bundle.get("ReceiptId") as String).toLong()
            receiptsRetailViewModel.finishProceed(receiptId, findNavController(), true)
        }
        setFragmentResultListener("ProceedCancelResult") { _, bundle ->
            val receiptId = bundle.get("ReceiptId") as Long
            receiptsRetailViewModel.finishProceed(receiptId, findNavController(), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both players come from raw resources; any failure is only logged, leaving the fields
        // uninitialized.
        try {
            okSound = MediaPlayer.create(requireContext(), R.raw.beep)
            notFoundSound = MediaPlayer.create(requireContext(), R.raw.not_found)
        } catch (e: Exception) {
            logger.log("Ошибка инициализации звуков: ${e.message}")
        }
    }

    override fun setupListeners() {
        if (pageChangeCallback == null) {
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Posting defers the sync to a later pass of the UI thread, after the pager
                    // has applied the new position.
                    binding.pager.post { syncCurrentPage(position) }
                }
            }
            binding.pager.registerOnPageChangeCallback(pageChangeCallback!!)
        }

        binding.nextButton.setDebouncedClickListener {
            // Needs a session event to exist already; the non-null assertion throws on a tap
            // before any receipt was selected.
            val receiptEvent = receiptsRetailViewModel.sessionStatus.value!!
            val receiptType = viewModel.receiptType
            // True when AppSettings.isCorrectionType accepts the type; false sends the receipt to
            // payment, true to the KKM or to the correction screen.
            val receiptProcessingIsOver = AppSettings.isCorrectionType(receiptType)
            val container = receiptEvent.container

            if (!receiptProcessingIsOver) {
                for (item in container.receipt.items) {
                    // Any human or veterinary prescription drug without industry requisites stops
                    // the flow and asks first; Yes pays anyway, while the enter-recipe button only
                    // closes the dialog.
                    if ((item.markType == MarkType.PRESCRIPTION_DRUG || item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG)
                        && item.industryRequisites == null
                    ) {
                        AlertDialog.Builder(requireContext())
                            .setMessage(getString(R.string.sell_prescription_drug_request))
                            .setNegativeButton(getString(R.string.enter_recipe)) { _, _ ->
                            }
                            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                                doAction(OrderAction.FULL_PAYMENT, false)
                            }.create().show()

                        // Leaves after the first such item, so at most one dialog shows and the
                        // direct payment below runs only when no item matched.
                        return@setDebouncedClickListener
                    }
                }
                doAction(OrderAction.FULL_PAYMENT, false)
            } else {
                val mainActivity = activity as MainActivity
                // With the KKM ready the receipt goes through KkmConnectedReceiptAction, with
                // ReconciliationErrorHandler for failures; otherwise the correction screen opens
                // with a null KkmInfo, so no FFD version is passed.
                if (mainActivity.isKkmReady()) {
                    mainActivity.kkmService.execute(
                        KkmConnectedReceiptAction(this, container),
                        ReconciliationErrorHandler(this)
                    )
                } else {
                    requireActivity().runOnUiThread {
                        onReceiptItemSelected(container, null)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // True plays the beep; false plays the not-found sound and vibrates. Exceptions are
        // logged, including the one thrown when a player was never created.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, EventObserver { success ->
            try {
                if (success) {
                    okSound.start()
                } else {
                    notFoundSound.start()
                    context?.vibrate2()
                }
            } catch (e: Exception) {
                logger.log("Ошибка воспроизведения звуков: ${e.message}")
            }
        })

        viewModel.receiptsLiveData.observe(viewLifecycleOwner, EventObserver { result ->
            receiptsRetailViewModel.receiptContainers.postValue(result.sortedBy { it.id })
            val adapter = binding.pager.adapter as? ReceiptsRetailPagerAdapter
            if (adapter != null) {
                val currentItem = binding.pager.currentItem
                val receiptId = adapter.receipts.getOrNull(currentItem)?.id
                // Resyncs only when the page shows a receipt other than the last one selected,
                // e.g. selected 5 while the current page now holds 7.
                if (receiptId != null && receiptId != selectedReceiptId) {
                    binding.pager.post { syncCurrentPage(currentItem) }
                }
            }
        })

        receiptsRetailViewModel.receiptContainers.observe(viewLifecycleOwner) { receipts ->
            if (binding.pager.adapter == null) {
                val mainActivity = requireActivity() as MainActivity
                binding.pager.adapter = ReceiptsRetailPagerAdapter(
                    requireContext(),
                    userContext,
                    prefs,
                    viewModel.receiptType,
                    receipts.toMutableList(),
                    ReceiptItemClickHandler(mainActivity, this),
                    ReceiptItemModifierLambda(mainActivity, this),
                    DeleteReceiptDialogHandler(this),
                    { receipt -> ReceiptTypeNavigationHandler(this).invoke(receipt.id) },
                    ReceiptDetailsNavigationHandler(mainActivity, this),
                    ReceiptDiscountCheckLambda(mainActivity, this),
                    PrintReceiptLauncher(mainActivity, this),
                    ReceiptDetailsNavigator(mainActivity, this),
                    DeleteReceiptItemDialogHandler(this),
                    ReceiptsListNavigationHandler(this)
                )
                // Attached after the adapter is set, so the indicator can read the pager's pages.
                binding.pageIndicator.setViewPager(binding.pager)
                binding.pageIndicator.changeIndicatorResource(
                    ReceiptTypeStyles.indicatorBackground(navArgs.receiptType)
                )
                binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            } else {
                val adapter = binding.pager.adapter as ReceiptsRetailPagerAdapter
                // Later lists replace the adapter's data in place; the page is resynced and the
                // indicator reattached so it follows the new page count.
                adapter.updateReceipts(receipts.toMutableList())
                binding.pager.post { syncCurrentPage(binding.pager.currentItem) }
                binding.pageIndicator.setViewPager(binding.pager)
            }
        }

        // Selection events from the view model are forwarded to the shared session status like any
        // other receipt event.
        viewModel.selectedReceiptLiveData.observe(viewLifecycleOwner, EventObserver { receiptEvent ->
            receiptsRetailViewModel.sessionStatus.postValue(receiptEvent)
        })

        receiptsRetailViewModel.sessionStatus.observe(viewLifecycleOwner) { receiptEvent ->
            if (viewModel.receiptType == receiptEvent.container.receipt.type) {
                val container = receiptEvent.container
                viewModel.receiptContainer = container
                Log.d("ReceiptsRetailFragment", "Updated currentReceipt: " + container.id)
                // Saved in viewModelScope on IO, so the save continues even if this view is
                // destroyed meanwhile.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.receiptsRepository.saveReceipt(receiptEvent.container)
                }
                val action = receiptEvent.actionType
                if (action == ReceiptEventActionType.UPDATED || action == ReceiptEventActionType.CLOSED) {
                    // The index is taken in the list of non-closed receipts, and that filtered
                    // list replaces the shared value. Closed receipts therefore drop out of the
                    // pager on the first UPDATED event; a CLOSED one replaces its open copy, which
                    // the page would otherwise store again. If the receipt is not among the open
                    // ones (index -1), neither the list nor the page changes.
                    val openReceipts = receiptsRetailViewModel.receiptContainers.value
                        ?.filter { it.status != ReceiptStatus.CLOSED }
                        ?: emptyList()
                    val index = openReceipts.indexOfFirst { it.id == container.id }
                    if (index != -1) {
                        val updatedReceipts = openReceipts.toMutableList()
                        updatedReceipts[index] = container
                        // setValue runs the receiptContainers observer at once, so the adapter
                        // already holds the new list before the page is set.
                        receiptsRetailViewModel.receiptContainers.value = updatedReceipts
                        // A position change fires onPageSelected, which posts syncCurrentPage; its
                        // SELECTED event has a null index, so the branch below does not move the
                        // pager again.
                        binding.pager.setCurrentItem(index, false)
                    }
                    // The add-receipt item is revealed once the current receipt has items and is
                    // never hidden here.
                    if (container.receipt.items.isNotEmpty()) {
                        addReceiptMenuItem?.isVisible = true
                    }
                    // Runs in the view's lifecycle scope and is cancelled if the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        viewModel.loadFeaturesByNomenclatureFeature(container.receipt.items)
                    }
                } else if (action == ReceiptEventActionType.SELECTED && receiptEvent.index != null) {
                    binding.pager.post {
                        // The receipt's own position in the adapter wins over the event index,
                        // e.g. index 2 in the event but the receipt listed at 0 gives page 0; the
                        // index is used only when the id is not found.
                        val page = (binding.pager.adapter as? ReceiptsRetailPagerAdapter)?.receipts?.indexOfFirst { it.id == container.id } ?: -1
                        binding.pager.setCurrentItem(if (page != -1) page else receiptEvent.index!!, false)
                    }
                }
                // The button is refreshed for every event of this receipt type, whatever its
                // action.
                viewModel.updateTotalButton(binding.nextButton, container, action)
            }
        }

        viewModel.featuresLiveData.observe(viewLifecycleOwner, EventObserver { kegChoice ->
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(getString(R.string.choose_keg))
            val kegs = kegChoice.kegs
            val tapNames = arrayOfNulls<String>(kegs.size)
            for (i in kegs.indices) {
                tapNames[i] = kegs[i].tapName
            }
            // The first keg is preselected, so the list needs at least one keg; an empty list
            // throws here.
            var selectedMark = kegs[0].mark
            // Tracks the radio choice; only OK adds the nomenclature, with the mark last chosen.
            builder.setSingleChoiceItems(tapNames, 0) { _, which ->
                selectedMark = kegs[which].mark
            }
            builder.setPositiveButton(getString(R.string.OK)) { _, _ ->
                viewModel.viewModelScope.launch { viewModel.addNomenclatureItem(kegChoice.nomenclature, selectedMark, null) }
            }
            builder.setNegativeButton(R.string.cancel) { _, _ -> }
            builder.show()
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showMessageSnackbar(message)
        })

        receiptsRetailViewModel.scannerResult.observe(viewLifecycleOwner) { result ->
            syncCurrentReceipt()
            viewModel.viewModelScope.launch { viewModel.handleScannerResultCoroutine(result) }
        }

        // Several matches go to a chooser; its answer returns under CALRETEC_LIST_RESULT below.
        viewModel.nomenclatureMatchesLiveData.observe(viewLifecycleOwner, EventObserver { calretec ->
            findNavController().navigate(
                ActionReceiptsRetailFragmentToCalretecListDialog(calretec.toJson()!!)
            )
        })

        setFragmentResultListener("CALRETEC_LIST_RESULT") { _, bundle ->
            viewModel.viewModelScope.launch {
                // Runs in viewModelScope, so loading continues if the view is destroyed.
                LoadNomenclatureFromBundleCoroutine(this@ReceiptsRetailFragment, bundle)()
            }
        }

        viewModel.analogsLiveData.observe(viewLifecycleOwner, EventObserver { analogs ->
            findNavController().navigate(
                ActionReceiptsRetailToAnalogue(analogs.toJson()!!)
            )
        })

        viewModel.nomenclatureDataLiveData.observe(viewLifecycleOwner, EventObserver { nomenclatureData ->
            val navController = findNavController()
            val json = nomenclatureData.toJson()!!
            navController.navigate(
                ActionReceiptsRetailFragmentToDataMatrixFragment(json, viewModel.receiptType.toString())
            )
        })

        viewModel.relatedGoodsLiveData.observe(viewLifecycleOwner, EventObserver { (nomenclatureData, modifiersData, relatedGoodsData) ->
            val navController = findNavController()
            val directions = ActionReceiptsRetailFragmentToWeightFragment(
                nomenclatureData,
                viewModel.receiptType
            )
            // Requires the view model to hold a current receipt; the assertion throws otherwise.
            directions.setReceiptId(viewModel.receiptContainer!!.id)
            directions.setNavReceipts(true)
            directions.setDataMatrix(nomenclatureData.dataMatrix)
            // Modifiers and related goods are optional and passed as null JSON when absent.
            directions.setModifiersData(modifiersData?.toJson())
            directions.setRelateGoodsData(relatedGoodsData?.toJson())
            navController.navigate(directions)
        })

        viewModel.selectedFeatureLiveData.observe(viewLifecycleOwner, EventObserver { modifiersData ->
            val navController = findNavController()
            val json = modifiersData.toJson()!!
            navController.navigate(
                ActionReceiptsRetailFragmentToModifiersFragment(json, viewModel.receiptType)
            )
        })

        viewModel.relatedGoodsDataLiveData.observe(viewLifecycleOwner, EventObserver { relatedGoods ->
            val navController = findNavController()
            val json = relatedGoods.first.toJson()!!
            val directions = ActionReceiptsRetailFragmentToRelatedGoodsFragment(json, viewModel.receiptType)
            // The pair's second value is passed as is, only the first is serialized.
            directions.setNomenclatureData(relatedGoods.second)
            navController.navigate(directions)
        })

        viewModel.openQuantity.observe(viewLifecycleOwner, EventObserver { request ->
            findNavController().navigate(
                ReceiptsRetailFragmentDirections.actionToQuantity(
                    request.nomenclatureId,
                    request.name,
                    request.quantity,
                    request.price,
                    viewModel.receiptType
                )
            )
        })

        setFragmentResultListener("ADD_NOMENCLATURE_TO_RECEIPT") { _, bundle ->
            syncCurrentReceipt()
            val json = bundle.getString("ADD_NOMENCLATURE_TO_RECEIPT_BUNDLE")!!
            viewModel.addNomenclatureToReceipt(gson.fromJson(json, NomenclatureData::class.java))
        }

        setFragmentResultListener("CALCULATION_RESULT") { _, bundle ->
            syncCurrentReceipt()
            // Unlike the other results, this one carries the object itself rather than JSON.
            viewModel.addNomenclatureToReceipt(bundle.get("CALCULATION_BUNDLE") as NomenclatureData)
        }

        setFragmentResultListener("SHOW_DATAMATRIX_FRAGMENT") { _, bundle ->
            val navController = findNavController()
            val json = bundle.getString("SHOW_DATAMATRIX_FRAGMENT_BUNDLE")!!
            navController.navigate(
                ActionReceiptsRetailFragmentToDataMatrixFragment(json, viewModel.receiptType.toString())
            )
        }

        setFragmentResultListener("ANALOGUE_RESULT") { _, bundle ->
            val json = bundle.getString("ANALOGUE_BUNDLE")!!
            viewModel.addAnalogs(gson.fromJson(json, SelectedAnalogs::class.java))
        }

        setFragmentResultListener("MODIFIER_RESULT") { _, bundle ->
            val json = bundle.getString("MODIFIER_BUNDLE")!!
            val modifiersResultWrapper = gson.fromJson(json, ModifiersResultWrapper::class.java)
            // Taken straight from the session rather than via syncCurrentReceipt; with no session
            // event the assertion throws.
            val container = receiptsRetailViewModel.sessionStatus.value?.container!!
            viewModel.viewModelScope.launch { viewModel.selectModifiersCoroutine(modifiersResultWrapper, container) }
        }

        setFragmentResultListener("RELATED_GOODS_RESULT") { _, bundle ->
            val json = bundle.getString("RELATED_GOODS_BUNDLE")!!
            val relatedGoodsResultWrapper = gson.fromJson(json, RelatedGoodsResultWrapper::class.java)
            val container = receiptsRetailViewModel.sessionStatus.value?.container!!
            viewModel.applyRelatedGoods(relatedGoodsResultWrapper, container)
        }

        setFragmentResultListener("DATA_MATRIX_RESULT") { _, bundle ->
            syncCurrentReceipt()
            val json = bundle.getString("DATA_MATRIX_BUNDLE")!!
            viewModel.addNomenclatureToReceipt(gson.fromJson(json, NomenclatureData::class.java))
        }

        setFragmentResultListener("CONFIRM_AGE") { _, _ ->
            receiptsRetailViewModel.sessionStatus.value?.container?.let {
                openReceipt(it.id, null)
            }
        }

        setFragmentResultListener("COMBO_ADDED") { _, _ ->
            activity?.showMessageSnackbar(getString(R.string.combo_group_added))
            // The cached combo groups are cleared once the combo has been added.
            viewModel.actionsCache.comboGroups = ArrayList()
        }

        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses go only to onExitRequested; the cast relies on Hilt wrapping the
                // context of this @AndroidEntryPoint fragment.
                context?.let { viewModel.onExitRequested(it as FragmentContextWrapper) }
            }
        }
        // Tied to the view lifecycle, so the callback is removed with the view and re-added for
        // the next one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    // Returns true when the current receipt holds alcohol and payment is not taken while adding goods
    internal fun isAlcoholPayment(): Boolean {
        // No session receipt gives false; e.g. one ALCOHOL item with PAYMENT_WHEN_ADDING_MODE off
        // gives true.
        val items = receiptsRetailViewModel.sessionStatus.value?.container?.receipt?.items ?: return false
        if (items.none { it.markType == MarkType.ALCOHOL }) return false
        return !userContext.getBooleanProperty(BoolPref.PAYMENT_WHEN_ADDING_MODE)
    }

    /**
     * Opens the correction screen for the receipt, with the KKM's FFD version when it was read.
     */
    fun onReceiptItemSelected(entity: ReceiptContainerEntity, info: KkmInfo?) {
        findNavController().navigate(
            ActionReceiptsRetailToAddCorrection(entity.id, entity.receipt.type.toJson()!!, info?.ffdVersion.toJson())
        )
    }

    private fun syncCurrentReceipt() {
        // With no session event this sets the view model's current receipt to null.
        viewModel.receiptContainer = receiptsRetailViewModel.sessionStatus.value?.container
    }

    private fun syncCurrentPage(position: Int) {
        // Does nothing without an adapter or for a position outside its list.
        val adapter = binding.pager.adapter as? ReceiptsRetailPagerAdapter ?: return
        val container = adapter.receipts.getOrNull(position) ?: return
        pendingPageIndex = position
        selectedReceiptId = container.id
        // setValue notifies observers at once; the null index keeps the SELECTED branch of the
        // session observer from moving the pager.
        receiptsRetailViewModel.sessionStatus.value =
            ReceiptEvent(container, ReceiptEventActionType.SELECTED, null)
    }

    internal fun doAction(orderAction: OrderAction, isCorrection: Boolean) {
        // Uses the fragment's lifecycle scope, not the view's, so the action outlives a destroyed
        // view until the fragment itself is destroyed.
        lifecycleScope.launch {
            // The alcohol-sale prohibition, the mark check and the age confirmation run before the
            // receipt opens.
            processActionCoroutine(this@ReceiptsRetailFragment, orderAction, isCorrection)
        }
    }

    internal fun openReceipt(receiptId: Long, orderAction: OrderAction? = null, force: Boolean = false) {
        val mainActivity = activity as MainActivity
        // Unlike the ProceedResult path, this passes fromReceipts = true and never marks the
        // receipt as prepayment; force defaults to false.
        receiptsRetailViewModel.processReceipt(
            receiptId,
            navController = findNavController(),
            kkmService = mainActivity.kkmService,
            fromReceipts = true,
            orderAction = orderAction,
            isPrepayment = false,
            force = force
        )
    }
}
