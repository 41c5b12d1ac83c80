/*
 * Binds a BoxesViewModel to the boxes screen. It fills the recycler with the view model's items,
 * shows either the action button or the floating menu according to the selection state, and shows
 * two floating buttons only when the user context grants the matching permissions. Setters and
 * observed-field callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and re-runs just the parts whose mask overlaps
 * them, re-registering the items LiveData as local field 0 and the selection state as local field
 * 1 each time.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import app.solvanex.boxes.done
import app.base.ListItem
import app.solvanex.boxes.BoxesViewModel
import app.solvanex.boxes.BoxesViewState
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import kotlinx.coroutines.launch

/**
 * Slot 0 is the root layout and slot 1 the recycler. Slots 6 and 7 are located through
 * sViewsWithIds. The order of the casts here must match the base constructor's parameter order.
 */
class FragmentBoxesBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
	FragmentBoxesBinding(
		component,
		view,
		bindings[4] as FloatingActionButton,
		bindings[5] as Button,
		bindings[3] as FloatingActionButton,
		bindings[2] as FloatingActionsMenu,
		bindings[7] as FloatingActionButton,
		bindings[6] as View
	) {

	constructor(view: View, component: DataBindingComponent?) :
		this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

	/**
	 * This listener is created on the first pass that has a view model and is then reused, with
	 * only its viewModel replaced. actionButton therefore keeps one listener object across
	 * rebinds.
	 */
	var clickListener: ViewModelClickListener? = null

	// Bits: 1 = items, 2 = selection, 4 = view model, 8 = selectionEnabled, 16 = invalidate all
	var mDirtyFlags: Long = -1L

	val recyclerView: RecyclerView

	/**
	 * mDirtyFlags starts with every bit set, so hasPendingBindings is true even before this block
	 * runs. The block clears the tags mapBindings used to find the views, and invalidateAll then
	 * narrows the flags to bit 16 and schedules the first full pass.
	 */
	init {
		button.setTag(null)
		actionButton.setTag(null)
		fabSecond.setTag(null)
		fabMenu.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		recyclerView = bindings[1] as RecyclerView
		recyclerView.setTag(null)
		setRootTag(view)
		invalidateAll()
	}

	/**
	 * Bit 4 is part of masks 0x14, 0x15 and 0x1e. A new view model therefore makes the next pass
	 * re-read the listener, the permissions, the items and the selection.
	 */
	override fun setViewModel(viewModel: BoxesViewModel?) {
		this.viewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 4L
		}
		notifyPropertyChanged(617)
		super.requestRebind()
	}

	class ViewModelClickListener : View.OnClickListener {

		var viewModel: BoxesViewModel? = null

		/**
		 * This requires viewModel to be set. executeBindings assigns it before attaching the
		 * listener, and when there is no view model it attaches null instead.
		 */
		override fun onClick(view: View) {
			val viewModel = viewModel!!
			viewModel.done(view)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return if (mDirtyFlags == 0L) {
				false
			} else {
				true
			}
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x10L
		}
		super.requestRebind()
	}

	/**
	 * Only variable id 617 is accepted, the same id that setViewModel notifies. Any other id
	 * returns false, so the caller knows it was not handled.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean  {
		var variableSet = true
		if (617 == variableId) {
			setViewModel(variable as BoxesViewModel?)
		} else {
			variableSet = false
		}
		return variableSet
	}

	/**
	 * Local field 0 is the items LiveData and local field 1 is the selection state, as registered
	 * in executeBindings. Changes reported under any other id are ignored.
	 */
	public override fun onFieldChange(localFieldId: Int, _observable: Any?, fieldId: Int): Boolean {
		return when (localFieldId) {
			0 -> return onChangeViewModelItems(fieldId)
			1 -> return onChangeSelection(_observable as BoxesViewState?, fieldId)
			else -> false
		}
	}

	/**
	 * Field id 0 reports a change of the whole observed object and sets bit 1. Of the write-back
	 * masks, only 0x15 contains bit 1, so only the recycler is rebound.
	 */
	fun onChangeViewModelItems(fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 1
			}
			return true
		}
		return false
	}

	/**
	 * Field id 0 sets bit 2 and field id 487 sets bit 8. Both bits fall in mask 0x1e but not in
	 * 0x14 or 0x15, so a 487 change, for example, re-reads selectionEnabled and updates just
	 * actionButton and fabMenu.
	 */
	private fun onChangeSelection(selection0: BoxesViewState?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 2
			}
			return true
		}
		if (fieldId == 487) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 8
			}
			return true
		}
		return false
	}

	override fun executeBindings() {
		var dirtyFlags: Long
		synchronized(this) {
			// Copying and zeroing the flags in one locked step means a change arriving during this
			// pass sets fresh bits and gets its own pass instead of being lost.
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val viewModel: BoxesViewModel? = this.viewModel
		var userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESViewVISIBLEViewGONE: Int
		var viewModelItems: List<ListItem>?
		var boxesViewStateSelectionEnabledViewVISIBLEViewGONE: Int
		var onClickListener: ViewModelClickListener?
		var boxesViewStateSelectionEnabledViewGONEViewVISIBLE: Int
		var userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGViewVISIBLEViewGONE: Int
		if ((dirtyFlags and 0x1fL) != 0L) {
			// 0x14 is bits 4 and 16, meaning a new view model or a full invalidate. Only in those
			// cases are the listener and the permissions re-read.
			val viewModelDirtyFlags = dirtyFlags and 0x14L
			if (viewModelDirtyFlags != 0L) {
				val viewModelUserContext: UserContext?
				if (viewModel != null) {
					onClickListener = clickListener
					if (onClickListener == null) {
						onClickListener = ViewModelClickListener()
						clickListener = onClickListener
					}
					onClickListener.viewModel = viewModel
					viewModelUserContext = viewModel.userContext
				} else {
					onClickListener = null
					viewModelUserContext = null
				}
				val userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESBoolean: Boolean
				val userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGBoolean: Boolean
				// With no view model or no user context, both permissions count as false, so both
				// permission buttons become GONE.
				if (viewModelUserContext != null) {
					userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESBoolean = viewModelUserContext.hasPermission(Permission.ONLINE_ORDERS_DELETE_UNSCANNED_BOXES)
					userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGBoolean = viewModelUserContext.hasPermission(Permission.ONLINE_ORDERS_ACCEPT_WITHOUT_SCANNING)
				} else {
					userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGBoolean = false
					userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESBoolean = false
				}
				if (viewModelDirtyFlags != 0L) {
					dirtyFlags = if (userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESBoolean) {
						dirtyFlags or 0x1000L
					} else {
						dirtyFlags or 0x800L
					}
				}
				if ((dirtyFlags and 0x14L) != 0L) {
					dirtyFlags = if (userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGBoolean) {
						dirtyFlags or 0x400L
					} else {
						dirtyFlags or 0x200L
					}
				}
				userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESViewVISIBLEViewGONE = if (userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESBoolean) {
					View.VISIBLE
				} else {
					View.GONE
				}
				userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGViewVISIBLEViewGONE = if (userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGBoolean) {
					View.VISIBLE
				} else {
					View.GONE
				}
			} else {
				onClickListener = null
				userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGViewVISIBLEViewGONE = 0
				userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESViewVISIBLEViewGONE = 0
			}
			// 0x15 adds the items bit 1 to 0x14. The LiveData is re-registered as local field 0 so
			// that later value changes reach onChangeViewModelItems.
			if ((dirtyFlags and 0x15L) != 0L) {
				val viewModelItems0: LiveData<*>? = if (viewModel != null) {
					viewModel.items
				} else {
					null
				}
				updateLiveDataRegistration(0, viewModelItems0)
				viewModelItems = if (viewModelItems0 != null) {
					viewModelItems0.getValue() as List<ListItem>?
				} else {
					null
				}
			} else {
				viewModelItems = null
			}
			val selectionDirtyFlags = dirtyFlags and 0x1eL
			// 0x1e covers bits 2, 4, 8 and 16. Registering the state as local field 1 routes its
			// later changes to onChangeSelection.
			if (selectionDirtyFlags != 0L) {
				val boxesViewStateSelection: BoxesViewState? = if (viewModel != null) {
					viewModel.selection
				} else {
					null
				}
				updateRegistration(1, boxesViewStateSelection)
				val boxesViewStateSelectionEnabled: Boolean = if (boxesViewStateSelection != null) {
					boxesViewStateSelection.selectionEnabled
				} else {
					false
				}
				if (selectionDirtyFlags != 0L) {
					dirtyFlags = if (boxesViewStateSelectionEnabled) {
						dirtyFlags or 0x140L
					} else {
						dirtyFlags or 0xa0L
					}
				}
				// The two visibilities are always opposites. With selection enabled, actionButton
				// shows and fabMenu is GONE; otherwise the reverse. A missing state counts as
				// disabled.
				boxesViewStateSelectionEnabledViewVISIBLEViewGONE = if (boxesViewStateSelectionEnabled) {
					View.VISIBLE
				} else {
					View.GONE
				}
				boxesViewStateSelectionEnabledViewGONEViewVISIBLE = if (boxesViewStateSelectionEnabled) {
					View.GONE
				} else {
					View.VISIBLE
				}
			} else {
				boxesViewStateSelectionEnabledViewVISIBLEViewGONE = 0
				boxesViewStateSelectionEnabledViewGONEViewVISIBLE = 0
			}
		} else {
			boxesViewStateSelectionEnabledViewVISIBLEViewGONE = 0
			boxesViewStateSelectionEnabledViewGONEViewVISIBLE = 0
			userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESViewVISIBLEViewGONE = 0
			onClickListener = null
			userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGViewVISIBLEViewGONE = 0
			viewModelItems = null
		}
		if ((dirtyFlags and 0x14L) != 0L) {
			button.setVisibility(userContextHasPermissionONLINEORDERSACCEPTWITHOUTSCANNINGViewVISIBLEViewGONE)
			actionButton.setOnClickListener(onClickListener)
			fabSecond.setVisibility(userContextHasPermissionONLINEORDERSDELETEUNSCANNEDBOXESViewVISIBLEViewGONE)
		}
		if ((dirtyFlags and 0x1eL) != 0L) {
			actionButton.setVisibility(boxesViewStateSelectionEnabledViewVISIBLEViewGONE)
			fabMenu.setVisibility(boxesViewStateSelectionEnabledViewGONEViewVISIBLE)
		}
		if ((dirtyFlags and 0x15L) != 0L) {
			// The list is null when there is no view model or when the LiveData holds no value
			// yet.
			BindingAdapters.bindRecyclerItems(recyclerView, viewModelItems, null, null, false, false, null, null)
		}
	}

	companion object {

		/**
		 * The view ids are mapped to slots 6 and 7, which the constructor reads as divider and
		 * fabThird.
		 */
		@JvmField
		val sViewsWithIds: SparseIntArray = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.view_fab_shadow, 6)
			sViewsWithIds.put(R.id.nomenclatureButton, 7)
		}
	}
}
