/*
 * Shows a list of ListItem as data-binding rows. Each item supplies its own view type and layout.
 * The adapter inflates that layout once per type and can tie the binding to the view tree's
 * lifecycle owner. It then hands the binding and the click callbacks to ItemViewHolder.
 * getItemViewType must run for an item before onCreateViewHolder for its type, because that call
 * is what records the layout to inflate.
 */
package app.format

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem

/**
 * Адаптер элементов [RecyclerView] для Bindig-подхода.
 * Автоматически заинфлейти вьюхи из [ListItem.layoutRes], которые должны
 * содержать в layout-теге переменную типа [ListItem].
 */
class ItemAdapter(
    private val itemClickListener: ItemClickCallback?,
    private val itemLongClickListener: ItemLongClickCallback? = null,
    private val bindLifecycle: Boolean = true,
    private val useMainLayout: Boolean = false,
) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Maps a view type to its layout resource. The first item seen with a type fixes the layout,
     * and later items of that type reuse it even if their layoutRes differs.
     */
    private val viewTypeLayouts = mutableMapOf<Int, Int>()

    /**
     * Assigning a new list does not call any notify method by itself.
     */
    var items: List<ListItem> = emptyList()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (!viewTypeLayouts.containsKey(item.viewType)) {
            viewTypeLayouts[item.viewType] = item.layoutRes
        }

        return item.viewType
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, itemClickListener, itemLongClickListener, useMainLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater, viewTypeLayouts[viewType] ?: 0, parent, false)
        if (bindLifecycle) {
            if (parent.findViewTreeLifecycleOwner()?.lifecycle != null) {
                binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
            }
        }
        return ItemViewHolder(binding)
    }
}
