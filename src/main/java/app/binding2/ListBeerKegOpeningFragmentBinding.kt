/*
 * Binds a list screen to a ListBeerKegOpeningViewModel. Its items LiveData feeds the RecyclerView
 * and an empty-state container, and its loading ObservableBoolean drives the progress bar.
 * setItem, invalidateAll and the two observed sources set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears them and updates only the views whose masks are hit.
 * Item clicks start a coroutine in viewModelScope, and the floating button posts a new Event to
 * loadState.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.Event
import app.base.ListItem as ItemClickItem
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.talsalin.ItemClickCoroutine
import app.talsalin.ListBeerKegOpeningViewModel
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.launch
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton

class ListBeerKegOpeningFragmentBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View,
    _os: Array<Any?>
) : FragmentListBeerKegOpeningBinding(
    _bindingComponent,
    _root, _os[3] as FloatingActionButton, _os[4] as ConstraintLayout,
    _os[2] as ProgressBar, _os[1] as RecyclerView
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    /**
     * Bit meanings, traced from markDirty, onFieldChange, setItem and invalidateAll: 1 items
     * changed, 2 loading changed, 4 new view model, 8 full rebind. The value stays -1 until init
     * calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    var addHandler: AddClickHandler? = null
    @JvmField
    var itemHandler: ItemActionHandler? = null

    /**
     * Clears the tags on the bound views and links the root to this binding. invalidateAll then
     * queues the first full pass.
     */
    init {
        fab.setTag(null)
        container.setTag(null)
        _os[0].let { (it as ConstraintLayout).setTag(null) }
        progressBar.setTag(null)
        recyclerView.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }


    override fun setItem(viewModel: ListBeerKegOpeningViewModel?) {
        this.item = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Reached for slot 0, the items LiveData. Field id 0 is its value change and sets bit 1, and
     * any other id is ignored.
     */
    fun markDirty(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = this.item
        var addListener: AddClickHandler? = null
        var itemListener: ItemActionHandler? = null
        var itemItemsValue: List<ItemClickItem>? = null
        var containerVisibility = 0
        var progressVisibility = 0

        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd is bits 1, 4 and 8. The list is re-read, and slot 0 is moved to the current
            // items LiveData. A null list counts as non-empty, so container is GONE, while an
            // empty list makes it VISIBLE.
            val itemsFlags = dirtyFlags and 0xdL
            if (itemsFlags != 0L) {
                val itemItems: LiveData<*>?
                if (item != null) {
                    itemItems = item.items
                    var handler = this.itemHandler
                    if (handler == null) {
                        handler = ItemActionHandler()
                        this.itemHandler = handler
                    }
                    handler.viewModel = item
                    itemListener = handler
                } else {
                    itemItems = null
                }
                updateLiveDataRegistration(0, itemItems)
                itemItemsValue = itemItems?.value as List<ItemClickItem>?
                val itemItemsIsEmpty = itemItemsValue?.isEmpty() ?: false
                if (itemsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (itemItemsIsEmpty) 0x20L else 0x10L
                }
                containerVisibility = if (!itemItemsIsEmpty) View.GONE else View.VISIBLE
            }

            // 0xc is bits 4 and 8, so the add handler is rebound only for a new view model or a
            // full rebind. A null item leaves the fab without a listener.
            if ((dirtyFlags and 0xcL) != 0L && item != null) {
                var handler = this.addHandler
                if (handler == null) {
                    handler = AddClickHandler()
                    this.addHandler = handler
                }
                handler.viewModel = item
                addListener = handler
            }

            // 0xe is bits 2, 4 and 8. The ObservableBoolean is registered at slot 1, and a null
            // value reads as false, which gives GONE.
            val loadingFlags = dirtyFlags and 0xeL
            if (loadingFlags != 0L) {
                val itemLoading: ObservableBoolean? = item?.loading
                updateRegistration(1, itemLoading)
                val itemLoadingGet = itemLoading?.get() ?: false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (itemLoadingGet) 0x80L else 0x40L
                }
                progressVisibility = if (itemLoadingGet) View.VISIBLE else View.GONE
            }
        }
        if ((0xcL and dirtyFlags) != 0L) {
            fab.setOnClickListener(addListener)
        }

        if ((dirtyFlags and 0xdL) != 0L) {
            container.setVisibility(containerVisibility)
            // The item handler goes in the third argument here, while the displacement binding
            // passes its handler in the fourth.
            BindingAdapters.bindRecyclerItems(
                recyclerView, itemItemsValue, itemListener, null, false,
                false, null, null
            )
        }

        if ((dirtyFlags and 0xeL) != 0L) {
            progressBar.setVisibility(progressVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 alone lies in every mask, so one pass refreshes all views.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the items LiveData, handed to markDirty. Slot 1 is the loading flag, whose
        // change arrives with field id 0 and sets bit 2.
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                return markDirty(fieldId)
            }
            1 -> {
                `object` as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when (variableId) {
            617 -> {
                setItem(variableValue as ListBeerKegOpeningViewModel?)
            }
            else -> return false
        }
        return true
    }

    companion object {

        // View ids without binding expressions, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.text_empty_title, 5)
            put(R.id.text_empty_subtitle1, 6)
            put(R.id.text_empty_subtitle2, 7)
        }

    }
    // listeners
    class ItemActionHandler : ItemClickListenerInterface {
        @JvmField
        var viewModel: ListBeerKegOpeningViewModel? = null

        override fun onItemClick(view: View?, item: ItemClickItem) {
            val viewModel = this.viewModel!!

            // Launches ItemClickCoroutine in viewModelScope on its default dispatcher. Throws if
            // no view model is bound or the view is null.
            viewModel.viewModelScope.launch {
                ItemClickCoroutine(item, view!!, viewModel).execute()
            }
        }
    }

    class AddClickHandler : View.OnClickListener {
        @JvmField
        var viewModel: ListBeerKegOpeningViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!

            // Each click posts a new Event wrapping a fresh object to loadState. Throws if no view
            // model is bound.
            viewModel.loadState.postValue(Event(Any()))
        }
    }
}
