/*
 * Binds a route-sheet RecyclerView to a LorreRenViewModel: the list comes from its itemsLiveData,
 * and item clicks go through a cached RouteSheetOrderClickListener. setViewState and LiveData
 * changes set bits in mDirtyFlags under a lock. executeBindings clears them and rebinds the whole
 * list whenever any bit is set. A click either navigates to the online order screen or posts an
 * info message, depending on whether the courier is the current user.
 */
package app.binding2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import app.base.Event
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.ui.lorreren.RouteSheetItemModel
import app.ui.lorreren.RouteSheetToOnlineOrderDirections
import app.ui.lorreren.LorreRenViewModel

class FragmentRouteSheetBindingImpl private constructor(bindingComponent: DataBindingComponent?,root: View,
    _bindings: Array<Any?>
) : FragmentRouteSheetBinding(bindingComponent, root, 1
        ){
    @JvmField var mClickListener: RouteSheetOrderClickListener? = null
    /**
     * -1 keeps bindings pending until init calls invalidateAll.
     */
    @JvmField var mDirtyFlags: Long = -1
    @JvmField val recyclerView: RecyclerView
    /**
     * Two slots are mapped: 0 is the root ConstraintLayout and 1 is the RecyclerView; no views are
     * looked up by id.
     */
    constructor(view:View,bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)
        )


    init {
        (_bindings[0] as ConstraintLayout).setTag(null);
        recyclerView = _bindings[1] as RecyclerView
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees bit 4 and binds the list.
        invalidateAll()
    }
    override fun setViewState(viewState:LorreRenViewModel?) {
        this.mViewState = viewState
        synchronized(this) {
            // Bit 2 marks a new view state, bit 1 a LiveData value change, and bit 4 a full
            // refresh. All three fall under mask 0x7, so any of them rebinds everything.
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

     public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4
        }
        requestRebind();
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            // Slot 0 is the only observed object; other slots return false.
            0 -> onChangeViewStateItemsLiveData(`object` as LiveData<*>?, fieldId)
            else -> false
        }
    }
    private fun onChangeViewStateItemsLiveData(itemsLiveData: LiveData<*>?,fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override public fun setVariable(variableId: Int,variable: Any?): Boolean {
        return when {
            617 == variableId -> {
                setViewState(variable as LorreRenViewModel?)
                true
            }
            else -> false
        }
    }
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewState = this.mViewState
        var viewStateItemsLiveDataValue: List<*>?
        var stateWaitingInterlockListener: RouteSheetOrderClickListener?

        if ((dirtyFlags and 0x7L) != 0L) {
                    // With no view state, both the LiveData and the listener are null, so the list
                    // is bound with null items and no click handler.
                    var viewStateItemsLiveData: LiveData<*>?
                    if (viewState != null) {
                        viewStateItemsLiveData = viewState.itemsLiveData
                        stateWaitingInterlockListener = mClickListener
                        if (stateWaitingInterlockListener == null) {
                            stateWaitingInterlockListener = RouteSheetOrderClickListener()
                            mClickListener = stateWaitingInterlockListener
                        }
                        stateWaitingInterlockListener.viewModel = viewState
                    }
                    else {
                        viewStateItemsLiveData = null
                        stateWaitingInterlockListener = null
                    }
                    // Registering each pass follows a swapped itemsLiveData and drops the
                    // observation when it is null.
                    updateLiveDataRegistration(0, viewStateItemsLiveData)

                    viewStateItemsLiveDataValue = viewStateItemsLiveData?.value as List<*>?
        }
        else {
            viewStateItemsLiveDataValue = null

            stateWaitingInterlockListener = null
        }

            if ((dirtyFlags and 0x7L) != 0L) {
                // The unchecked cast relies on the LiveData holding ListItem values.
                BindingAdapters.bindRecyclerItems(this.recyclerView, viewStateItemsLiveDataValue as List<ListItem>?,stateWaitingInterlockListener,
                            null,
                            false,
                            false, null, null);

            }

    }

    class RouteSheetOrderClickListener: ItemClickCallback {
         @JvmField var viewModel:LorreRenViewModel? = null

        /**
         * viewModel must be set before a click arrives. executeBindings sets it whenever it hands
         * this listener to the list; otherwise the !! throws. The cast fails for any item that is
         * not a RouteSheetItemModel.
         */
        override fun onItemClick(view:View,item:ListItem) {
            val viewModelViewModelScope = viewModel!!
            val t = item as RouteSheetItemModel

            if (viewModelViewModelScope.courierIsCurrentUser) {
                // Passes the order id, external id and status description as the navigation
                // arguments.
                view.findNavController().navigate(RouteSheetToOnlineOrderDirections(t.order.id, t.order.externalId, t.order.currentStatusType.description));
            }
            else {
                // postValue hands the event to the main thread, so this line does not depend on
                // the calling thread.
                viewModelViewModelScope.infoMessage.postValue(Event(view.context.getString(R.string.another_courier)))
            }
        }
    }
}
