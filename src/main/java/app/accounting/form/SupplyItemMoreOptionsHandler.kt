/*
 * A function object that passes a nested box item on to the parent SupplyItemModel's moreOptions
 * callback.
 */
package app.accounting.form

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

class SupplyItemMoreOptionsHandler(private val supplyItem: SupplyItemModel)
    : (DocumentItem) -> Unit {

    override fun invoke(item: DocumentItem) {
        supplyItem.moreOptions(item)
    }

}
