/*
 * Builds the list row for a top-level supply item, together with its nested box rows. On
 * construction it sets a title and a related-item count, as box rows do. It also wraps each
 * related item whose additional contains "BOX" in a SupplyBoxesItemModel and posts that list to
 * items. The row is enabled only for pallet codes.
 */
package app.accounting.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import app.supply.document.DeleteItemCallback
import app.supply.document.ItemClickCallback
import app.supply.document.ItemEditCallback
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

data class SupplyItemModel(val documentItem: DocumentItem,
                           val documentEntity: DocumentEntity,
                           val delete: DeleteItemCallback,
                           val enterToItem: ItemClickCallback,
                           val moreOptions: ItemEditCallback)
    : ListItem {

    override val layoutId = R.layout.item_layout_supply_item

    val itemState = AccountingFormState()

    private val mutableItems = MutableLiveData<List<SupplyBoxesItemModel>>(listOf())
    val items: LiveData<List<SupplyBoxesItemModel>> = mutableItems

    init {
        // Turns "PALLET-…" and "BOX-…" codes into a readable title
        itemState.title = with(documentItem.additional!!) {
            if (startsWith("PALLET")) "Паллет ${substringAfter("PALLET-")}"
            else if (startsWith("BOX")) "Коробка ${substringAfter("BOX-")}"
            else this
        }
        // Number of items attached to this one
        itemState.description = documentEntity.items!!.filter { it.relatedId == documentItem.temporalId }.size.toString()
        // Child rows get handlers that hold this model, so their clicks come back to this model's
        // callbacks.
        documentEntity.items!!
            .filter { it.relatedId == documentItem.temporalId }
            .filter { it.additional?.contains("BOX") == true }
            .map { SupplyBoxesItemModel(it, documentEntity, SupplyItemEnterHandler(this), SupplyItemMoreOptionsHandler(this)) }
            .also {
                // postValue delivers asynchronously, so right after construction items still holds
                // the empty initial list.
                mutableItems.postValue(it)
            }
        // A null additional counts as false. For example, "BOX-3" leaves the row disabled.
        itemState.enabled = documentItem.additional?.contains("PALLET") == true
    }

}
