/*
 * Binds a NewUpdViewModel to a screen with an empty-state layout, a progress bar and a product
 * list where a tap toggles selection. setModel, invalidateAll and the observer callbacks OR bits
 * into dirtyFlags under a lock: 1 for the items LiveData, 2 for the loading flag, 4 for the model
 * and 8 for a full invalidate. executeBindings snapshots and clears those bits, re-registers the
 * observed LiveData and ObservableBoolean, and updates only the views whose inputs changed. Taps
 * on NewUpdItemModel rows edit the model's selectedUuids and then call refreshItems.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.accounting.newupd.NewUpdItemModel
import app.accounting.newupd.NewUpdViewModel
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R

/**
 * Slots of the mapped view array: 0 is the root layout, 1 feeds itemList, 2 rootLayout and 3
 * progressBar, and 4 to 6 hold the unbound views listed in viewIds.
 */
class FragmentNewUpdBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    FragmentNewUpdBinding(
        component,
        view,
        os[2] as ConstraintLayout,
        os[3] as ProgressBar,
        os[1] as RecyclerView
    ) {
    var listener: ProductItemClickListener? = null

    // Each bit marks a bound value that changed since the last executeBindings
    var dirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) :
            this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 7, null, viewIds)
            )

    init {
        val focusThief = os[4] as View?
        val imageView = os[5] as ImageView?
        val textTitle = os[6] as TextView?
        rootLayout.tag = null
        (os[0] as ConstraintLayout)
            .tag = null
        progressBar.tag = null
        itemList.tag = null
        setRootTag(view)
        // Sets the flags to 8, which lies in both 0xd and 0xe, so the first executeBindings takes
        // both the items path and the loading path.
        invalidateAll()
    }

    override fun setModel(model: NewUpdViewModel?) {
        this.model = model
        // Bit 4 marks a model change and lies in both masks, so the next bind reloads the items
        // and the loading flag.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Called for observed slot 0, the items LiveData. Only fieldId 0, the whole-object change,
     * sets bit 1 and reports the change as handled.
     */
    fun onItemsChanged(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
            return true
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags under the lock means a change that arrives while binding
        // runs sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        var visibility: Int
        var itemsView: List<ListItem>?
        var progressVisibility: Int
        var productItemClickListener: ProductItemClickListener?
        var loading: ObservableBoolean? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd covers bits 1, 4 and 8. Example: a change to the loading flag alone leaves the
            // flags at 2, so this path is skipped and only the progress bar is updated below.
            val itemsDirty = dirtyFlags and 0xdL
            if (itemsDirty != 0L) {
                val modelItemsView: LiveData<out List<ListItem>>?
                if (model != null) {
                    modelItemsView = model.visibleItems
                    // The listener is created once and reused; pointing it at the current model
                    // makes taps act on whichever model is bound now.
                    productItemClickListener = listener
                    if (productItemClickListener == null) {
                        productItemClickListener = ProductItemClickListener()
                        listener = productItemClickListener
                    }
                    productItemClickListener.model = model
                } else {
                    modelItemsView = null
                    productItemClickListener = null
                }
                // Observes the current LiveData in slot 0, so a new value calls onFieldChange with
                // localFieldId 0; with a null model nothing is observed in that slot.
                updateLiveDataRegistration(0, modelItemsView)
                itemsView = modelItemsView?.value

                // A null list counts as non-empty, so the empty-state layout stays GONE until
                // items arrive.
                val itemsEmpty = itemsView?.isEmpty() ?: false

                if (itemsDirty != 0L) {
                    if (itemsEmpty) {
                        dirtyFlags = dirtyFlags or 32L
                    } else {
                        dirtyFlags = dirtyFlags or 16L
                    }
                }
                // The empty-state layout shows only when there are no items
                visibility = if (itemsEmpty) View.VISIBLE else View.GONE
            } else {
                itemsView = null
                productItemClickListener = null
                visibility = View.VISIBLE
            }
            // 0xe covers bits 2, 4 and 8: a loading change, a new model or a full invalidate.
            val loadingDirty = dirtyFlags and 0xeL
            if (loadingDirty != 0L) {
                if (model != null) {
                    loading = model.loading
                }
                updateRegistration(1, loading)
                // A missing model or a missing flag reads as not loading, which hides the progress
                // bar.
                val loadingGet = loading?.get() ?: false
                if (loadingDirty != 0L) {
                    if (loadingGet) {
                        dirtyFlags = dirtyFlags or 128L
                    } else {
                        dirtyFlags = dirtyFlags or 64L
                    }
                }
                progressVisibility = if (loadingGet) View.VISIBLE else View.GONE
            } else {
                progressVisibility = View.VISIBLE
            }
        } else {
            itemsView = null
            productItemClickListener = null
            progressVisibility = View.VISIBLE
            visibility = View.VISIBLE
        }
        // The view writes use the same masks, so the default values set above never reach views
        // whose inputs did not change.
        if ((dirtyFlags and 0xdL) != 0L) {
            rootLayout.visibility = visibility
            BindingAdapters.bindRecyclerItems(
                itemList,
                itemsView,
                productItemClickListener,
                null,
                false,
                false,
                null,
                null
            )
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            progressBar.visibility = progressVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int, object_: Any?, fieldId: Int
    ): Boolean {
        // Slot 0 is the items LiveData and slot 1 is the loading ObservableBoolean, matching the
        // indices passed to the registration calls in executeBindings.
        when (localFieldId) {
            0 -> {
                val rawItemsView = object_ as LiveData<*>?
                return onItemsChanged(fieldId)
            }
            1 -> {
                val rawLoading = object_ as ObservableBoolean?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        // Only the model's variable id, 617, is handled; any other id returns false and leaves the
        // binding unchanged.
        if (617 == variableId) {
            setModel(variable as NewUpdViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Shared between rebinds. executeBindings sets model before handing the listener to the list,
     * and a tap throws if no model has been set.
     */
    class ProductItemClickListener : ItemClickCallback {
        var model: NewUpdViewModel? = null

        override fun onItemClick(view: View?, item: ListItem) {
            val mainModel = model!!
            if (item is NewUpdItemModel) {
                val selectedUuids = mainModel.selectedUuids
                val itemProductUuid = item.product.uuid
                // Toggles the tapped product's uuid in the model's selection: if the uuid is
                // present it is removed, otherwise it is added, and refreshItems is then called on
                // the model.
                val contains = selectedUuids.contains(itemProductUuid)
                if (contains) {
                    val productUuid = item.product.uuid
                    selectedUuids.remove(productUuid)
                } else {
                    val productUuid = item.product.uuid
                    selectedUuids.add(productUuid!!)
                }
                mainModel.refreshItems()
            }
        }
    }

    companion object {
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.focus_thief, 4)
            viewIds.put(R.id.imageView, 5)
            viewIds.put(R.id.textTitleEmpty, 6)
        }
    }
}
