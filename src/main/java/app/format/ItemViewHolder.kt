/*
 * Binds a ListItem to a row's binding and wires the click and long-click callbacks, either on the
 * whole row or on its main_layout child. Listeners are recreated on every bind, so a recycled
 * holder reports the item it currently shows.
 */
package app.format

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.util.setDebouncedClickListener
import com.melrinia.cashdesk.android.activity.R

/**
 * [RecyclerView.ViewHolder], управляющий байндингом данных [ListItem] с биндинг-вью елементов списка.
 */
class ItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        itemViewModel: ListItem,
        itemClickListener: ItemClickCallback?,
        itemLongClickListener: ItemLongClickCallback?,
        useMainLayout: Boolean,
    ) {
        // идентификатор переменной элемента из BR
        binding.setVariable(266, itemViewModel)

        when {
            // Here the listeners sit on the main_layout child, so taps elsewhere in the row do
            // nothing, yet the callbacks still receive the whole itemView. The row layout must
            // contain main_layout, or the !! throws during binding.
            useMainLayout -> {
                val view = itemView.findViewById<ConstraintLayout>(R.id.main_layout)!!

                if (itemClickListener != null) {
                    view.setDebouncedClickListener {
                        itemClickListener.onItemClick(itemView, itemViewModel)
                    }
                }

                if (itemLongClickListener != null) {
                    val l = ItemLongClickListenerAdapter(itemLongClickListener, this, itemViewModel, 0)
                    view.setOnLongClickListener(l)
                }
            }
            else -> {
                // A null callback leaves the view without that listener.
                if (itemClickListener != null) {
                    itemView.setDebouncedClickListener {
                        itemClickListener.onItemClick(itemView, itemViewModel)
                    }
                }

                if (itemLongClickListener != null) {
                    itemView.setOnLongClickListener(
                        ItemLongClickListenerAdapter(itemLongClickListener, this, itemViewModel, 1)
                    )
                }
            }
        }
    }
}
