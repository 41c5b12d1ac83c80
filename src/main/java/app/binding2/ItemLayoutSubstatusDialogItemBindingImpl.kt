/*
 * Binds one radio option of a sub-status choice dialog to a ChooseOrderSubStatusItemViewModel.
 * setVariable registers the model for change callbacks, and onFieldChange turns its notifications
 * into dirty bits. executeBindings then applies the item name, the checked state and a reusable
 * click listener to the RadioButton. Bit 1 covers a new model or a whole-object change, bit 2
 * covers field 114, and bit 4 covers a full invalidation.
 */
package app.binding2

import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.radio.ChooseOrderSubStatusItemViewModel

/**
 * bindings comes from mapBindings: index 0 is the root ConstraintLayout and index 1 is the
 * RadioButton handed to the base class.
 */
class ItemLayoutSubstatusDialogItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutSubstatusDialogItemBinding(
    bindingComponent,
    root,
    bindings[1] as RadioButton
) {
    var actionListener: ItemClickListener? = null
    var dirtyFlags: Long = -1L

    init {

        (bindings[0] as ConstraintLayout).tag = null
        // Tags used to find views during mapping are cleared. setRootTag then links the root back
        // to this binding, and invalidateAll schedules the first full pass.
        this.optionButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View, component: DataBindingComponent?) : this(
        bindingComponent = component,
        root = root,
        bindings = ViewDataBinding.mapBindings(component, root, 2, null, null)
    )

    public override fun executeBindings() {
        val dirtyLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model: ChooseOrderSubStatusItemViewModel? = viewModel
        var optionName: String? = null
        var viewModelSelected = false
        // Masks bits 1, 2 and 4; the checked state is refreshed when any of them is set.
        val changedFlags = 7L and dirtyLocal
        var listener: ItemClickListener? = null
        if (changedFlags != 0L) {
            if (model != null) {
                viewModelSelected = model.selected
            }
            // Name and listener are read only for bits 1 or 4. If only field 114 changed
            // (dirtyLocal 2), just setChecked runs, and the text and listener stay as they were.
            if ((dirtyLocal and 5L) != 0L && model != null) {
                // One listener instance is kept across passes, and only its value is swapped to
                // the current model.
                var clickListener = actionListener
                if (clickListener == null) {
                    clickListener = ItemClickListener()
                    actionListener = clickListener
                }
                clickListener.value = model
                listener = clickListener
                optionName = model.item.name
            }
        }
        // A null model with bit 1 set writes null text and passes a null click listener.
        if ((dirtyLocal and 5L) != 0L) {
            TextViewBindingAdapter.setText(optionButton, optionName)
            optionButton.setOnClickListener(listener)
        }
        if (changedFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionButton, viewModelSelected)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the model registered in setVariable; fieldId 0 means the whole object changed.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
        } else {
            if (fieldId != 114) {
                return false
            }
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        if (266 == variableId) {
            // Registering slot 0 before storing the model lets later notifications from that model
            // reach onFieldChange.
            val model = variable as ChooseOrderSubStatusItemViewModel?
            updateRegistration(0, model)
            viewModel = model
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            variableSet = true
        }
        return variableSet
    }

    class ItemClickListener : View.OnClickListener {
        var value: ChooseOrderSubStatusItemViewModel? = null

        override fun onClick(view: View) {
            // value is set before the listener is attached in executeBindings, so the !! holds; a
            // model with a null click callback makes the click do nothing.
            val model = value!!
            val callback = model.click
            if (callback != null) {
                callback.invoke(model)
            }
        }
    }
}
