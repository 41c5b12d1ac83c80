/*
 * Long-click listener that passes the holder's row view and the bound item to the callback. Both
 * mode branches behave the same, and returning true consumes the long click.
 */
package app.format

import android.view.View
import app.base.ItemLongClickCallback
import app.base.ListItem

class ItemLongClickListenerAdapter(
    private val longClickListener: ItemLongClickCallback,
    private val holder: ItemViewHolder,
    private val itemViewModel: ListItem,
    private val mode: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        return when (mode) {
            0 -> {
                longClickListener.onItemLongClick(holder.itemView, itemViewModel)
                true
            }
            else -> {
                longClickListener.onItemLongClick(holder.itemView, itemViewModel)
                true
            }
        }
    }
}
