/*
 * Looks up a scanned barcode in the nomenclature repository and adds the match to the inventory. A
 * single match is added directly, unless it is a goods-type item with a parent, which shows an
 * error instead. Several matches open a dialog listing each name and price, and the picked one is
 * added. No match shows a not-found message and vibrates.
 */
package app.inventory

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import app.util.showMessageSnackbar
import app.util.vibrate2
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Обработка считанного кода
 */
suspend fun InventoryFragment.processCodeCoroutine(barcode: ObjectRef<String>) {
    // The organization and trade object must already be set in the user context; a null in either
    // throws here.
    val calretecList = nomenclatureRepository.findCalretec(
        barcode.element, userContext.currentOrganization!!, userContext.currentTradeOject!!, true,
        includeEgais = true
    )

    if (!calretecList.isNullOrEmpty()) {
        if (calretecList.size == 1) {
            val nextItem = calretecList[0]

            //Если модификатор - ошибка
            if (nextItem.parentId != null && nextItem.type == GoodsType.GOODS) {
                activity?.let { activity -> activity.showMessageSnackbar(getString(R.string.add_feature_error)) }
            } else {
                // The add runs in its own coroutine and is not awaited, so the confirmation
                // message appears before the save finishes.
                viewModel.viewModelScope.launch { createOrUpdateScanned(viewModel, toCalretecWrapper(nextItem)) }

                //Сообщаем о добавлении
                activity?.showMessageSnackbar(
                    getString(R.string.product_added) + " " + barcode.element
                )
            }
        } else {
            //Выводить диалог с выбором найденной позиции
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.message_multi_calretec)
                .setItems(
                    Array(calretecList.size) {
                        "%s (%s)".format(
                            calretecList[it].name,
                            PriceFormat.format(calretecList[it].sellingPrice)
                        )
                    }
                ) { _, which ->
                    viewModel.viewModelScope.launch {
                        // which is an index into the same list the dialog labels were built from,
                        // so each label matches its item.
                        createOrUpdateScanned(viewModel, toCalretecWrapper(calretecList[which]))
                    }
                }
                .setOnDismissListener { //по завершению диалога
                }
                .create()
                .show()
        }
    } else {
        activity?.showMessageSnackbar(
            getString(R.string.product_not_found) + " " + barcode.element
        )
        context?.vibrate2()
    }
}
