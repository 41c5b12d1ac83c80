/*
 * Shows one displacement document and edits it through DisplacementDocumentViewModel, which this
 * fragment feeds with user actions and whose one-shot events it turns into navigation, dialogs and
 * menu changes. Dialogs and pickers report back through fragment results ("CALRETEC_RESULT",
 * "PROCESS_DOCUMENT", "Comment", scanned barcodes), and each result is handed to a view-model
 * coroutine. The title and read-only flag are set in onViewCreated and applied when the options
 * menu is created and prepared. Leaving the screen posts "RefreshResult", so a listener for that
 * key elsewhere can reload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document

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
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import barcode.BarcodeUtils
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.getbase.floatingactionbutton.FloatingActionsMenu
import app.binding2.DisplacementDocumentBinding
import app.displacement2.ActionDisplacementDocumentFragmentToCalretecFragment
import app.displacement2.DisplacementDocumentFragmentArgs
import app.displacement2.DisplacementDocumentFragmentBase
import app.displacement2.ActionDisplacementDocumentFragmentToCommentDisplacementDialog
import app.displacement2.ActionDisplacementDocumentFragmentToDisplacementCreationDialog
import app.displacement2.addCommentCoroutine
import app.displacement2.createOrUpdate
import app.displacement2.createOrUpdateDocument
import app.displacement2.processCodeContinuation
import app.displacement2.sendDocument
import app.displacement2.updateOrDeleteItem
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.MainViewModel
import model.DataWrapper
import app.repository.NomenclatureRepository2
import app.util.hideKeyboard
import app.util.showErrorSnackbar

class DisplacementDocumentFragment : DisplacementDocumentFragmentBase() {

    companion object {
        const val RESULT_CODE = 0
    }

    /**
     * Scoped to this fragment, so the document state lasts only while the fragment is alive;
     * sharedViewModel is scoped to the activity and carries scanner input shared with other
     * screens.
     */
    val documentViewModel by viewModels<DisplacementDocumentViewModel>()
    val sharedViewModel by activityViewModels<MainViewModel>()
    val navArgs by navArgs<DisplacementDocumentFragmentArgs>()

    lateinit var binding: DisplacementDocumentBinding

    /**
     * The menu item fields are null until onCreateOptionsMenu assigns them; onPrepareOptionsMenu
     * dereferences two of them with !!, which depends on the menu having been created first.
     */
    var menu: Menu? = null
    var addDescriptionItem: MenuItem? = null
    var numberAndDateItem: MenuItem? = null
    var sendToServerItem: MenuItem? = null
    /**
     * Holds the latest description from the comment dialog or from descriptionEvents.
     */
    var comment: String? = null

    /**
     * Built in onViewCreated and changed by the document and comment results; it reaches the
     * action bar only when onCreateOptionsMenu runs.
     */
    var title: String? = null

    /**
     * Stays false until onViewCreated copies navArgs.sent into it.
     */
    var readOnly: Boolean = false

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var helper: NomenclatureRepository2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_inventory_document, menu)
        this.menu = menu
        val appCompatActivity = activity as AppCompatActivity
        // Because the title is applied here, code that changes title calls invalidateOptionsMenu
        // so the menu is rebuilt and the new text is shown.
        appCompatActivity.supportActionBar?.title = title
        addDescriptionItem = menu.findItem(R.id.menu_item_add_description)
        numberAndDateItem = menu.findItem(R.id.menu_item_number_and_date)
        sendToServerItem = menu.findItem(R.id.menu_item_send_to_server)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DisplacementDocumentBinding.inflate(inflater, container, false)
            .apply {
                document = documentViewModel
                lifecycleOwner = viewLifecycleOwner
            }

        // Dims the screen with emptyView while the floating action menu is open and removes the
        // dimming when it closes.
        binding.actionsMenu.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuCollapsed() {
                // Fades from half opacity to transparent over 250 ms; fillAfter keeps the final
                // alpha until the end callback runs.
                val fadeOut = AlphaAnimation(0.5f, 0.0f)
                fadeOut.duration = 250
                fadeOut.fillAfter = true
                binding.emptyView.clearAnimation()
                binding.emptyView.startAnimation(fadeOut)
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.emptyView.clearAnimation()
                        // After the fade the view is set to GONE instead of staying visible at
                        // zero alpha.
                        binding.emptyView.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }

            override fun onMenuExpanded() {
                // Made visible before animating, because an animation on a GONE view would not be
                // seen; fillAfter then holds the overlay at half opacity.
                binding.emptyView.visibility = View.VISIBLE
                val fadeOut = AlphaAnimation(0.0f, 0.5f)
                fadeOut.duration = 250
                fadeOut.fillAfter = true
                binding.emptyView.clearAnimation()
                binding.emptyView.startAnimation(fadeOut)
            }
        })
        // Both buttons open the calretec picker with no preloaded items; preloaded items come only
        // through addItemEvents.
        binding.editButton.setOnClickListener { findNavController().navigate(ActionDisplacementDocumentFragmentToCalretecFragment()) }
        binding.addButton.setOnClickListener { findNavController().navigate(ActionDisplacementDocumentFragmentToCalretecFragment()) }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Posts an empty "RefreshResult" whenever the fragment detaches, in addition to the posts
        // made on back press and actionEvents.
        setFragmentResult("RefreshResult", bundleOf())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add_description -> {
                findNavController().navigate(ActionDisplacementDocumentFragmentToCommentDisplacementDialog(documentViewModel.documentId!!))
                return true
            }
            R.id.menu_item_number_and_date -> {
                // The creation dialog gets false here, and true when noDocumentEvents opens it for
                // a missing document.
                findNavController().navigate(ActionDisplacementDocumentFragmentToDisplacementCreationDialog(false).apply {
                    setDocumentId(documentViewModel.displacementDocument?.id.toString())
                })
                return true
            }
            R.id.menu_item_send_to_server -> {
                view?.let {
                    // Runs in the view-model scope, so sending continues after this fragment's
                    // view is gone; the view check only skips the launch when no view exists.
                    documentViewModel.viewModelScope.launch { documentViewModel.sendDocument() }
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // In read-only mode the floating actions and the description and number/date items are
        // hidden, while the send item stays under saveEnabled.
        if (readOnly) {
            binding.actionsMenu.visibility = View.GONE
            addDescriptionItem!!.isVisible = false
            numberAndDateItem!!.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before any menu callback that reads it, because the menu callbacks follow view
        // creation.
        readOnly = navArgs.sent

        title = if (navArgs.displacementDocumentNumber.isNullOrEmpty()) getString(R.string.new_document_displacement)
        else "Перемещение № ${navArgs.displacementDocumentNumber}"

        // Re-reads quantity and amount totals whenever another screen posts "RefreshResult", for
        // example after returning from the calretec picker.
        setFragmentResultListener("RefreshResult") { _, _ ->
            documentViewModel.viewModelScope.launch {
                documentViewModel.loadData()
            }
        }

        with(documentViewModel) {
            toastMessages.observe(viewLifecycleOwner, EventObserver { error -> activity?.showErrorSnackbar(error) })
            // A true progress event closes the screen; false events are ignored.
            progressState.observe(viewLifecycleOwner, EventObserver { if (it) this@DisplacementDocumentFragment.findNavController().navigateUp() })
            itemQuantityEvents.observe(viewLifecycleOwner, EventObserver {
                viewModelScope.launch { updateOrDeleteItem(it.item.nomenclatureId, it.quantity) }
            })

            addItemEvents.observe(viewLifecycleOwner, EventObserver {
                val navController = findNavController()
                val action = ActionDisplacementDocumentFragmentToCalretecFragment()
                // Converts the current lines into a map keyed by nomenclatureId so the picker
                // opens with them preselected; when two lines share an id, toMap keeps the later
                // one, so ids 5, 7, 5 give a map with two entries.
                action.setCalretecData(CalretecDataWrapper(it.items.map { item ->
                    item.nomenclatureId to NomenclatureData(
                        item.nomenclatureId, item.name, null, item.amount, item.purchasePrice, item.quantity
                    )
                }.toMap().toMutableMap()))
                action.setOrganizationId(it.document.organizationId)
                navController.navigate(action)
            })

            actionEvents.observe(viewLifecycleOwner, EventObserver {
                // Navigates up first and then posts "RefreshResult" so the screen underneath can
                // reload.
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            })

            descriptionEvents.observe(viewLifecycleOwner, EventObserver {
                comment = it
                // Rebuilds the menu so the changed description is reflected.
                requireActivity().invalidateOptionsMenu()
            })

            noDocumentEvents.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(ActionDisplacementDocumentFragmentToDisplacementCreationDialog(true))
            })

            selectedItemEvents.observe(viewLifecycleOwner, EventObserver { item ->
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.question_delete_item)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        documentViewModel.viewModelScope.launch { documentViewModel.updateOrDeleteItem(item.nomenclatureId, BigDecimal.ZERO) }
                    }.create().show()
            })

            saveEnabled.observe(viewLifecycleOwner, EventObserver {
                // Safe call because saveEnabled may fire before onCreateOptionsMenu has assigned
                // the item.
                sendToServerItem?.isVisible = it
            })
        }

        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            documentViewModel.viewModelScope.launch { documentViewModel.createOrUpdate(bundle.get("CALRETEC_BUNDLE") as CalretecDataWrapper) }
        }
        setFragmentResultListener("PROCESS_DOCUMENT") { _, bundle ->
            val item = bundle.get("DOCUMENT_BUNDLE") as DataWrapper
            // Shows the new number at once, before createOrUpdateDocument finishes.
            title = "Перемещение № ${item.documentNumber}"
            requireActivity().invalidateOptionsMenu()
            documentViewModel.viewModelScope.launch { documentViewModel.createOrUpdateDocument(item) }
        }
        setFragmentResultListener("Comment") { _, bundle ->
            comment = bundle.get("Comment") as String?
            if (bundle.get("DOCUMENT_ID") as Long? == null) title = "Перемещение № -"
            if (comment != null) {
                // comment is read again when the coroutine starts, so a later assignment to the
                // field before that point would be the value sent.
                documentViewModel.viewModelScope.launch { documentViewModel.addCommentCoroutine(comment!!) }
                requireActivity().invalidateOptionsMenu()
            }
        }
        // Barcodes arrive from two sources, the scan screen's fragment result and the
        // activity-wide scanner stream, and both go through processBarcode.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            processBarcode(bundle.getString("barcode"))
        }

        sharedViewModel.scannerResult.observe(viewLifecycleOwner) { result ->
            processBarcode(result)
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; it replaces the
        // default back action and posts a refresh result on the way out.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            }
        })
    }

    /**
     * Ignores null or empty input; otherwise it cleans the code and passes it to
     * processCodeContinuation inside a view-model coroutine.
     */
    private fun processBarcode(result: String?) {
        var barcode = result
        if (!barcode.isNullOrEmpty()) {
            // scanners may append line breaks to the code
            barcode = barcode.replace(Regex("[\\n\\r]"), "")
            // The keyboard is hidden only for the type value 0 returned by BarcodeUtils.getType;
            // other types leave it as it is.
            if (BarcodeUtils.getType(barcode) == 0) {
                activity?.hideKeyboard()
            }
            documentViewModel.viewModelScope.launch {
                processCodeContinuation(barcode)
            }
        }
    }

    /**
     * Wraps one nomenclature entity as a single-entry calretec map keyed by its id, using its
     * selling price and picture and a starting quantity of one.
     */
    fun toCalretecWrapper(it: NomenclatureEntity): CalretecDataWrapper {
        return CalretecDataWrapper(
            mutableMapOf(
                it.id to NomenclatureData(
                    it.id,
                    it.name,
                    it.picture,
                    it.sellingPrice,
                    it.purchasePrice,
                    BigDecimal.ONE
                )
            )
        )
    }

}
