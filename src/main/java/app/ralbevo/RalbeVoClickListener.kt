/*
 * Handles the floating menu actions of the box screen: action 0 opens barcode scanning for this
 * document and box, and every other value opens the calretec picker seeded with the box's current
 * lines. Both branches collapse the menu immediately before navigating.
 */
package app.ralbevo

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper

class RalbeVoClickListener(
    private val fragment: RalbeVoFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with (fragment) {
                    binding.fabMenu.collapseImmediately()
                    findNavController().navigate(
                        ActionRalbeVoFragmentToElreLiaBarcodeFragment(
                            R.id.ralbeVoFragment.toString(),
                            viewModel.documentId.toString(),
                        ).apply {
                            // The box id is added to the arguments after construction; a null
                            // documentItemId becomes the text null here.
                            arguments["document_item_id"] = viewModel.documentItemId.toString()
                        }
                    )
                }
            }


            else -> {
                with(fragment) {
                    binding.fabMenu.collapseImmediately()
                    val navController = findNavController()
                    val directions = ActionRalbeVoFragmentToCalretecFragment().apply {
                        arguments["organizationId"] = userContext.requiredOrgId()
                        arguments["evneVexId"] = userContext.requiredToId()
                        // Only the items of the current box that are linked to a nomenclature
                        arguments["calretecData"] = CalretecDataWrapper(
                            viewModel.document!!.items!!.filter {
                                // The filters keep only lines of this box that have a
                                // nomenclature; document and items both throw via !! if null.
                                it.relatedId == viewModel.documentItemId
                            }.filter {
                                it.nomenclatureId != null
                            }.associate {
                                // associate keeps the last line per nomenclatureId, so two lines
                                // with id 7 and quantities 2 and 3 yield one entry with quantity
                                // 3; the result is then copied into a mutable map.
                                it.nomenclatureId!! to NomenclatureData(
                                    nomenclatureId = it.nomenclatureId!!,
                                    name = it.name,
                                    price = it.sellingPrice,
                                    purchasePrice = it.purchasePrice,
                                    quantity = it.quantity,
                                )
                            }.toMutableMap()
                        )
                    }
                    navController
                        .navigate(directions)
                }
            }
        }
    }
}
