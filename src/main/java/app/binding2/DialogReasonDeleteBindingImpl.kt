/*
 * Binds the delete-reason dialog to ReasonDeleteViewModel. The four radio buttons get labels from
 * OnlineOrderItemReason descriptions, and the second button is enabled only while the view model's
 * counter LiveData holds a value. The two buttons post to the view model's resultEvent and
 * errorEvent. setState, invalidateAll and counter notifications set bits in mDirtyFlags;
 * executeBindings takes and clears them under the lock and updates only the views those bits
 * cover. The counter is registered as local field 0, so its changes come back through
 * onFieldChange.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import app.base.Event
import app.orders.dialog.ReasonDeleteViewModel

class DialogReasonDeleteBindingImpl private constructor(
        component: DataBindingComponent?,
        view     : View,
        bindings : Array<Any?>) : DialogReasonDeleteBinding(component, view,
            bindings[5] as Button, bindings[6] as Button,
            bindings[2] as RadioButton, bindings[4] as RadioButton,
            bindings[3] as RadioButton, bindings[1] as RadioButton,
            bindings[8] as RadioGroup) {

    /**
     * Maps the nine-slot view array first; the private constructor then casts the slots into the
     * superclass fields.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, bindingParts(component, view))

    /**
     * Bits: 0x1 means the counter changed, 0x2 a new state, and 0x4 a full invalidate. All bits
     * stay set until the init block replaces them with 0x4.
     */
    var mDirtyFlags: Long = -1L

    var firstListener        : FirstOptionClickListener?  = null
	var secondListener       : SecondOptionClickListener? = null

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            617 -> {
                setState(variable as ReasonDeleteViewModel?)
                true
            }
            else -> false
        }
    }

    override fun setState(state: ReasonDeleteViewModel?) {
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
            var counter: LiveData<Int>? = null
			var firstListenerClickListenerViewModel: FirstOptionClickListener? = null
			var secondListenerValue: SecondOptionClickListener? = null
			var viewModelReasonfirstOption: String? = null
			var viewModelReasonsecondOption: String? = null
			var viewModelReasonthirdOption: String? = null
			var viewModelReasonfourthOption: String? = null
			var stateViewModelCounterGetValueNonNull: Boolean = false
			val dirtyFlags: Long

			synchronized(this) {
					dirtyFlags = mDirtyFlags
					mDirtyFlags = 0L
			}
			// Only invalidateAll sets 0x4. The option labels do not depend on the view model, so
			// they are written once per full invalidate.
			val j4: Long = 0x4L
			val viewModel: ReasonDeleteViewModel? = this.state
			if (dirtyFlags and 0x7L != 0L) {
					// Both listeners are reused across binds and pointed at the new model. With a
					// null model they stay null, and the buttons' listeners are cleared below.
					if (dirtyFlags and 0x6L != 0L) {
							if (viewModel != null) {
									firstListenerClickListenerViewModel = firstListener
									if (firstListenerClickListenerViewModel == null) {
											firstListenerClickListenerViewModel = FirstOptionClickListener()
											this@DialogReasonDeleteBindingImpl.firstListener = firstListenerClickListenerViewModel
									}
									firstListenerClickListenerViewModel.viewModel = viewModel
									secondListenerValue = secondListener
									if (secondListenerValue == null) {
											secondListenerValue = SecondOptionClickListener()
											this@DialogReasonDeleteBindingImpl.secondListener = secondListenerValue
									}
									secondListenerValue.viewModel = viewModel
							}
					}
					counter = viewModel?.counter
					// Registering slot 0 makes counter updates reach onFieldChange; a null counter
					// clears the registration.
					updateLiveDataRegistration(0, counter)
					// A counter value of 0 still gives true. Only a null value or a missing
					// counter disables the second button.
					stateViewModelCounterGetValueNonNull = counter?.value != null
			}
			if (dirtyFlags and j4 != 0L) {
					viewModelReasonfirstOption = OnlineOrderItemReason.DEFECTS.description
					viewModelReasonsecondOption = OnlineOrderItemReason.NOT_ADULT.description
					viewModelReasonthirdOption = OnlineOrderItemReason.SHORTAGE.description
					viewModelReasonfourthOption = OnlineOrderItemReason.REFUSAL.description
			}
			if (dirtyFlags and 0x6L != 0L) {
					this.firstButton.setOnClickListener(firstListenerClickListenerViewModel)
					this.secondButton.setOnClickListener(secondListenerValue)
			}
			if (dirtyFlags and 0x7L != 0L) {
					this.secondButton.setEnabled(stateViewModelCounterGetValueNonNull)
			}
			if (dirtyFlags and j4 != 0L) {
					TextViewBindingAdapter.setText(this.optionOne, viewModelReasonfirstOption)
					TextViewBindingAdapter.setText(this.optionTwo, viewModelReasonsecondOption)
					TextViewBindingAdapter.setText(this.optionThree, viewModelReasonfourthOption)
					TextViewBindingAdapter.setText(this.optionFour, viewModelReasonthirdOption)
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
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Slot 0 is the only registered slot, so any other slot reports no change.
        if (localFieldId != LOCAL_FIELD_0) return false
        return onChangeViewModelCounter(observable as MutableLiveData<Int>?, fieldId)
    }

	private fun onChangeViewModelCounter(Observable : MutableLiveData<Int>?, fieldId: Int): Boolean {
		// Field id 0 is a change of the LiveData value. It sets bit 0x1 so the button's enabled
		// state is recomputed.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x1L
			}
			return true
		}
		return false
	}

	class FirstOptionClickListener : View.OnClickListener {
		var viewModel : ReasonDeleteViewModel? = null
		override fun onClick(view: View) {
			val vm : ReasonDeleteViewModel
			// The listener is attached to the first button only after this field has been given a
			// non-null model.
			vm = viewModel!!
			vm.resultEvent.postValue(Event(Any()))
		}

	}

	class SecondOptionClickListener : View.OnClickListener {
		var viewModel : ReasonDeleteViewModel? = null
		override fun onClick(view: View) {
			val vm : ReasonDeleteViewModel
			vm = viewModel!!
			vm.errorEvent.postValue(Event(Any()))
		}

	}

    companion object {

        @JvmField
        val viewsWithIds = SparseIntArray()
        private const val LOCAL_FIELD_0 = 0

        init {
            // The title and the radio group have ids but no expressions, so they take slots 7 and
            // 8 of the nine; slot 0 is the root.
            viewsWithIds.put(R.id.title, 7)
            viewsWithIds.put(R.id.radio_group, 8)
        }

        private fun bindingParts(component: DataBindingComponent?, view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(component, view, 9, null, viewsWithIds)
        }
    }

    init {
        // The cast only checks that slot 7 is a TextView; no field keeps it.
        bindings[7] as TextView
        firstButton.also { widget -> widget.tag = null }
        secondButton.also { widget -> widget.tag = null }
        (bindings[0] as LinearLayout).tag = null
        optionOne.also { widget -> widget.tag = null }
        optionTwo.also { widget -> widget.tag = null }
        optionThree.also { widget -> widget.tag = null }
        optionFour.also { widget -> widget.tag = null }
        super.setRootTag(view)
        // mDirtyFlags and both listener fields above are initialised before this block runs. The
        // first rebind therefore sees 0x4 and writes every view.
        invalidateAll()
    }
}
