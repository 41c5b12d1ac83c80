/*
 * Binds the mark code removal screen to its view model: the code input's text and error, the items
 * shown in the recycler view, a counter text, and click handlers for the confirm and icon buttons.
 * The input object (slot 0) and the items LiveData (slot 1) are observed. Their changes, like
 * setting the view model, only OR bits into dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits under a lock, recomputes the values its masks select, then applies
 * each view only when its mask matches. Confirm starts a removal coroutine on the IO dispatcher,
 * and the icon posts an event.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputLayout
import app.base.Event
import removal.MarkCodeInput
import removal.MarkCodesRemovalViewModel
import removal.RemoveSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkCodesRemovalFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    mapped: Array<Any?>
) : MarkCodesRemovalBinding(
    bindingComponent,
    root,
    mapped[6] as Button,
    mapped[3] as EditText,
    mapped[5] as RecyclerView,
    mapped[4] as ImageButton,
    mapped[1] as TextView,
    mapped[2] as TextInputLayout
) {
    /**
     * Listeners are cached and repointed to the current view model on each pass that matches 0x24.
     */
    var confirmListener: ConfirmClickListener? = null
    var iconListener: IconClickListener? = null
    /**
     * Bits: 0x1 is input property 0, 0x2 is items LiveData changed, 0x4 is view model replaced,
     * 0x8 is input property 148, 0x10 is input property 147, and 0x20 is full invalidation; the
     * initial -1 is replaced by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            8,
            null,
            viewIdsArray
        )
    )

    init {
        confirmButton.tag = null
        codeEditText.tag = null
        (mapped[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        iconButton.tag = null
        counterTextView.tag = null
        codeInputLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    // Marks the bindings that depend on the changed property of the code input.
    fun onInputChange(propertyId: Int): Boolean {
        // Property 0 sets 0x1, which lies in both the error mask 0x2d and the code mask 0x35, so
        // both are refreshed.
        if (propertyId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        // Property 148 sets 0x8, which lies inside 0x2d only, so only the error is rebound.
        if (propertyId == 148) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        // Property 147 sets 0x10, which lies inside 0x35 only, so only the code text is rebound.
        if (propertyId == 147) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        // Any other property returns false, so no rebind is scheduled.
        return false
    }

    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val currentViewModel = viewModel
        var list: List<*>? = null
        val counterText: String?
        val confirmClick: ConfirmClickListener?
        val iconClick: IconClickListener?
        val inputError: String?
        val code: String?

        if ((0x3fL and dirty) != 0L) {
            // The counter and listeners depend only on the view model itself, so they are rebuilt
            // on 0x4 or 0x20; with a null view model all three stay null and the views are
            // cleared.
            if ((dirty and 0x24L) != 0L && currentViewModel != null) {
                val context = root.context
                // The counter format receives 0 and the size of itemsForRemove; with three items
                // the arguments are 0 and 3.
                counterText = context.getString(
                    R.string.mark_codes_calculation, 0, currentViewModel.itemsForRemove.size
                )
                confirmClick = (confirmListener ?: ConfirmClickListener().also { confirmListener = it })
                    .apply { viewModel = currentViewModel }
                iconClick = (iconListener ?: IconClickListener().also { iconListener = it })
                    .apply { viewModel = currentViewModel }
            } else {
                counterText = null
                confirmClick = null
                iconClick = null
            }
            if ((dirty and 0x3dL) != 0L) {
                val input: MarkCodeInput? = currentViewModel?.input
                // Moves observation slot 0 onto the current input so its property changes reach
                // onFieldChange.
                updateRegistration(0, input)
                // Example: after property 148 changes, dirty is 0x8, which matches 0x3d and 0x2d
                // but not 0x35. So codeError is read and code stays null, and because 0x35 is also
                // false at apply time, that null is never written to the field.
                inputError = if ((dirty and 0x2dL) != 0L && input != null) input.codeError else null
                code = if ((dirty and 0x35L) != 0L && input != null) input.code else null
            } else {
                code = null
                inputError = null
            }
            if ((dirty and 0x26L) != 0L) {
                val items = currentViewModel?.items
                // Observes the items LiveData in slot 1; its changes arrive in onFieldChange as
                // property 0 and set 0x2.
                updateLiveDataRegistration(1, items)
                if (items != null) {
                    // A LiveData that holds no value yet gives a null list.
                    list = items.value as List<*>?
                }
            }
        } else {
            counterText = null
            confirmClick = null
            iconClick = null
            code = null
            list = null
            inputError = null
        }

        if ((dirty and 0x24L) != 0L) {
            confirmButton.setOnClickListener(confirmClick)
            iconButton.setOnClickListener(iconClick)
            TextViewBindingAdapter.setText(counterTextView, counterText)
        }
        if ((dirty and 0x35L) != 0L) {
            TextViewBindingAdapter.setText(codeEditText, code)
        }
        if ((0x26L and dirty) != 0L) {
            // The list goes to the shared adapter with every other option null or false.
            BindingAdapters.bindItems(recyclerView, list, null, null, false, false, null, null)
        }
        if ((dirty and 0x2dL) != 0L) {
            BindingAdapters.bindError(codeInputLayout, inputError)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // 0x20 lies in every apply mask, so the first pass after init sets all views.
        synchronized(this) { dirtyFlags = 32L }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, value: Any, propertyId: Int): Boolean {
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false
            }
            val data = value as LiveData<*>
            // Only property 0 from the items LiveData counts; it sets 0x2, which refreshes just
            // the list.
            if (propertyId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                return true
            }
            return false
        }
        val input = value as MarkCodeInput
        return onInputChange(propertyId)
    }

    override fun setVariable(fieldId: Int, value: Any?): Boolean {
        if (617 == fieldId) {
            // Setting the view model adds 0x4, which is part of every mask, so every view is
            // recomputed for the new model.
            viewModel = value as MarkCodesRemovalViewModel?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            notifyPropertyChanged(617)
            super.requestRebind()
            return true
        }
        return false
    }

    class ConfirmClickListener : View.OnClickListener {
        lateinit var viewModel: MarkCodesRemovalViewModel

        override fun onClick(view: View) {
            val current = viewModel
            // viewModel is lateinit and set before the listener is attached; the removal lambda
            // runs on the IO dispatcher in the view model's scope.
            current.viewModelScope.launch(Dispatchers.IO, block = RemoveSuspendLambda(current, null))
        }
    }

    class IconClickListener : View.OnClickListener {
        lateinit var viewModel: MarkCodesRemovalViewModel

        override fun onClick(view: View) {
            // postValue delivers the value on the main thread, and each click posts a new Event
            // wrapping a fresh object.
            viewModel.iconClickEvent.postValue(Event(Any()))
        }
    }

    companion object {
        @JvmField
        val viewIdsArray = SparseIntArray().apply {
            put(R.id.test, 0x7)
        }
    }
}
