package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

/**
 * Передаёт ответ ЧЗ по коду маркировки во ViewModel:
 * при наличии результата локального модуля — как офлайн-ответ.
 */
class MarkInfoCoroutine(private val fragment: RetailEvdaVikFragment) {
    suspend operator fun invoke(item: ReceiptItem, markCodeInfo: MarkCodeCzInfo) {
        // A non-null local module result makes the answer count as offline; a null info object
        // falls through to the normal response.
        if (markCodeInfo.info?.localModuleResult != null) {
            fragment.viewModel.markCzOfflineResponse(item.uid, markCodeInfo)
        } else {
            fragment.viewModel.markCzResponse(item.uid, markCodeInfo)
        }
    }
}
