/*
 * Looks up a scanned code in the nomenclature for the current organization and trade object, then
 * acts on how many entries match. A single match is added through the view model's createOrUpdate,
 * unless it is a goods entry with a parent, which is refused with a message. Several matches open
 * a dialog that lists them for the user to choose from. No match shows a not-found message and
 * vibrates the device.
 */
package app.jaldator

import androidx.appcompat.app.AlertDialog
import app.displacement2.FragmentDismissListener
import app.enter.DialogClickHandler
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlin.jvm.internal.Ref

internal suspend fun processCode(fragment: JaldaTorFragment, code: Ref.ObjectRef<String>) {
    val calretecRepository = fragment.dataHolder
    val scannedCode = code.element
    // Both user-context values must be set, or the non-null assertion throws before the lookup.
    val currentOrganization: String =
        fragment.userContext.currentOrganization!!
    val currentTradeObject: String =
        fragment.userContext.currentTradeOject!!
    val entities: List<NomenclatureEntity>? =
        calretecRepository.findCalretec(
            scannedCode,
            currentOrganization,
            currentTradeObject,
            true,
            true
        )
    if (!entities.isNullOrEmpty()) {
        if (entities.size == 1) {
            val nomenclatureEntity = entities[0]
            // The entry is refused only when both conditions hold; a goods entry without a parent,
            // or a parented entry of another type, is still added.
            if (nomenclatureEntity.parentId != null
                && nomenclatureEntity.type === GoodsType.GOODS
            ) {
                val activity = fragment.activity
                activity?.showMessageSnackbar(fragment.getString(R.string.add_feature_error))
                return
            }
            fragment.viewModel.createOrUpdate(
                with(fragment) { nomenclatureEntity.toCalretecWrapper() }
            )
            val activity = fragment.activity
            activity?.showMessageSnackbar("${fragment.getString(R.string.product_added)} ${code.element}")
            return
        } else {
            // Several matches: let the user pick one, shown as "name (price)"
            val items = Array(entities.size) { i ->
                String.format(
                    "%s (%s)",
                    entities[i].name,
                    PriceFormat.format(entities[i].sellingPrice)
                )
            }
            // Rows are built in the same order as entities, so row i shows entities[i].
            AlertDialog.Builder(
                fragment.requireContext()
            )
                .setTitle(R.string.message_multi_calretec)
                .setItems(
                    items,
                    DialogClickHandler(entities, fragment, 14)
                )
                .setOnDismissListener(FragmentDismissListener(6))
                .create()
                .show()
            return
        }
    }
    // This is reached only when the lookup returned null or an empty list, because both match
    // branches return earlier.
    val activity = fragment.activity
    activity?.showMessageSnackbar(fragment.getString(R.string.product_not_found) + " " + code.element)
    val context = fragment.context
    if (context != null) {
        context.vibrate2()
    }
}
