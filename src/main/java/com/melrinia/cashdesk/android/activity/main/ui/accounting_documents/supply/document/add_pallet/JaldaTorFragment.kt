/*
 * Builds box items for one pallet from a count the user types, and routes the screen's follow-up
 * steps through fragment results. Each edit of the count removes the boxes made earlier for the
 * pallet from the view model's document. It then adds new DocumentItems with consecutive temporal
 * ids and posts their item models to the wrapping list. "BOXES_WRAPPER" narrows the view model's
 * pending items to the chosen box names, then goes either to box selection or to the nomenclature
 * picker, whose answer reaches createOrUpdate. Back, create, a finished multi-scan and detach each
 * send "RefreshResult" so the previous screen reloads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet

import app.jaldator.JaldaTorToCalretecDirections
import app.jaldator.JaldaTorViewModel
import app.jaldator.ChooseBoxClickListener
import app.jaldator.processCode
import app.jaldator.ViewBindingHiltFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding2.FragmentAddPalletBinding
import kotlin.jvm.internal.Ref
import app.base.EventObserver
import app.binding.JaldaTorItemViewModel as JaldaTorItemModel
import kotlinx.coroutines.launch
import app.repository.NomenclatureRepository2
import androidx.core.text.trimmedLength
import app.util.hideKeyboard
import app.util.showErrorSnackbar
import java.math.BigDecimal
import javax.inject.Inject

class JaldaTorFragment :
    ViewBindingHiltFragment<FragmentAddPalletBinding>(FragmentAddPalletBinding::inflate, false) {
    override val viewModel: JaldaTorViewModel by viewModels()

    @Inject
    lateinit var dataHolder: NomenclatureRepository2

    @Inject
    internal lateinit var userContext: UserContext

    override fun setupListeners() {
        binding.actionMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            // Expanding fades the divider in to half opacity; fillAfter keeps it at 0.5 after the
            // animation, because an AlphaAnimation does not change the view's own alpha.
            override fun onMenuExpanded() {
                binding.dividerView.visibility = View.VISIBLE

                val alphaAnimation: Animation =
                    AlphaAnimation(0.0f, 0.5f)
                alphaAnimation.duration = 250L
                alphaAnimation.fillAfter = true

                binding.dividerView.clearAnimation()
                binding.dividerView.startAnimation(alphaAnimation)
            }

            // Collapsing reverses the fade, and the divider is hidden only in onAnimationEnd, so
            // the fade-out can be seen before the view goes.
            override fun onMenuCollapsed() {
                val alphaAnimation: Animation =
                    AlphaAnimation(0.5f, 0.0f)
                alphaAnimation.duration = 250L
                alphaAnimation.fillAfter = true

                binding.dividerView.clearAnimation()
                binding.dividerView.startAnimation(alphaAnimation)

                alphaAnimation.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // Clearing drops the kept-after alpha before hiding, so the next expand
                        // starts from an unanimated view.
                        binding.dividerView.clearAnimation()
                        binding.dividerView.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            }
        })

        // Both buttons use the same listener type and differ only in the number passed to it.
        binding.cancelButton.setOnClickListener(ChooseBoxClickListener(this, 0))
        binding.addButton.setOnClickListener(ChooseBoxClickListener(this, 1))
        // Items flow left to right and wrap onto new rows when a row is full.
        binding.itemList.layoutManager =
            FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }

        // Back both navigates up and posts "RefreshResult"; registering with viewLifecycleOwner
        // removes the callback when this view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
                setFragmentResult("RefreshResult", bundleOf())
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {  }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text counts as 0. That hides receipts and keg opening and,
                // after the removal below, leaves the pallet with no boxes.
                val paletteCount = s.toString().toIntOrNull() ?: 0
                viewModel.pallet.apply {
                    showReceipts = paletteCount > 0
                    showBeerKegOpening = paletteCount > 0
                }

                val pallet = viewModel.pallet

                // Requires the document, its item list and pallet.documentItem to be set; any of
                // them being null throws here.
                viewModel.document!!.let { doc ->

                    // Drop the boxes generated earlier for this pallet
                    doc.items = doc.items!!.filterNot {
                        // Matching both the BOX prefix and the pallet's temporal id removes only
                        // this pallet's boxes, so retyping the count replaces them rather than
                        // adding duplicates.
                        it.additional?.startsWith("BOX") == true &&
                                it.relatedId == pallet.documentItem!!.temporalId
                    }

                    val items = mutableListOf<JaldaTorItemModel>()

                    // Box numbers start at pallet.version. With version 3, a count of 2 and
                    // searchText "P" the names are "P/03" and "P/04"; numbers of three or more
                    // digits are not cut.
                    for (i in pallet.version until pallet.version + paletteCount) {
                        val palletNumber = i.toString().padStart(2, '0')

                        val boxName = "${pallet.searchText}/${palletNumber}"

                        // Next free temporal id among the document items
                        val idClone = (doc.items!!.maxOfOrNull { item -> item.temporalId!! } ?: 0L) + 1

                        // The next id is recomputed after each add, so ids are consecutive. With a
                        // largest id of 7, the boxes get 8 and 9; an empty list starts at 1. The
                        // "BOX-" additional value is what the prefix filter above matches.
                        val pItem = DocumentItem(
                            temporalId = idClone,
                            relatedId = pallet.documentItem!!.temporalId,
                            documentId = viewModel.documentId,
                            name = boxName,
                            additional = "${SupplyDocumentItemType.BOX.name}-${boxName}",
                            receiverEvneVexId = doc.receiverEvneVexId,
                            evneVexId = doc.evneVexId,
                            documentType = DocumentType.DISPLACEMENT
                        )

                        (doc.items as MutableList<DocumentItem>).add(pItem)

                        items.add(JaldaTorItemModel(pItem))
                    }

                    // The list shows only this pallet's freshly built boxes, replacing whatever
                    // was posted before.
                    viewModel.itemListView.postValue(items)
                }
            }
        })
    }

    override fun onViewReady() {
        // Error events become snackbars; activity is null once detached, and then nothing is
        // shown.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { value ->
            activity?.showErrorSnackbar(value)
        })

        // Only a true value closes the screen; false is ignored.
        viewModel.loading2.observe(viewLifecycleOwner, EventObserver { value ->
            if (value) {
                findNavController().navigateUp()
            }
        })

        // A finished create closes the screen and asks the previous one to refresh.
        viewModel.createResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()

            setFragmentResult("RefreshResult", bundleOf())
        })

        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver<Boolean> {
        })

        // The nomenclature picker returns a CalretecDataWrapper under "CALRETEC_BUNDLE", which is
        // handed straight to createOrUpdate.
        setFragmentResultListener("CALRETEC_RESULT") { requestKey, bundle ->
            viewModel.createOrUpdate(bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper)
        }

        setFragmentResultListener("BOXES_WRAPPER") { requestKey, bundle ->
            val dialogValue = bundle["BOXES_WRAPPER"] as ChooseBoxWrapper

            val boxes = dialogValue.boxes

            // pendingItems keeps the listed document items whose name equals one of the chosen box
            // names, in list order; itemListView must already hold a value.
            viewModel.apply {
                pendingItems = itemListView.value!!
                    .map {
                        it.documentItem
                    }
                    .filter { docItem ->
                        boxes.any {
                            docItem.name == it
                        }
                    }.toMutableList()
            }

            // A scan action moves to box selection; otherwise the user goes to the nomenclature
            // picker, whose answer arrives through "CALRETEC_RESULT".
            if (dialogValue.scanAction) {
                // Box-selection navigation runs inside a coroutine in the view model's scope.
                viewModel.viewModelScope.launch {
                    JaldaTorSelectionNavigator(this@JaldaTorFragment, dialogValue).navigate()
                }
            } else {
                // The picker receives the organization and evneVex ids taken from the user
                // context.
                findNavController().navigate(
                    JaldaTorToCalretecDirections()
                        .setOrganizationId(userContext.requiredOrgId())
                        .setEvneVexId(userContext.requiredToId())
                )
            }
        }

        // A true flag means scanning is complete and the screen closes with a refresh. Otherwise
        // the document is cleared, but only if one is loaded.
        setFragmentResultListener("MULTI_SCAN_DONE") { requestKey, bundle ->
            if (bundle.getBoolean("MULTI_SCAN_DONE")) {
                findNavController().navigateUp()

                setFragmentResult("RefreshResult", bundleOf())
            }
            else {
                viewModel.document?.let {
                    viewModel.clearDocument()
                }
            }
        }

        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            val barcode = bundle.getString("barcode")

            // Null or empty barcodes are ignored. Line breaks are stripped before use.
            if (!barcode.isNullOrEmpty()) {
                barcode.let {
                    val code = it.replace("[\\n\\r]".toRegex(), "")

                    // A code that is only whitespace hides the keyboard but is still passed on to
                    // processCode.
                    if (code.trimmedLength() == 0) {
                        activity?.hideKeyboard()
                    }

                    viewModel.viewModelScope.launch {
                        // processCode takes the code wrapped in a Ref.ObjectRef holder instead of
                        // a plain String.
                        processCode(this@JaldaTorFragment, Ref.ObjectRef<String>().also { ref -> ref.element = code })
                    }
                }
            }
        }
    }

    /**
     * Wraps one entity as a single-entry map keyed by its id with quantity one, the same wrapper
     * type the picker result carries.
     */
    fun NomenclatureEntity.toCalretecWrapper(): CalretecDataWrapper {
        return CalretecDataWrapper(
            linkedMapOf(
                this.id to NomenclatureData(
                    this.id,
                    name,
                    picture,
                    sellingPrice,
                    purchasePrice,
                    quantity = BigDecimal.ONE
                )
            )
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onDetach() {
        super.onDetach()

        // Every detach posts "RefreshResult", whichever path closed the screen.
        setFragmentResult("RefreshResult", bundleOf())
    }
}
