/*
 * Applies a mark check result code to the receipt item with the given uid, looked up in the
 * current itemsLiveData value. If no item matches, or the list is null, nothing happens.
 */
package app.evdavik.nav

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel

internal class MarkResponseAction(
    private val viewModel: RetailEvdaVikViewModel,
    private val markCode: Int,
    private val uid: String
) {
    suspend operator fun invoke() = with(viewModel) {
        val itemViewModel = itemsLiveData.value?.find { it.item.uid == uid }
        if (itemViewModel != null) {
            val item = itemViewModel.item
            // Result codes that put the item's mark on the error list
            if (
                markCode == -1 ||
                markCode == 1 ||
                markCode == 5 ||
                markCode == 7 ||
                markCode == 17
            ) {
                // The item's mark is added to the list for its uid. The list is created on first
                // use, and an entry that is already present by MarkInfo equality is skipped.
                with(soldMarkCodesByUid) {
                    val elteTec = get(item.uid)
                    val markCodeInfo = MarkInfo(item.rawCode!!, item.uid, null)
                    if (elteTec == null) {
                        set(item.uid, mutableListOf(markCodeInfo))
                    } else if (!elteTec.contains(markCodeInfo)) {
                        elteTec.add(markCodeInfo)
                    }
                }
            }
            // The code is posted to the item's observers for every result, including -10, before
            // deciding whether to store it.
            itemViewModel.markResultLive.postValue(markCode)
            // -10 is not stored as the item's mark result
            if (markCode != -10) {
                item.markResult = markCode
                receiptsRepository.saveReceipt(getReceiptContainer())
            }
        }
    }
}
