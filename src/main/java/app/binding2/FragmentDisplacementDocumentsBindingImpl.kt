/*
 * Connects a DisplacementDocumentsViewModel to the documents screen: the visibleDocuments list
 * fills the RecyclerView and shows rootLayout only when the list has no items, and the loading
 * flag drives the swipe-refresh spinner. Setting refreshState, or a change reported by either
 * observed value, sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose masks match. Tap and long-press on list items
 * go through two listener objects that are created once and repointed at the current view model on
 * every rebind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.Event
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.displacement.DisplacementDocumentsViewModel
import app.displacement.SelectCoroutine
import app.displacement3.DisplacementListItem
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * sViewsWithIds places five id-bearing views at slots 4 to 8, so the add button arrives as os[5];
 * slots 0 to 3 hold the outer ConstraintLayout, swipe-refresh view, RecyclerView and rootLayout as
 * cast here and in init.
 */
class FragmentDisplacementDocumentsBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    os: Array<Any?>
) : FragmentDisplacementDocumentsBinding(
    view,
    os[3] as ConstraintLayout,
    os[1] as SwipeRefreshLayout,
    os[5] as FloatingActionButton,
    component
) {
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds)
    )

    val recyclerView: RecyclerView = os[2] as RecyclerView
    /**
     * Kept across rebinds so the RecyclerView receives the same listener instance each time; only
     * its mViewModel is replaced.
     */
    var mOldViewModelDocumentItemClickListener: DocumentItemClickListener? = null
    var mOldViewModelUnsentItemClickListener: UnsentItemClickListener? = null
    /**
     * Bits: 1 visibleDocuments changed, 2 loading changed, 4 refreshState set, 8 full rebind;
     * starting at -1 marks everything dirty until the invalidateAll in init narrows it to 8.
     */
    var dirtyFlags: Long = -1L

    init {
        rootLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        swipeRefresh.setTag(null)
        setRootTag(view)
        // invalidateAll sets bit 8, which matches every mask in executeBindings, so the first pass
        // binds all views.
        invalidateAll()
    }

    /**
     * Sets bit 4 under the same lock executeBindings uses to read and clear the flags, then
     * notifies observers of id 617 and requests a rebind.
     */
    override fun setRefreshState(refreshState: DisplacementDocumentsViewModel?) {
        this.refreshState = refreshState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Field id 0 means the whole LiveData changed; it sets bit 1 so the list and empty-state
     * branch reruns, while other ids are reported as unhandled.
     */
    fun onChangeRefreshStateVisibleDocuments(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives while
        // binding sets fresh bits for the next pass instead of being lost.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val activityViewModel = this.refreshState
        var activityViewModelGetLoading2Get: ObservableBoolean? = null
        var itemClickListener: DocumentItemClickListener? = null
        var itemLongClickListener: UnsentItemClickListener? = null
        var emptyVisibility = View.VISIBLE
        var activityViewModelLoadingGet = false
        var visibleDocumentsValue: List<ListItem>? = null
        // Mask 0xf is any of the four bits; 0xd (1, 4, 8) covers the document list and 0xe (2, 4,
        // 8) the loading flag, so a loading change alone skips the list work.
        if ((flags and 0xfL) != 0L) {
            val documentsFlags = flags and 0xdL
            if (documentsFlags != 0L) {
                val activityViewModelVisibleDocuments =
                    if (activityViewModel != null) activityViewModel.visibleDocuments else null
                if (activityViewModel != null) {
                    itemClickListener = mOldViewModelDocumentItemClickListener
                    if (itemClickListener == null) {
                        itemClickListener = DocumentItemClickListener()
                        mOldViewModelDocumentItemClickListener = itemClickListener
                    }
                    itemClickListener.mViewModel = activityViewModel
                    itemLongClickListener = mOldViewModelUnsentItemClickListener
                    if (itemLongClickListener == null) {
                        itemLongClickListener = UnsentItemClickListener()
                        mOldViewModelUnsentItemClickListener = itemLongClickListener
                    }
                    itemLongClickListener.mViewModel = activityViewModel
                }
                // Re-registering slot 0 moves observation to the current view model's LiveData;
                // with no view model, null is passed and the old observation is dropped.
                updateLiveDataRegistration(0, activityViewModelVisibleDocuments)
                visibleDocumentsValue = activityViewModelVisibleDocuments?.value as List<ListItem>?
                val visibleDocumentsValueIsEmpty = visibleDocumentsValue?.isEmpty() ?: false
                if (documentsFlags != 0L) {
                    flags = flags or (if (visibleDocumentsValueIsEmpty) 32L else 16L)
                }
                // Only an empty list shows rootLayout: 0 items gives VISIBLE, 3 items gives GONE,
                // and a null list counts as not empty, so it gives GONE too.
                emptyVisibility = if (!visibleDocumentsValueIsEmpty) View.GONE else View.VISIBLE
            }
            if ((flags and 0xeL) != 0L) {
                if (activityViewModel != null) {
                    activityViewModelGetLoading2Get = activityViewModel.loading
                }
                updateRegistration(1, activityViewModelGetLoading2Get)
                activityViewModelLoadingGet = activityViewModelGetLoading2Get?.get() ?: false
            }
        }
        if ((flags and 0xdL) != 0L) {
            rootLayout.setVisibility(emptyVisibility)
            BindingAdapters.bindRecyclerItems(
                recyclerView,
                visibleDocumentsValue,
                itemClickListener,
                itemLongClickListener,
                false,
                false,
                null,
                null
            )
        }
        if ((flags and 0xeL) != 0L) {
            swipeRefresh.setRefreshing(activityViewModelLoadingGet)
        }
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
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to the registration calls: 0 for visibleDocuments, 1 for
     * loading; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                return onChangeRefreshStateVisibleDocuments(fieldId)
            }
            1 -> return onChangeRefreshStateLoading(
                `object` as ObservableBoolean?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeRefreshStateLoading(
        RefreshStateLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (617 == variableId) {
            setRefreshState(variable as DisplacementDocumentsViewModel?)
            true
        } else {
            false
        }
    }

    class DocumentItemClickListener : ItemClickCallback {
        var mViewModel: DisplacementDocumentsViewModel? = null

        /**
         * Runs SelectCoroutine on the IO dispatcher inside the view model's scope, so the work is
         * cancelled with that scope; a null view model throws at once, while a null item or view
         * throws inside the coroutine.
         */
        override fun onItemClick(v: View?, item: ListItem?) {
            val viewModel = mViewModel!!
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SelectCoroutine(viewModel, item!!, v!!).run()
            }
        }
    }

    // Selects a document (the screen then asks to delete it) only while it has not been sent
    class UnsentItemClickListener : ItemLongClickCallback {
        var mViewModel: DisplacementDocumentsViewModel? = null

        override fun onItemLongClick(v: View?, item: ListItem?) {
            val viewModel = mViewModel!!
            // The cast assumes every long-pressed item is a DisplacementListItem; any other
            // ListItem throws ClassCastException. postValue lets this run from any thread.
            val document = (item as DisplacementListItem).displacementDocument
            if (!document.isSent) {
                viewModel.selectedDocument.postValue(Event(document))
            }
        }
    }

    /**
     * Maps the layout ids to binding slots 4 to 8 for mapBindings; the add button's slot 5 is the
     * one cast in the constructor.
     */
    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray? = SparseIntArray().also {
            it.put(R.id.view_fab_shadow, 4)
            it.put(R.id.addButton, 5)
            it.put(R.id.imageView, 6)
            it.put(R.id.textTitleEmpty, 7)
            it.put(R.id.create_first_document, 8)
        }
    }
}
