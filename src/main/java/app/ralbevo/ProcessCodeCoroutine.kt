/*
 * Looks up the code held in the shared reference and branches on how many calretec match it. One
 * match goes to the box in a background launch unless it is a goods item with a parent. Several
 * matches open a choice dialog handled by DialogClickHandler, and no match gives a snackbar, a
 * sound and a vibration.
 */
package app.ralbevo

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.enter.DialogClickHandler
import app.util.showMessageSnackbar
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Looks up a scanned code and adds the match to the current box, asks the user when several
 * calretec share the code, or reports a miss.
 */
class ProcessCodeCoroutine(
    private val fragment: RalbeVoFragment,
    private val code: Ref.ObjectRef<String>,
) {

    suspend fun run() {
        with(fragment) {
            // code.element is read when the lookup runs, and both !! calls throw if the user
            // context has no current organization or trade object.
            val findCalretec = settings.findCalretec(
                code.element,
                userContext.currentOrganization!!,
                userContext.currentTradeOject!!,
                true,
                true
            )

            when {
                !findCalretec.isNullOrEmpty() -> {
                    if (findCalretec.size == 1) {
                        val nomenclature = findCalretec[0]

                        // Both parts must hold to reject: parentId 5 with type GOODS stops here
                        // with a sound, while parentId 5 with another type, or a null parentId,
                        // goes on to be added.
                        if (nomenclature.parentId != null && nomenclature.type == GoodsType.GOODS) {
                            activity?.showMessageSnackbar(
                                message = getString(R.string.add_feature_error)
                            )
                            mediaPlayer.start()
                            return
                        }

                        with(viewModel) {
                            val wrapper = nomenclature.toCalretecWrapper()
                            // launch returns at once, so the snackbar below shows before the write
                            // finishes, and the write runs in the view model's scope rather than
                            // this function.
                            viewModelScope.launch {
                                CreateOrUpdateScannedCoroutine(this@with, wrapper).run()
                            }
                        }

                        activity?.showMessageSnackbar(
                            message = getString(R.string.product_added) + " " + code.element
                        )
                    } else {
                        // Labels follow findCalretec order, the same list given to the handler;
                        // three matches give three labels at indices 0 to 2.
                        val arrayProduct =
                            Array(findCalretec.size) { "${findCalretec[it].name} (${PriceFormat.format(findCalretec[it].sellingPrice)})" }

                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.message_multi_calretec)
                            .setItems(
                                arrayProduct,
                                DialogClickHandler(findCalretec, fragment, 15),
                            )
                            .setOnDismissListener { }
                            .create()
                            .show()
                    }
                }

                else -> {
                    activity?.showMessageSnackbar(
                        message = getString(R.string.product_not_found) + " " + code.element
                    )
                    mediaPlayer.start()

                    context?.vibrate2()
                }
            }
        }
    }
}
