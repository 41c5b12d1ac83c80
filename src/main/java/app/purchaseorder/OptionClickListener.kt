/*
 * Handles a tap on one row of a choice dialog and acts according to the kind fixed at
 * construction. Kind 0 adds the tapped nomenclature to a purchase order. Kinds 1 and 2 either open
 * a quantity or weight screen or add the selected item at once. Any other kind runs a Z report
 * reconciliation for the tapped terminal setting. The three untyped fields are cast in onClick by
 * kind, so constructor arguments that don't match the kind fail with a ClassCastException when the
 * row is tapped.
 */
package app.purchaseorder

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import app.calretec.callbacks.InsertAllTransaction
import app.receipts.retail.ActionReceiptsRetailFragmentToWeightFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import app.repository.NomenclatureRepository
import app.util.showMessageSnackbar
import java.io.Serializable
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class OptionClickListener : DialogInterface.OnClickListener {

    /**
     * Only 0, 1 and 2 have their own branches. The ReportsViewModel constructor always sets 3, and
     * any other value also falls into the reconciliation branch.
     */
    val kind: Int
    val payload: Any
    val target: Any
    val extra: Any

    constructor(target: ReportsViewModel, payload: ArrayList<*>, extra: Activity) {
        kind = 3
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    /**
     * Kind 0 expects a nomenclature list, a PurchaseOrderFragment and a String code; kinds 1 and 2
     * expect a MarkSelection, a CalretecFragment or ReceiptsRetailFragment, and an ObjectRef
     * holding the code.
     */
    constructor(payload: Any, target: Fragment, extra: Serializable, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.target = target
        this.extra = extra
    }

    /**
     * i1 is the index of the tapped row. Kind 0 and the reconciliation branch use it to index the
     * payload list, while kinds 1 and 2 ignore it and act on the one nomenclature inside the
     * MarkSelection.
     */
    override fun onClick(di: DialogInterface, i1: Int) {
        when (kind) {
            0 -> {
                val payload = payload as List<NomenclatureEntity>
                val target = target as PurchaseOrderFragment
                val extra = extra as String
                // Relies on the list order matching the dialog row order, as processCode builds
                // it.
                val nomenclature = payload[i1]
                target.viewModel.createOrUpdate(target.toDataWrapper(nomenclature), forcePurchase = true)
                target.okSound.start()
                // The snackbar appears only while the fragment is attached to an activity, but the
                // item has already been saved and the sound played either way.
                val activity = target.activity
                if (activity != null) {
                    activity.showMessageSnackbar(target.getString(R.string.product_added) + " " + extra)
                }
            }
            1 -> {
                val payload = payload as NomenclatureRepository.MarkSelection
                val target = target as CalretecFragment
                val extra = extra as Ref.ObjectRef<String>
                val nomenclature = payload.nomenclature
                // Goes to the quantity screen when the item is weighted, when the quantity-dialog
                // preference is on, or when it has no positive selling price. compareTo is used so
                // that a price of 0.00 also counts as zero, which equals would not. For example, a
                // price of 0.00 gives compareTo 0, so the screen opens. Otherwise the item is
                // saved directly with quantity one.
                if (nomenclature.weighted || target.viewModel.userContext.getBooleanProperty(BoolPref.DIALOG_FOR_QUANTITY_NOMENCLATURE) || nomenclature.sellingPrice == null || nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                    // The code held in the ObjectRef is written onto the nomenclature in both
                    // branches before the data is built, so the selected object itself is changed.
                    nomenclature.code = extra.element
                    // One is passed as the starting quantity, which the next screen can change.
                    val weight1 = target.viewModel.createNomenclatureData(nomenclature, BigDecimal.ONE)
                    target.findNavController().navigate(InsertAllTransaction(weight1, target.viewModel.receiptType))
                } else {
                    nomenclature.code = extra.element
                    target.viewModel.saveNomenclatureData(target.viewModel.createNomenclatureData(nomenclature, BigDecimal.ONE))
                }
            }
            2 -> {
                val payload = payload as NomenclatureRepository.MarkSelection
                val target = target as ReceiptsRetailFragment
                val extra = extra as Ref.ObjectRef<String>
                val nomenclature = payload.nomenclature
                // Same rule as kind 1, but the data is built directly from the nomenclature fields
                // and the direct case adds it to the receipt instead of saving it.
                if (nomenclature.weighted || target.viewModel.userContext.getBooleanProperty(BoolPref.DIALOG_FOR_QUANTITY_NOMENCLATURE) || nomenclature.sellingPrice == null || nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                    nomenclature.code = extra.element
                    val weight = NomenclatureData(nomenclature.id, nomenclature.name, nomenclature.picture, nomenclature.sellingPrice, nomenclature.purchasePrice, BigDecimal.ONE)
                    target.findNavController().navigate(ActionReceiptsRetailFragmentToWeightFragment(weight, target.viewModel.receiptType))
                } else {
                    nomenclature.code = extra.element
                    target.viewModel.addNomenclatureToReceipt(NomenclatureData(nomenclature.id, nomenclature.name, nomenclature.picture, nomenclature.sellingPrice, nomenclature.purchasePrice, BigDecimal.ONE))
                }
            }
            else -> {
                val payload = payload as List<*>
                val target = target as ReportsViewModel
                val extra = extra as Activity
                // The chosen setting is wrapped in a one-element list, so only that terminal is
                // reconciled. This is the only branch that dismisses the dialog itself.
                target.proceedReconciliation(listOf(payload[i1] as TerminalSettingEntity), extra, ReportOperation.Z_REPORT)
                di.dismiss()
            }
        }
    }
}
