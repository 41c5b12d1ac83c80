/*
 * Binds a route-sheet list screen to a LorreRenListViewModel: rows from its rowsLiveData fill the
 * RecyclerView, and an empty-state layout appears only for an empty list. The model's loading flag
 * drives the SwipeRefreshLayout spinner. Setters and observer callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. A row tap goes through the nested RouteSheetClickHandler,
 * which navigates to the chosen sheet by its document id and number.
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
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.solvanex.RouteSheetDirections
import app.solvanex.RouteSheetItemModel
import app.solvanex.LorreRenListViewModel
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * The views arrive in the array built by mapBindings, and each cast relies on the fixed slot order
 * of that array; a view of another type at a slot makes construction throw.
 */
class FragmentRouteSheetsBindingImpl private constructor(
    component: DataBindingComponent?, view: View, os: Array<Any?>,
) : FragmentRouteSheetsBinding(
    component, view, os[5] as FloatingActionsMenu, os[6] as FloatingActionButton, os[3] as ConstraintLayout,
    os[7] as FloatingActionButton, os[1] as SwipeRefreshLayout, os[4] as View
) {
    /**
     * Pending-change bits: 0x1 for the rows LiveData, 0x2 for the loading flag, 0x4 for a new view
     * model and 0x8 for a full invalidation. The starting -1 is replaced by 0x8 when init calls
     * invalidateAll, because this initialiser runs before the init block.
     */
    var dirtyFlags: Long = -1

    var clickHandler: RouteSheetClickHandler? = null

    @JvmField
    val recyclerView: RecyclerView

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds)
    )

    init {
        rootLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        recyclerView = os[2] as RecyclerView
        recyclerView.tag = null
        refreshLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bit 0x4 is in both section masks, 0xd and 0xe, so a new model rebinds both the list and the
     * spinner.
     */
    override fun setViewModel(viewModel: LorreRenListViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        // 617 is the binding variable id of the view model
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Local id 0 is the rows LiveData and local id 1 is the loading flag, as registered in
     * executeBindings. Returning true requests a rebind, and any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onLiveDataChanged(fieldId)
            1 -> onLiveDataChangedLoading(fieldId)
            else -> false
        }
    }

    /**
     * Only a whole-object change (BR._all) marks the rows dirty. Any other field id returns false.
     */
    fun onLiveDataChanged(id: Int): Boolean {
        when (id) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onLiveDataChangedLoading(id: Int): Boolean {
        when (id) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel2 = this.viewModel
        var viewModelLoading: ObservableBoolean? = null
        var clickHandler2: RouteSheetClickHandler? = null
        var viewModelRowsLiveDataJavaUtilListOfListItemEmptyViewModelRowsLiveDataGetViewVISIBLEViewViewGONE = 0
        var viewModelLoadingGet = false
        var javaLangObjectViewModelRowsLiveDataGet: List<ListItem>? = null

        // 0xf covers every input bit. 0xd means rows, model or invalidate, and 0xe means loading,
        // model or invalidate. For example, a loading change alone (0x2) passes 0xe but not 0xd,
        // so the list is left as it is.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                var viewModelRowsLiveDataJavaLangObject: LiveData<out List<ListItem>?>? = null
                if (viewModel2 != null) {
                    // read viewModel.rowsLiveData
                    viewModelRowsLiveDataJavaLangObject = viewModel2.rowsLiveData
                    // The handler is built only once and is reused. When the model is null,
                    // clickHandler2 stays null and the list is bound without a click callback.
                    clickHandler2 = this.clickHandler
                    if (clickHandler2 == null) {
                        clickHandler2 = RouteSheetClickHandler()
                        this.clickHandler = clickHandler2
                    }
                    clickHandler2.viewModel = viewModel2
                }
                // Registering under local id 0 routes LiveData updates to onFieldChange. With a
                // null model, the null argument drops any earlier registration.
                updateLiveDataRegistration(0, viewModelRowsLiveDataJavaLangObject)

                if (viewModelRowsLiveDataJavaLangObject != null) {
                    // read viewModel.rowsLiveData.getValue()
                    javaLangObjectViewModelRowsLiveDataGet = viewModelRowsLiveDataJavaLangObject.value
                }

                // A null list counts as not empty. So three rows give GONE, an empty list gives
                // VISIBLE, and a null list gives GONE.
                val viewModelRowsLiveDataJavaUtilListOfListItemEmpty =
                    javaLangObjectViewModelRowsLiveDataGet?.isEmpty() ?: false
                dirtyFlags = if (viewModelRowsLiveDataJavaUtilListOfListItemEmpty) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
                viewModelRowsLiveDataJavaUtilListOfListItemEmptyViewModelRowsLiveDataGetViewVISIBLEViewViewGONE =
                    if (!viewModelRowsLiveDataJavaUtilListOfListItemEmpty) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel2 != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel2.loading
                }
                // Local id 1 ties the loading observable to onFieldChange. With a null model,
                // viewModelLoadingGet stays false and the spinner stops.
                updateRegistration(1, viewModelLoading)

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get()
                }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.rootLayout.visibility = viewModelRowsLiveDataJavaUtilListOfListItemEmptyViewModelRowsLiveDataGetViewVISIBLEViewViewGONE
            BindingAdapters.bindRecyclerItems(
                this.recyclerView,
                javaLangObjectViewModelRowsLiveDataGet,
                clickHandler2,
                null,
                false,
                false,
                null,
                null
            )
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.refreshLayout.isRefreshing = viewModelLoadingGet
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

    /**
     * This assigns the flags rather than OR-ing them, because 0x8 alone passes both section masks
     * and the next pass redoes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only variable id 617 is accepted, and its value must be a LorreRenListViewModel or null or
     * the cast throws. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setViewModel(variable as LorreRenListViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    class RouteSheetClickHandler : ItemClickCallback {
        var viewModel: LorreRenListViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            // viewModel must already have been set by executeBindings, or this throws before
            // navigation.
            viewModel!!
            // Every clicked item must be a RouteSheetItemModel, or this cast throws.
            val routeSheet = item as RouteSheetItemModel
            val navController = view.findNavController()
            val container = routeSheet.container
            val sheetId = container.document.id
            val sheetNumber = container.document.documentNumber
            navController.navigate(
                RouteSheetDirections(
                    sheetId,
                    sheetNumber
                )
            )
        }
    }

    /**
     * Maps layout view ids to array slots 4 to 10. Slots 0 to 3 are not in this table.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.fab_menu, 5)
            sViewsWithIds.put(R.id.findButton, 6)
            sViewsWithIds.put(R.id.scanButton, 7)
            sViewsWithIds.put(R.id.imageView, 8)
            sViewsWithIds.put(R.id.textTitleEmpty, 9)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 10)
        }
    }
}
