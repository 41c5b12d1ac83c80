/*
 * Binds a parameter row to a MenuParamItem: the param drives the hint, the enabled state and the
 * entries, the item's state drives the text and error, and edits flow back to the state through
 * textChangeListener. setVariable sets bit 2, state notifications set 1, 4 or 8, and invalidateAll
 * sets 16; executeBindings takes and clears them under the lock before it updates the matching
 * views. SubParamsHandler is created once and pointed at the current item on each param update.
 * When it receives a value, it rebuilds the item's sub-items inside configParams, right after the
 * parent.
 */
package app.binding2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.base.ValueCallback
import app.base.ListItem
import app.params.MenuParamItem
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * bindings holds three views: the ConstraintLayout root at 0, the TextInputLayout at 1 and the
 * TextInputEditText at 2.
 */
class ItemLayoutParamMenuBindingImpl private constructor(
	component: DataBindingComponent?, view: View,
	bindings: Array<Any?>
) : ItemLayoutParamMenuBinding(component, view, bindings[1] as TextInputLayout) {
	
	constructor(view: View, component: DataBindingComponent?) :
			this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))
	
	/**
	 * Created lazily in executeBindings and then reused on every later rebind.
	 */
	var subParamsHandler: SubParamsHandler? = null
	val textChangeListener: InverseBindingListener = object : InverseBindingListener {
		override fun onChange() {
			val actionViewModel = this@ItemLayoutParamMenuBindingImpl
			val value: String  = TextViewBindingAdapter.getTextString(actionViewModel.textInput)
			// With no item or no state, the typed text is not stored.
			actionViewModel.mValidationState?.state?.let { it.value = value }
		}
	}
	/**
	 * The -1 is replaced by 16 in init, which runs after this initializer because Kotlin follows
	 * declaration order.
	 */
	var pendingFlags: Long = -1L
	val textInput: TextInputEditText
	
	init {
		val rootView = bindings[0] as ConstraintLayout
		rootView.setTag(null)
		textInput = bindings[2] as TextInputEditText
		textInput.setTag(null)
		inputLayout.setTag(null)
		setRootTag(view)
		invalidateAll()
	}
	
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (pendingFlags != 0L)
				return true
		}
		return false
	}
	
	override fun invalidateAll() {
		synchronized(this) {
			// 16 passes every mask that executeBindings tests, so other pending bits need not be
			// kept.
			pendingFlags = 16L
		}
		requestRebind()
	}
	
	override fun onFieldChange(param : Int, v1 : Any?, fieldId: Int): Boolean {
		if(param == 0) {
			// Property id 0 sets 1, 205 sets 4 and 606 sets 8; true lets the base class request a
			// rebind, and any other id or slot returns false.
			when(fieldId) {
				0 -> {
					synchronized(this) {
						pendingFlags = pendingFlags or 1L
					}
					return true
				}
				205 -> {
					synchronized(this) {
						pendingFlags = pendingFlags or 4L
					}
					return true
				}
				606 -> {
					synchronized(this) {
						pendingFlags = pendingFlags or 8L
					}
					return true
				}
			}
			return false
		}
		return false
	}
	
	override fun setVariable(p1 : Int, p2 : Any?): Boolean {
		if(266 == p1) {
			mValidationState = p2 as MenuParamItem?
			synchronized(this) {
				pendingFlags = pendingFlags or 2L
			}
			notifyPropertyChanged(266)
			super.requestRebind()
			return true
		}
		return false
	}
	
	
	override fun executeBindings() {
		val flags: Long = synchronized(this) {
			val dirty = pendingFlags
			pendingFlags = 0L
			dirty
		}
		var hint: String? = null
		var subParamsHandler: SubParamsHandler? = null
		var stringValue: String? = null
		var errorMessage: String? = null
		var entries: List<String>? = null
		var editable = false
		var pendingInvalid = false
		val actionViewModel = mValidationState
		// 31 covers all five bits; 18 is a new item or a full invalidation, 27 adds property ids 0
		// and 606, and 23 adds ids 0 and 205.
		if ((flags and 31L) != 0L) {
			if ((flags and 18L) != 0L) {
				var paramInfo: ParamInfo? = null
				if (actionViewModel != null) {
					paramInfo = actionViewModel.param
					// The handler is reused instead of replaced, and only its paramItem is moved
					// to the current item.
					var handler = this.subParamsHandler
					if (handler == null) {
						handler = SubParamsHandler()
						this.subParamsHandler = handler
					}
					handler.paramItem = actionViewModel
					subParamsHandler = handler
				}
				// A null param leaves editable false and both entries and hint null.
				if (paramInfo != null) {
					editable = paramInfo.editable
					entries = paramInfo.entries
					hint = paramInfo.visibleName()
				}
			}
			val state = actionViewModel?.state
			// The state is registered in slot 0 even when it is null, which stops observation of a
			// previous state.
			updateRegistration(0, state)
			if ((flags and 27L) != 0L && state != null) {
				stringValue = state.value
			}
			if ((flags and 23L) != 0L) {
				errorMessage = state?.error
				// A null error gives true, "" gives false, and any other text gives true.
				pendingInvalid = !(errorMessage != null && errorMessage.isEmpty())
			}
		}
		if ((flags and 18L) != 0L) {
			textInput.isEnabled = editable
			inputLayout.hint = hint
			// subParamsHandler is still null here when there is no item.
			BindingAdapters.bindDropdownItems(null, subParamsHandler, inputLayout, entries)
		}
		if ((flags and 27L) != 0L) {
			TextViewBindingAdapter.setText(textInput, stringValue)
		}
		if ((flags and 16L) != 0L) {
			// Installed only on a full invalidation, so a single watcher stays attached.
			TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, textChangeListener)
		}
		if ((flags and 23L) != 0L) {
			inputLayout.isErrorEnabled = pendingInvalid
			BindingAdapters.bindErrorText(inputLayout, errorMessage)
		}
	}
	
	/**
	 * Takes a value for paramItem and forwards it with the param key to onSelect. When the param
	 * has sub-params, it also replaces the item's sub-items in configParams.
	 */
	class SubParamsHandler : ValueCallback<Any> {
		
		var paramItem: MenuParamItem? = null
		
		override fun onValue(value: Any) {
			// paramItem must already be set by executeBindings when a value arrives, or !! throws.
			val item = paramItem!!
			val param: ParamInfo = item.param
			val onValueChanged = item.onSelect
			if (onValueChanged != null) {
				onValueChanged(param.key, value!!)
			}
			val subParams = param.subParams
			if (subParams != null && subParams.isNotEmpty()) {
				val paramsByValue = param.subParams!!
				// value must be a String when sub-params exist, or the cast throws; a value with
				// no entry gives an empty sub-item list, which still removes the previous
				// sub-items.
				val subParamInfos = paramsByValue[value as String]
				val subItems = ArrayList<ListItem>()
				if (subParamInfos != null) {
					subItems.addAll(subParamInfos.flatMap { item.subItemFactory(it) })
				}
				val items = item.configParams
				// configParams.value must be non-null; a mutable copy is edited and then posted.
				val newItems = items.value!!.toMutableList()
				if (item.subItems.isNotEmpty()) {
					newItems.removeAll(item.subItems)
				}
				item.subItems = subItems
				// sub items follow their parent item in the list
				var index = newItems.indexOf(item)
				// Example: [A, M, B] with new sub-items [s1, s2] gives index 1, then inserts at 2
				// and 3 for [A, M, s1, s2, B]; if M is missing, index starts at -1 and the
				// sub-items go to the front.
				for (subItem in subItems) {
					index++
					newItems.add(index, subItem)
				}
				items.postValue(newItems)
			}
		}
	}
}
