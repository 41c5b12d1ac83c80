/*
 * Turns a click in an Android dialog into the action chosen by an integer mode, using two untyped
 * objects passed in at construction. onClick switches on mode and casts obj1 and obj2 to the
 * activity, fragment, entity or list that mode expects. It then launches a permission request,
 * navigates back, or hands work to the fragment's view model, mostly inside a coroutine on
 * viewModelScope. The selection modes use the which argument as an index into a list of
 * NomenclatureEntity and refuse items that have a parentId and are of type GOODS. The casts are
 * unchecked, so the caller must pair each mode with the matching objects; otherwise a
 * ClassCastException is thrown when the dialog is clicked.
 */
package app.enter

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment
import purchaseinvoice.deleteProceed
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import app.displacement.DeleteProceedCoroutine
import app.displacement2.createOrUpdateScanned
import app.displacement2.updateOrDeleteItem
import app.inventories.deleteInventoryCoroutine
import app.inventory.createOrUpdateScanned
import app.purchaseinvoice.deleteItem
import app.purchaseorder.updateOrDeleteItem
import app.supply.deleteProceed
import app.supply.document.createOrUpdateScanned
import app.supply.document.deleteItem
import app.ralbevo.CreateOrUpdateScannedCoroutine
import app.ralbevo.UpdateOrDeleteItemCoroutine
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import java.math.BigDecimal

// mode selects the dialog action; obj1 and obj2 hold the objects that action works on
class DialogClickHandler(private val mode: Int, private val obj1: Any, private val obj2: Any) :
    DialogInterface.OnClickListener {

    /**
     * Secondary constructor for list-based dialogs: it puts the fragment in obj1 and the list in
     * obj2, the order the list modes cast them in. For example, DialogClickHandler(items,
     * fragment, 5) yields obj1 = fragment and obj2 = items.
     */
    constructor(obj: List<*>, activity: Fragment, mode: Int) : this(mode, activity, obj)

    /**
     * which is the button or list position that the dialog reports; only the selection modes and
     * the final branch read it, as a list index.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            // Mode 0: obj1 must be the EnterActivity and obj2 a list of permission names; the
            // launcher is given an array, so the list is converted first.
            0 -> {
                (obj1 as EnterActivity).permissionLauncher.launch(
                    (obj2 as List<String>).toTypedArray()
                )
            }
            1 -> {

                // obj1 is the list fragment and obj2 the document to delete; the fragment is used
                // only to reach its viewModel.
                val deleteDocument: DisplacementDocumentEntity =
                    obj2 as DisplacementDocumentEntity

                val fr: DisplacementDocumentsFragment =
                    obj1 as DisplacementDocumentsFragment

                val viewModel = fr.viewModel
                // The delete runs in the view model's scope, so it continues after the dialog
                // closes and is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch {
                    DeleteProceedCoroutine(viewModel, deleteDocument).run()
                }
            }
            2 -> {

                val foundItems: List<NomenclatureEntity> =
                    obj2 as List<NomenclatureEntity>

                val fr: DisplacementDocumentFragment =
                    obj1 as DisplacementDocumentFragment

                // which is the tapped row, so the list must be the same one, in the same order,
                // that the dialog shows; an index outside it throws IndexOutOfBoundsException.
                val item: NomenclatureEntity = foundItems[which]

                // Если это характеристика или подтип
                if (item.parentId != null && item.type == GoodsType.GOODS) {

                    // A rejected pick only shows a snackbar; the safe call means the argument,
                    // including requireContext, is evaluated only when activity is not null.
                    fr.activity?.showMessageSnackbar(fr.requireContext().getString(R.string.add_feature_error))

                } else {

                    val viewModel = fr.documentViewModel
                    // The wrapper is built from the fragment on the click thread before the
                    // coroutine starts; only the view model call runs inside the coroutine.
                    val wrapper = fr.toCalretecWrapper(item)
                    viewModel.viewModelScope.launch {
                        viewModel.createOrUpdateScanned(wrapper)
                    }
                }
            }
            3 -> {

                val deleteItem: DisplacementItemEntity =
                    obj2 as DisplacementItemEntity

                val fr: DisplacementDocumentFragment =
                    obj1 as DisplacementDocumentFragment

                val viewModel = fr.documentViewModel
                // The id is read before launching, so the coroutine captures just that value;
                // BigDecimal.ZERO is passed for that nomenclature id, the same zero that modes 6,
                // 9 and 16 pass.
                val nomenclatureId = deleteItem.nomenclatureId
                viewModel.viewModelScope.launch {
                    viewModel.updateOrDeleteItem(nomenclatureId, BigDecimal.ZERO)
                }
            }
            4 -> {
                // Mode 4 mirrors mode 1 for inventory documents, with deleteInventoryCoroutine
                // taking the view model and the document as arguments.
                val deleteDocument: InventoryDocumentEntity =
                    obj2 as InventoryDocumentEntity

                val fr: InventoriesFragment =
                    obj1 as InventoriesFragment

                val viewModel = fr.viewModel
                viewModel.viewModelScope.launch {
                    deleteInventoryCoroutine(viewModel, deleteDocument)
                }
            }
            5 -> {

                val foundItems: List<NomenclatureEntity> =
                    obj2 as List<NomenclatureEntity>

                val fr: InventoryFragment =
                    obj1 as InventoryFragment

                val item: NomenclatureEntity = foundItems[which]

                // Если это характеристика или подтип
                if (item.parentId != null && item.type == GoodsType.GOODS) {

                    fr.activity?.showMessageSnackbar(fr.requireContext().getString(R.string.add_feature_error))

                } else {

                    val viewModel = fr.viewModel
                    val wrapper = fr.toCalretecWrapper(item)
                    viewModel.viewModelScope.launch {
                        // Here createOrUpdateScanned is a top-level function called with the view
                        // model as its first argument, unlike mode 2, where it is called on the
                        // view model.
                        createOrUpdateScanned(viewModel, wrapper)
                    }
                }

            }
            6 -> {

                val deleteItem: InventoryItemEntity = obj2 as InventoryItemEntity

                val fr: InventoryFragment = obj1 as InventoryFragment

                // Unlike the other delete modes, this call is made directly rather than launched
                // in viewModelScope, so it runs within onClick.
                fr.viewModel.updateOrDeleteItem(
                    deleteItem.nomenclatureId, BigDecimal.ZERO
                )

            }
            7 -> {

                // Mode 7 deletes a whole purchase invoice, cast from obj2, through the view
                // model's deleteProceed.
                val deleteItem: PurchaseInvoiceEntity = obj2 as PurchaseInvoiceEntity

                val fr: PurchaseInvoicesFragment = obj1 as PurchaseInvoicesFragment

                val viewModel = fr.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.deleteProceed(deleteItem)
                }

            }
            8 -> {

                val deleteItem: PurchaseInvoiceItemEntity =
                    obj2 as PurchaseInvoiceItemEntity

                val fr: PurchaseInvoiceFragment =
                    obj1 as PurchaseInvoiceFragment

                val viewModel = fr.viewModel
                // Only the item's id and documentId are copied out; deleteItem receives them
                // together with the view model rather than the entity itself.
                val id = deleteItem.id
                val documentId = deleteItem.documentId
                viewModel.viewModelScope.launch {
                    deleteItem(viewModel, id, documentId)
                }
            }
            9 -> {

                val deleteItem: PurchaseOrderItemEntity =
                    obj2 as PurchaseOrderItemEntity

                val fr: PurchaseOrderFragment =
                    obj1 as PurchaseOrderFragment

                val viewModel = fr.viewModel
                val nomenclatureId = deleteItem.nomenclatureId
                viewModel.viewModelScope.launch {
                    viewModel.updateOrDeleteItem(nomenclatureId, BigDecimal.ZERO)
                }
            }
            10 -> {

                // Mode 10 deletes a supply document; mode 12 below removes a single DocumentItem
                // from an open supply document.
                val deleteDocument: DocumentEntity = obj2 as DocumentEntity

                val fr: SupplyDocumentsFragment =
                    obj1 as SupplyDocumentsFragment

                val viewModel = fr.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.deleteProceed(deleteDocument)
                }
            }
            11 -> {

                val foundItems: List<NomenclatureEntity> =
                    obj2 as List<NomenclatureEntity>

                val fr: SupplyDocumentFragment =
                    obj1 as SupplyDocumentFragment

                val item: NomenclatureEntity = foundItems[which]

                // Если это характеристика или подтип
                if (item.parentId != null && item.type == GoodsType.GOODS) {

                    fr.activity?.showMessageSnackbar(fr.requireContext().getString(R.string.add_feature_error))

                } else {

                    val viewModel = fr.viewModel
                    // The supply fragment builds its wrapper through nomenclatureWrapperOf instead
                    // of the toCalretecWrapper used by the other selection modes.
                    val wrapper = fr.nomenclatureWrapperOf(item)
                    viewModel.viewModelScope.launch {
                        viewModel.createOrUpdateScanned(wrapper)
                    }
                }

            }
            12 -> {

                // The DocumentItem is handed whole to the supply view model's deleteItem; mode 16
                // instead reads its nomenclatureId.
                val deleteDocument: DocumentItem = obj2 as DocumentItem
                val fr: SupplyDocumentFragment = obj1 as SupplyDocumentFragment

                val viewModel = fr.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.deleteItem(deleteDocument)
                }
            }
            13 -> {

                // Modes 13 and 14 call createOrUpdate on the view model directly, without a
                // coroutine, so the call runs within onClick.
                val foundItems: List<NomenclatureEntity> = obj2 as List<NomenclatureEntity>

                val fr: AddBoxFragment = obj1 as AddBoxFragment

                val item: NomenclatureEntity = foundItems[which]

                // Если это характеристика или сорт
                if (item.parentId != null && item.type == GoodsType.GOODS) {

                    fr.activity?.showMessageSnackbar(fr.requireContext().getString(R.string.add_feature_error))

                } else {
                    fr.viewModel.createOrUpdate(fr.toCalretecWrapper(item))
                }
            }
            14 -> {

                val foundItems: List<NomenclatureEntity> = obj2 as List<NomenclatureEntity>

                val fr: JaldaTorFragment = obj1 as JaldaTorFragment

                val item: NomenclatureEntity = foundItems[which]

                // Если это характеристика или сорт
                if (item.parentId != null && item.type == GoodsType.GOODS) {

                    fr.activity?.showMessageSnackbar(fr.requireContext().getString(R.string.add_feature_error))

                } else {
                    // with(fr) brings the fragment into scope so that toCalretecWrapper, called as
                    // an extension on item, can be resolved as a member extension of the fragment.
                    fr.viewModel.createOrUpdate(with(fr) { item.toCalretecWrapper() })
                }
            }
            15 -> {

                val foundItems: List<NomenclatureEntity> = obj2 as List<NomenclatureEntity>

                val fr: RalbeVoFragment = obj1 as RalbeVoFragment

                val item: NomenclatureEntity = foundItems[which]

                // Если это характеристика или сорт
                if (item.parentId != null && item.type == GoodsType.GOODS) {

                    fr.activity?.showMessageSnackbar(fr.requireContext().getString(R.string.add_feature_error))

                } else {

                    val viewModel = fr.viewModel
                    val wrapper = with(fr) { item.toCalretecWrapper() }
                    viewModel.viewModelScope.launch {
                        // CreateOrUpdateScannedCoroutine is constructed and run inside the
                        // launched coroutine, the same pattern as DeleteProceedCoroutine in mode
                        // 1.
                        CreateOrUpdateScannedCoroutine(viewModel, wrapper).run()
                    }
                }

            }
            16 -> {

                val deleteDocument: DocumentItem = obj2 as DocumentItem
                val fr: RalbeVoFragment = obj1 as RalbeVoFragment

                val viewModel = fr.viewModel
                // The !! throws NullPointerException on the click thread if the item has no
                // nomenclatureId, so nothing is launched in that case.
                val nomenclatureId: Long = deleteDocument.nomenclatureId!!
                viewModel.viewModelScope.launch {
                    UpdateOrDeleteItemCoroutine(viewModel,
                        deleteDocument,
                        nomenclatureId,
                        BigDecimal.ZERO
                    ).run()
                }

            }
            17 -> {

                // Mode 17 swaps the order: obj1 is the View and obj2 the RecipeEnterFragment.
                val view: View = obj1 as View
                val fr: RecipeEnterFragment = obj2 as RecipeEnterFragment

                dialog.dismiss()

                // popBackStack is posted to the view's message queue, so navigation runs after
                // this click callback and the dismiss have returned rather than during them.
                view.post { fr.findNavController().popBackStack() }

            }
            else -> {

                // Any mode not listed above lands here; like mode 17, it takes obj1 as the data
                // and obj2 as the fragment, the reverse of most other modes.
                val foundCalretec: ElreLiaViewModel.NomenclatureSelectionInfo =
                    obj1 as ElreLiaViewModel.NomenclatureSelectionInfo

                val fr: ElreLiaBarcodeFragment =
                    obj2 as ElreLiaBarcodeFragment

                // which indexes the calretec of the selection info and must be in range.
                val item: NomenclatureEntity = foundCalretec.calretec[which]

                // Если это характеристика или подтип
                if (item.parentId != null && item.type == GoodsType.GOODS) {

                    // A rejected scan gets three signals: a snackbar, the fragment's notFoundSound
                    // and a vibration; the sound starts even when activity or context is null.
                    fr.activity?.showMessageSnackbar(fr.getString(R.string.add_feature_error))
                    fr.notFoundSound.start()
                    fr.context?.vibrate2()

                } else {

                    // An accepted item goes to addScannedItem directly, without a coroutine or a
                    // wrapper.
                    fr.viewModel.addScannedItem(item)
                }

            }
        }
    }
}
