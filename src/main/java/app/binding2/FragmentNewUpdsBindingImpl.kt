/*
 * Binds a NewUpdsViewModel to a swipe-refresh list of documents with an empty-state layout. It
 * uses the same dirty-bit scheme as FragmentNewUpdBindingImpl: bit 1 for the documents LiveData, 2
 * for the loading flag, 4 for the view model and 8 for a full invalidate. setItem, invalidateAll
 * and the observer callbacks set these bits under a lock, and executeBindings snapshots and clears
 * them. Binding re-observes the documents and the loading flag, shows the placeholder when the
 * list is empty, and drives the refresh spinner from the loading flag. Tapping a document gives
 * its products fresh UUIDs and navigates with the document as JSON.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.accounting.newupds.NewUpdItemModel
import app.accounting.newupds.NewUpdsToNewUpdDirections
import app.accounting.newupds.NewUpdsViewModel
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.toJson
import java.util.UUID

/**
 * Mapped slots: 0 is the root layout, 1 refreshLayout, 2 recyclerView and 3 contentLayout, and 4
 * to 6 hold the views listed in idIndexes.
 */
class FragmentNewUpdsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    `$root`: View,
    fields: Array<Any?>
) : FragmentNewUpdsBinding(
    bindingComponent,
    `$root`,
    fields[3] as ConstraintLayout,
    fields[1] as SwipeRefreshLayout
) {

    private var itemClickListener: DocumentItemClickListener? = null

    /**
     * Starts with every bit set. init's invalidateAll narrows it to 8, which lies in both 0xd and
     * 0xe, so the first bind takes both paths.
     */
    private var dirtyFlags: Long = -1L

    val recyclerView: RecyclerView = fields[2] as RecyclerView

    init {
        contentLayout.tag = null
        (fields[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        setRootTag(`$root`)
        invalidateAll()
    }

    constructor(
        `$root`: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent, `$root`,
        ViewDataBinding.mapBindings(
            bindingComponent,
            `$root`,
            7, null, idIndexes
        )
    )

    companion object {
        // layout ids of views without bindings and their slots in the mapped array
        val idIndexes = SparseIntArray()

        init {
            idIndexes.put(R.id.imageView, 4)
            idIndexes.put(R.id.textTitleEmpty, 5)
            idIndexes.put(R.id.textSubtitleEmpty, 6)
        }
    }

    class DocumentItemClickListener : ItemClickCallback {

        var viewModel: NewUpdsViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {

            // Throws if a row is tapped before executeBindings has given the listener a view
            // model.
            val viewModel = this.viewModel!!
            if (item is NewUpdItemModel) {
                val document = item.upd
                document.content?.let {
                    it.products?.forEach {
                        // Each product of the tapped document gets a new random uuid, which
                        // changes the item's document in place before it is serialized. A document
                        // with no content or no products passes through unchanged.
                        it.uuid = UUID.randomUUID().toString()
                    }
                }
                // The document, serialized to JSON, becomes the navigation argument; a null result
                // from toJson throws here.
                view.findNavController()
                    .navigate(
                        NewUpdsToNewUpdDirections(
                            document.toJson()!!
                        )
                    )
            }
        }
    }

    override fun setItem(viewModel: NewUpdsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 4, a new view model, lies in both masks, so the next bind reloads the documents
            // and the loading flag.
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the documents LiveData and slot 1 is the loading flag, as registered in
        // executeBindings. Only fieldId 0, the whole-object change, marks a bit.
        return when (localFieldId) {
            0 -> {
                onItemsChanged(fieldId)
            }
            1 -> {
                var variableSet = true
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 2L
                            variableSet = true
                        }
                    }
                    else -> variableSet = false
                }
                variableSet
            }
            else -> false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 617 is the same id that setItem notifies; any other id returns false.
        if (617 == variableId) {
            this.setItem(value as NewUpdsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun onItemsChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            else -> return false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var dirtyFlagsSnapshot: Long
        synchronized(this) {
            dirtyFlagsSnapshot = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var loading: ObservableBoolean? = null
        var listenerItemClick: DocumentItemClickListener? = null
        var contentVisibility = 0
        var progressState = false
        var documents: List<ListItem>? = null
        // Example: after a documents change the flags are 1. Since 1 & 0xd is nonzero the list is
        // rebound, and since 1 & 0xe is 0 the refresh spinner is left alone.
        if (dirtyFlagsSnapshot and 0xfL != 0L) {
            val dirtyFieldItemsView = dirtyFlagsSnapshot and 0xdL
            if (dirtyFieldItemsView != 0L) {
                val documentsData: LiveData<*>?
                if (viewModel != null) {
                    documentsData = viewModel.documents
                    listenerItemClick = this.itemClickListener
                    if (listenerItemClick == null) {
                        listenerItemClick = DocumentItemClickListener()
                        this.itemClickListener = listenerItemClick
                    }
                    // The listener is created once and pointed at the current view model on each
                    // documents rebind; with no view model it stays null for this pass.
                    listenerItemClick.viewModel = viewModel
                } else {
                    documentsData = null
                }
                this.updateLiveDataRegistration(0, documentsData)
                // Unchecked cast of the LiveData value. A null list counts as non-empty, so the
                // placeholder stays hidden.
                documents = documentsData?.value as List<ListItem>?
                val empty = documents?.isEmpty() ?: false
                if (dirtyFieldItemsView != 0L) {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot or (if (empty) 32L else 16L)
                }
                // the placeholder layout is shown only for an empty list
                contentVisibility = if (!empty) View.GONE else View.VISIBLE
            }

            if (dirtyFlagsSnapshot and 0xeL != 0L) {
                if (viewModel != null) {
                    loading = viewModel.loading
                }
                this.updateRegistration(1, loading)
                // A null view model or a null flag reads as not refreshing.
                progressState = loading?.get() ?: false
            }
        }

        if (dirtyFlagsSnapshot and 0xdL != 0L) {
            contentLayout.visibility = contentVisibility
            BindingAdapters.setRecyclerItems(recyclerView, documents, listenerItemClick, null, false, false, null, null)
        }
        if (dirtyFlagsSnapshot and 0xeL != 0L) {
            refreshLayout.isRefreshing = progressState
        }
    }
}
