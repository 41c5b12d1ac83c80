/*
 * Shows ListItems in a RecyclerView, inflating a data-binding layout for each row type.
 * getItemViewType records each item's viewType-to-layoutId pair the first time that type is seen.
 * onCreateViewHolder then looks the layout up by that viewType, so a type must pass through
 * getItemViewType before a holder for it is created, which RecyclerView does. updateState appends
 * or strips trailing loading rows under lock. onBindViewHolder hands each item and pagingListener
 * to ItemViewHolder.bind.
 */
package com.melrinia.cashdesk.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.format.ItemViewHolder

/**
 * Универсальный адаптер для отображения списков, который представляет данные в нескольких строках
 *
 *
 */
class BindablePagingRecyclerViewAdapter(private val pagingListener: ItemClickCallback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val pagingSource: ItemLongClickCallback? = null

    private val hasMore = false

    /**
     * Количество строк отображаемых в режиме Загрузка
     */
    private val loadingRowCount = 1

    /**
     * Множество макетов разных типов строк
     */
    private val viewTypeLayouts = LinkedHashMap<Int, Int>()

    /**
     * Множество строк для отображения
     */
    val items: ArrayList<ListItem> = ArrayList()

    /**
     * Возможные варианты состояния адаптера
     */
    enum class State {
        OK,  // нет процессов
        LOADING,  // происходит загрузка данных
        REMOVE_LOADING // нужно убрать предыдущие строки "Загрузка"
    }

    /**
     * Текущее состояние адаптера
     */
    var state = State.OK
    /**
     * Stores the new state even when items is empty, but in that case changes no rows. LOADING
     * appends loadingRowCount references to item, which must be non-null. REMOVE_LOADING drops
     * that many rows from the end, taking them to be the loading rows. With 5 items and one
     * loading row, LOADING inserts at position 5 and REMOVE_LOADING removes position 5.
     */
    fun updateState(state: State, item: ListItem?) {
        synchronized(lock) { this.state = state
            if (items.isEmpty()) return

            when (state) {
                State.LOADING -> {
                    for (i in 1..loadingRowCount) { items.add(item!!) }

                    notifyItemRangeInserted(items.size - loadingRowCount, loadingRowCount)
                }
                State.REMOVE_LOADING -> {
                    val start: Int = items.size - loadingRowCount
                    for (i in 1..loadingRowCount) {
                        items.removeLast()
                    }
                    notifyItemRangeRemoved(start, loadingRowCount)
                }
                else -> {}
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Only the first layoutId seen for a viewType is kept, and later items of that type reuse
        // it.
        if (!viewTypeLayouts.containsKey(item.viewType)) {
            viewTypeLayouts.put(item.viewType, item.layoutId)
        }
        return item.viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout: Int = viewTypeLayouts[viewType] ?: 0
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layout, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ItemViewHolder
        vh.bind(items[position], pagingListener, pagingSource, hasMore)
    }

    /**
     * Monitor held by updateState while it changes state and items.
     */
    val lock = Any()
}
