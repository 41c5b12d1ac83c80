/*
 * Data binding adapters that push view-model values into views: RecyclerView lists and pages,
 * images, tint, visibility, debounced clicks, and TextInputLayout errors, watchers, IME actions
 * and dropdowns. bindRecyclerItems creates an ItemAdapter on first use and reuses it afterwards.
 * It applies each new list either through DiffUtil or as a full refresh, and through the weak map
 * it keeps one LoadMoreScrollListener per RecyclerView. bindPagingItems works the same way for
 * BindablePagingRecyclerViewAdapter, under the adapter's lock. The trailing one-line functions
 * forward to the annotated adapters under other names.
 */
package app.format

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.library.baseAdapters.R
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ImeActionCallback
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.base.TextInputListener
import app.base.ValueCallback
import app.pagination.OrdersSearchResult
import app.util.DebouncedClickListener
import java.util.WeakHashMap
import com.melrinia.cashdesk.android.adapters.BindablePagingRecyclerViewAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputLayout

object BindingAdapters {

    /**
     * Maps each RecyclerView to the scroll listener last added by bindRecyclerItems, so the next
     * binding can remove it; weak keys let a discarded RecyclerView be collected along with its
     * entry.
     */
    private val paginationScrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    @JvmStatic
    @BindingAdapter(
        "itemViewModels",
        "onItemClick",
        "onItemLongClick",
        "parentLifecycle",
        "swipeLayout",
        "diffCallback",
        "paginationListener",
        requireAll = false
    )
    fun bindRecyclerItems(
        recyclerView: RecyclerView,
        items: List<ListItem>?,
        onItemClick: ItemClickCallback?,
        onItemLongClick: ItemLongClickCallback?,
        parentLifecycle: Boolean,
        swipeLayout: Boolean,
        diffCallback: Pair<(ListItem, ListItem) -> Boolean, (ListItem, ListItem) -> Boolean>?,
        paginationListener: (() -> Any?)?
    ) {
        // The first binding fixes the adapter's click, long-click, lifecycle and swipe settings;
        // later bindings reuse the existing ItemAdapter and only change its items, so callback
        // values passed afterwards are not applied.
        val adapter = recyclerView.adapter as? ItemAdapter
            ?: ItemAdapter(onItemClick, onItemLongClick, parentLifecycle, swipeLayout).also {
                recyclerView.adapter = it
            }

        // Captured before reassignment so the diff compares the list now shown against the
        // incoming one.
        val prevItems = adapter.items

        if (diffCallback != null && items != null) {
            // DiffUtil uses the pair's first function for item identity and the second for content
            // equality, producing fine-grained insert, remove, move and change events instead of a
            // full refresh.
            val diffResult = DiffUtil.calculateDiff(
                ListDiffCallback(prevItems, items, diffCallback.first, diffCallback.second)
            )
            // The new list must be in the adapter before dispatching, because the resulting notify
            // calls make RecyclerView read the adapter's current data.
            adapter.items = items
            diffResult.dispatchUpdatesTo(adapter)
        } else {
            // Without a diff callback, or when items is null, the whole list is replaced (null
            // becomes empty) and redrawn with the layout animation replayed.
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
            recyclerView.scheduleLayoutAnimation()
        }

        // A new scroll listener is added on every binding that passes a listener, and the one added
        // by the previous binding is removed.
        if (paginationListener != null) {
            // Pagination requires a LinearLayoutManager; any other layout manager makes this cast
            // throw.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val onScrollListener = LoadMoreScrollListener(layoutManager, paginationListener)
            // put returns the listener stored by the previous binding, which is detached so only
            // the newest one triggers loadMore.
            paginationScrollListeners.put(recyclerView, onScrollListener)?.let {
                recyclerView.removeOnScrollListener(it)
            }
            recyclerView.addOnScrollListener(onScrollListener)
        }
    }

    @Suppress("unused")
    @JvmStatic
    @BindingAdapter("app:tint")
    fun bindTint(view: ImageView, color: Int) {
        // SRC_IN keeps the image's alpha and fills its visible pixels with the color.
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    @JvmStatic
    @BindingAdapter("actualNullableImageUri")
    fun bindImageUri(view: SimpleDraweeView, imageUri: String?) {
        // Any exception thrown by setImageURI is caught and dropped, so a failing URI does not
        // fail the binding.
        try {
            view.setImageURI(imageUri)
        } catch (e: Exception) {
            //do nothing
        }
    }

    @JvmStatic
    @BindingAdapter(
        "pPageableData",
        "pOnItemClick",
        "pOnItemLongClick",
        "pStableIds",
        "pSwipeLayout",
        requireAll = false
    )
    fun bindPagingItems(
        recyclerView: RecyclerView,
        pageableData: OrdersSearchResult?,
        onItemClick: ItemClickCallback?,
        @Suppress("UNUSED_PARAMETER") onItemLongClick: ItemLongClickCallback? = null,
        @Suppress("UNUSED_PARAMETER") stableIds: Boolean = false,
        @Suppress("UNUSED_PARAMETER") swipeLayout: Boolean = false
    ) {
        // As in bindRecyclerItems, the adapter is built with the first binding's click callback
        // and reused later; the long-click, stable-ids and swipe arguments are accepted but not
        // used.
        val adapter = recyclerView.adapter as? BindablePagingRecyclerViewAdapter
            ?: BindablePagingRecyclerViewAdapter(onItemClick).also {
                recyclerView.adapter = it
            }

        // Holding the adapter's lock makes the state change and list edits one step for any other
        // code that takes the same lock.
        synchronized(adapter.lock) {
            // A pending loading state is switched to REMOVE_LOADING before new data is applied.
            if (adapter.state == BindablePagingRecyclerViewAdapter.State.LOADING) {
                adapter.updateState(BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING, null)
            }
            pageableData?.let {
                // When hasMore is true the list is replaced by the result's orders; otherwise the
                // orders are appended after the current items. Null orders count as an empty page.
                if (it.hasMore) {
                    adapter.items.clear()
                    adapter.items.addAll(it.orders ?: ArrayList())
                    adapter.notifyDataSetChanged()
                    recyclerView.scheduleLayoutAnimation()
                } else {
                    val prevItemCount = adapter.items.size
                    adapter.items.addAll(it.orders ?: ArrayList())
                    // Only the appended range is announced: with 20 items and 10 new orders this
                    // is notifyItemRangeInserted(20, 10).
                    adapter.notifyItemRangeInserted(prevItemCount, adapter.items.size - prevItemCount)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("srcBitmap")
    fun bindBitmap(imageView: ImageView, bitmap: Bitmap?) {
        // A null bitmap leaves whatever image the view already shows.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
    }

    @Suppress("unused")
    @JvmStatic
    @BindingAdapter("changeVisibility")
    fun bindVisibility(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Suppress("unused")
    @JvmStatic
    @BindingAdapter("onClickWithDebounce")
    fun bindDebouncedClick(listener: View.OnClickListener?, view: View) {
        // Each binding wraps the bound listener in a new DebouncedClickListener; with a null
        // listener the view still gets a click listener, but clicks do nothing.
        view.setOnClickListener(DebouncedClickListener(1500L) {
            listener?.onClick(view)
        })
    }

    @Suppress("unused")
    @JvmStatic
    @BindingAdapter("imeActionDone")
    fun bindImeAction(callback: ImeActionCallback?, layout: TextInputLayout) {
        // The layout must contain an EditText, otherwise the !! throws.
        layout.editText!!.setOnEditorActionListener(EditorActionListener(callback, layout))
    }

    /**
     * One watcher per field: a rebind replaces the previous one instead of adding another.
     */
    @Suppress("unused")
    @JvmStatic
    @BindingAdapter("onTextChanged")
    fun setTextChangedListener(listener: TextInputListener?, layout: TextInputLayout) {
        val editText = layout.editText ?: return
        val watcher = listener?.let { TextInputWatcher(it, layout) }
        // trackListener stores the new watcher in the view's tag under R.id.textWatcher and
        // returns the one stored before; a null listener therefore only removes the old watcher.
        val old = ListenerUtil.trackListener(editText, watcher, R.id.textWatcher)
        if (old != null) editText.removeTextChangedListener(old)
        if (watcher != null) editText.addTextChangedListener(watcher)
    }

    private class TextInputWatcher(
        private val listener: TextInputListener,
        private val layout: TextInputLayout,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Only the finished edit is forwarded, and the listener receives the layout rather than
         * the text, so it reads the value itself.
         */
        override fun afterTextChanged(s: Editable?) {
            listener.onTextChanged(layout)
        }
    }

    @Suppress("unused")
    @JvmStatic
    @BindingAdapter("errorTextMelrinia")
    fun bindErrorText(layout: TextInputLayout?, text: String?) {
        // A null text clears the error; a null layout makes this a no-op.
        layout?.error = text
    }

    @Suppress("unused")
    @JvmStatic
    @BindingAdapter(
        "items",
        "converter",
        "onSelected",
        requireAll = false
    )
    fun <T> bindDropdownItems(
        converter: ItemLabeler<T>?,
        onSelected: ValueCallback<Any>?,
        layout: TextInputLayout,
        items: List<T>?
    ) {
        // Null items become an empty list; each binding builds a new popup menu and replaces the
        // field's touch listener.
        DropdownPopupHelper(converter, onSelected, layout, items.orEmpty()).showMenu()
    }

    // Other names the bindings call these adapters by.
    @JvmStatic fun setError(layout: TextInputLayout?, text: String?) = bindErrorText(layout, text)
    @JvmStatic fun <T> setItems(converter: ItemLabeler<T>?, onSelected: ValueCallback<Any>?, layout: TextInputLayout, items: List<T>) = bindDropdownItems(converter, onSelected, layout, items)
    @JvmStatic fun <T> setDropdownItems(converter: ItemLabeler<T>?, onSelected: ValueCallback<Any>?, layout: TextInputLayout, items: List<T>?) = bindDropdownItems(converter, onSelected, layout, items)
    @JvmStatic fun <T> setDropDownItems(converter: ItemLabeler<T>?, onSelected: ValueCallback<Any>?, layout: TextInputLayout, items: List<T>) = bindDropdownItems(converter, onSelected, layout, items)
    @JvmStatic fun loadImage(view: SimpleDraweeView, imageUri: String?) = bindImageUri(view, imageUri)
    @JvmStatic fun setImageUrl(view: SimpleDraweeView, imageUri: String?) = bindImageUri(view, imageUri)
    @JvmStatic fun bindItems(view: RecyclerView, items: List<ListItem>?, onClick: ItemClickCallback?, onLongClick: ItemLongClickCallback?, parentLifecycle: Boolean, swipeLayout: Boolean, diff: Pair<(ListItem, ListItem) -> Boolean, (ListItem, ListItem) -> Boolean>?, onMore: (() -> Any?)?) =
        bindRecyclerItems(view, items, onClick, onLongClick, parentLifecycle, swipeLayout, diff, onMore)
    @JvmStatic fun setRecyclerItems(view: RecyclerView, items: List<ListItem>?, onClick: ItemClickCallback?, onLongClick: ItemLongClickCallback?, parentLifecycle: Boolean, swipeLayout: Boolean, diff: Pair<(ListItem, ListItem) -> Boolean, (ListItem, ListItem) -> Boolean>?, onMore: (() -> Any?)?) =
        bindRecyclerItems(view, items, onClick, onLongClick, parentLifecycle, swipeLayout, diff, onMore)
    @JvmStatic fun bindClickListener(listener: View.OnClickListener?, view: View) = bindDebouncedClick(listener, view)
    @JvmStatic fun setAllowed(view: View, allowed: Boolean) = bindVisibility(view, allowed)
    /**
     * Unlike the other aliases this one has its own body, setting the view's selected state.
     */
    @JvmStatic fun bindSelected(view: View, selected: Boolean) { view.isSelected = selected }
}
