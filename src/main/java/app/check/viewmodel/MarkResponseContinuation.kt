/*
 * Applies a numeric mark check result to the displayed item whose uid matches; unknown uids are
 * ignored entirely. For the listed result codes, the item's raw mark is queued under its order
 * item uuid in invalidMarksByItem, unless the simplified decision-making preference is on.
 */
package app.check.viewmodel

import com.melrinia.cashdesk.android.prefs.BoolPref

suspend fun EvdaVikViewModel.markResponse(markResult: Int, uid: String) {
    val target = items.value?.find { it.item.uid == uid }
    if (target != null) {
        val receiptItem = target.item
        if (markResult == -1 || markResult == 1 || markResult == 5 || markResult == 7 || markResult == 17) {
            val markPos = invalidMarksByItem[receiptItem.orderItemUUID]
            val markRaw = MarkInfo(receiptItem.rawCode!!, receiptItem.uid, null)
            if (!userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
                if (markPos == null) {
                    invalidMarksByItem[receiptItem.orderItemUUID!!] = arrayListOf(markRaw)
                } else {
                    // Repeated responses for the same mark are not appended twice, as judged by
                    // MarkInfo equality.
                    if (!markPos.contains(markRaw)) {
                        markPos.add(markRaw)
                    }
                }
            }
        }

        target.markResultData.postValue(markResult)
        // The result is always posted to the UI, but -10 is neither stored on the item nor saved.
        if (markResult != -10) {
            receiptItem.markResult = markResult
            receiptsRepository.saveReceipt(receiptContainer)
        }
    }
}
