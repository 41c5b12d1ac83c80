/*
 * A function object that passes an entered box item on to the parent SupplyItemModel's enterToItem
 * callback.
 */
package app.accounting.form

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

class SupplyItemEnterHandler(private val supplyItem: SupplyItemModel)
    : (DocumentItem) -> Unit {

    override fun invoke(item: DocumentItem) {
        supplyItem.enterToItem(item)
    }

}
