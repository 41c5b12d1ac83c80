/*
 * Groups the history rows of one date into a single list item drawn with its own layout.
 */
package app.kkt.operations

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class KktOperationItemModel(
        val date: String,
        val history: List<KktOperationHistoryItemModel>
) : ListItem {

    override val layoutRes = R.layout.item_layout_kkt_operation

    override val viewType = 0

    // Первое сравнение — по времени операции, второе — по равенству элементов
    val diffCallback: Pair<(ListItem, ListItem) -> Boolean, (ListItem, ListItem) -> Boolean> =
            { oldItem: ListItem, newItem: ListItem ->
                (oldItem as? KktOperationHistoryItemModel)?.time == (newItem as? KktOperationHistoryItemModel)?.time
            } to { oldItem: ListItem, newItem: ListItem ->
                oldItem == newItem
            }
}
