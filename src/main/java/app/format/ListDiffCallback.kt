/*
 * Adapts two lists and two comparison functions to DiffUtil.Callback: DiffUtil asks by position,
 * and each call looks up the old and new elements and passes them to the matching function.
 * DiffUtil consults contentsTheSame only for pairs that itemsTheSame has already matched.
 */
package app.format

import androidx.recyclerview.widget.DiffUtil
import app.base.ListItem

class ListDiffCallback<T : ListItem> constructor(
    val oldList: List<T>,
    val newList: List<T>,
    val itemsTheSame: (T, T) -> Boolean,
    val contentsTheSame: (T, T) -> Boolean
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return contentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size

}
