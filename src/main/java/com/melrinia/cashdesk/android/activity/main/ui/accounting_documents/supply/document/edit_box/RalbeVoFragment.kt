/*
 * Shows one box of a supply document as a list bound to RalbeVoViewModel, with a search field, a
 * floating action menu and barcode input. Search text and barcodes from the camera scanner or the
 * activity's hardware scanner go to the view model, through loadData or ProcessCodeCoroutine. Item
 * edits and delete confirmations come back as view-model events and run
 * UpdateOrDeleteItemCoroutine. Results from other screens arrive under fragment-result keys and
 * either reload the list or run CreateOrUpdateCoroutine. All this work is launched in
 * viewModelScope, so it is not cancelled when the view is destroyed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box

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
import app.base.EventObserver
import app.binding2.FragmentSupplyBoxBinding
import app.ralbevo.CreateOrUpdateCoroutine
import app.ralbevo.ProcessCodeCoroutine
import app.ralbevo.UpdateOrDeleteItemCoroutine
import kotlin.jvm.internal.Ref
import app.main.MainViewModel
import app.repository.NomenclatureRepository2
import app.ralbevo.RalbeVoClickListener
import app.ralbevo.RalbeVoFragmentArgs
import app.ralbevo.RalbeVoFragmentBase
import app.util.hideKeyboard
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.getbase.floatingactionbutton.FloatingActionsMenu
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.regex.Pattern

class RalbeVoFragment : RalbeVoFragmentBase() {
    /**
     * Supplies boxName for the toolbar title and the sent flag, which hides the add and scan menu.
     */
    private val args: RalbeVoFragmentArgs by navArgs()
    val viewModel: RalbeVoViewModel by viewModels()
    /**
     * Scoped to the activity, so its scannerResult delivers hardware-scanner codes to whichever
     * instance of this fragment is showing.
     */
    private val parentViewModel: MainViewModel by activityViewModels()
    lateinit var binding: FragmentSupplyBoxBinding
    @Inject lateinit var userContext: UserContext
    @Inject lateinit var settings: NomenclatureRepository2
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Assigned only in onCreateOptionsMenu when the menu has action_search; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = args.boxName
        // Without this call the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_supply_box, menu)
        val searchItem: MenuItem? = menu.findItem(R.id.action_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchItem?.let {
            // Both non-null assertions throw if the search item has no action view or the view
            // lacks the searchView id.
            searchView = searchItem.actionView!!.findViewById<SearchView>(R.id.searchView)!!
            searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.viewModelScope.launch { viewModel.loadData(query) }
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each text change launches its own loadData coroutine; earlier launches are
                    // not cancelled here.
                    viewModel.viewModelScope.launch { viewModel.loadData(newText) }
                    return true
                }
            })
            // Returning true tells SearchView the listener handled the close, so its default
            // clearing and collapsing is skipped.
            searchView.setOnCloseListener {
                menu.findItem(R.id.action_add)?.isVisible = true
                menu.findItem(R.id.action_more)?.isVisible = true
                true
            }
            // Hides the add and more items while the search field is open; the close listener
            // above shows them again.
            searchView.setOnSearchClickListener {
                menu.findItem(R.id.action_add)?.isVisible = false
                menu.findItem(R.id.action_more)?.isVisible = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSupplyBoxBinding.inflate(inflater, container, false).apply {
            setEditBoxModel(this@RalbeVoFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Hiding the whole menu leaves a sent box with no add or scan buttons.
        if (args.sent) binding.fabMenu.visibility = View.GONE
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.beep)
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.not_found)
        // On expand the overlay fades from alpha 0 to 0.5 over 250 ms; fillAfter keeps 0.5 once
        // the fade ends.
        binding.fabMenu.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuExpanded() {
                binding.dimOverlay.visibility = View.VISIBLE
                val alphaAnimation: Animation = AlphaAnimation(0f, 0.5f)
                alphaAnimation.duration = 250
                alphaAnimation.fillAfter = true
                // Stops any fade still running so a quick expand after a collapse starts from a
                // known state.
                binding.dimOverlay.clearAnimation()
                binding.dimOverlay.startAnimation(alphaAnimation)
            }

            override fun onMenuCollapsed() {
                val alphaAnimation: Animation = AlphaAnimation(0.5f, 0f)
                alphaAnimation.duration = 250
                alphaAnimation.fillAfter = true
                binding.dimOverlay.clearAnimation()
                binding.dimOverlay.startAnimation(alphaAnimation)
                // The listener is attached after startAnimation, but the end callback still fires
                // on a later frame and hides the overlay, so it stops covering the list.
                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.dimOverlay.clearAnimation()
                        binding.dimOverlay.visibility = View.GONE
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        })
        binding.addButton.setOnClickListener(RalbeVoClickListener(this, 0))
        binding.scanButton.setOnClickListener(RalbeVoClickListener(this, 1))
        (activity as AppCompatActivity).supportActionBar?.title = args.boxName
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads with no query, so any search filter is dropped.
        setFragmentResultListener("RefreshResult") { key, bundle ->
            viewModel.loadData()
        }
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        viewModel.itemDataEvents.observe(viewLifecycleOwner, EventObserver {
            // Throws if the item has no nomenclatureId.
            val id = it.item.nomenclatureId!!
            val quantity = it.quantity
            viewModel.viewModelScope.launch {
                UpdateOrDeleteItemCoroutine(viewModel, it.item, id, quantity).run()
            }
        })
        // After a yes, the item goes down the same path as a quantity edit, with quantity zero.
        viewModel.documentItemEvents.observe(viewLifecycleOwner, EventObserver {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.question_delete_item)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes) { _, _ ->
                    viewModel.viewModelScope.launch { UpdateOrDeleteItemCoroutine(viewModel, it, it.nomenclatureId!!, BigDecimal.ZERO).run() }
                }
                .create().show()
        })

        setFragmentResultListener("CALRETEC_RESULT") { key, bundle ->
            (activity as AppCompatActivity).supportActionBar?.title = args.boxName
            // Throws if the result bundle lacks a CalretecDataWrapper under this key.
            val wrapper =
                bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper
            viewModel.viewModelScope.launch {
                CreateOrUpdateCoroutine(viewModel, wrapper).run()
            }
        }
        // Camera scans and hardware scans below share searchByBarcode.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            searchByBarcode(bundle.getString("barcode"))
        }
        setFragmentResultListener("MULTI_SCAN_DONE") { key, bundle ->
            viewModel.loadData()
        }
        parentViewModel.scannerResult.observe(viewLifecycleOwner) { result ->
            searchByBarcode(result)
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; it
        // navigates up and then posts an empty RefreshResult.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                    setFragmentResult("RefreshResult", bundleOf())
                }
            })
    }

    /**
     * Null or empty input does nothing; otherwise line breaks are stripped before the code is
     * processed.
     */
    private fun searchByBarcode(barcode: String?) {
        var string = barcode
        if (!string.isNullOrEmpty()) {
            // Remove line breaks from the scanned code
            val pattern = Pattern.compile("[\\n\\r]")
            val matcher = pattern.matcher(string)
            string = matcher.replaceAll("")
            // A code that is only whitespace, such as " \r\n", hides the keyboard but is still
            // passed on below.
            if (string.trim().isEmpty()) activity?.hideKeyboard()
            // The cleaned code goes to the coroutine inside a mutable Ref holder, together with
            // this fragment.
            viewModel.viewModelScope.launch { ProcessCodeCoroutine(this@RalbeVoFragment, Ref.ObjectRef<String>().also { ref -> ref.element = string }).run() }
        }
    }

    /**
     * Posts the same empty RefreshResult as the back handler, so it is sent on every detach,
     * whatever caused it.
     */
    override fun onDetach() {
        super.onDetach()
        setFragmentResult("RefreshResult", bundleOf())
    }

    /**
     * Builds a one-entry map keyed by the entity id, with quantity 1 and the entity's name,
     * picture and prices. Being declared inside the fragment, it can only be called where the
     * fragment is in scope.
     */
    fun NomenclatureEntity.toCalretecWrapper(): CalretecDataWrapper {
        val map: MutableMap<Long, NomenclatureData> = LinkedHashMap()
        map[id] = NomenclatureData(
            nomenclatureId = id,
            name = name,
            picture = picture,
            price = sellingPrice,
            purchasePrice = purchasePrice,
            quantity = BigDecimal.ONE
        )
        return CalretecDataWrapper(map)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
