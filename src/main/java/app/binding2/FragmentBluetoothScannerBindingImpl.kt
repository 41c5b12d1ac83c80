/*
 * Binds the Bluetooth scanner selection layout to a BluetoothScannerViewModel. setVariable, the
 * scanner list observable (model.state) and the loading flag each set dirty bits. executeBindings
 * clears those bits and refreshes the dropdown items, the icon's click handler, the input text and
 * the progress bar as the bits require. Selecting a dropdown item runs SelectVendorCoroutine
 * through ScanCallback. Tapping the icon either navigates to the pager for the selected scanner or
 * posts a message when none is selected.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.database.migrations.ProviderHelper
import app.base.ValueCallback
import app.scanner.bluetooth.SelectVendorCoroutine
import app.format.BindingAdapters
import app.scanner.bluetooth.BluetoothScannerViewModel
import app.scanner.bluetooth.ScannerConnectionToPagerAction
import app.scanner.bluetooth.ScannerListObservable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Receives the 8-slot array from mapBindings. Slot 2, the edit text, is kept in inputEditText
 * because it is not among the views passed up, and slots 5 to 7 come from viewIdIndices.
 */
class FragmentBluetoothScannerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentBluetoothScannerBinding(
    bindingComponent, root,
    bindings[3] as ImageView,
    bindings[1] as TextInputLayout,
    bindings[4] as ProgressBar
) {
    /**
     * Both listeners are created once and reused; executeBindings assigns the current view model
     * to them.
     */
    var itemsCallback: ScanCallback? = null
    var nextClickListener: NextClickListener? = null
    /**
     * Bits: 0x1 scanner list, 0x2 loading, 0x4 view model, 0x8 list property 615, 0x10 list
     * property 504, 0x20 full refresh. Init replaces the initial -1 with 0x20.
     */
    var dirtyFlags: Long = -1L
    val inputEditText: TextInputEditText

    init {

        // Clears the tags that mapBindings used to locate the views before the first binding is
        // scheduled.
        this.iconView.tag = null
        this.inputLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        inputEditText = bindings[2] as TextInputEditText
        this.inputEditText.tag = null
        this.progressBar.tag = null

        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /**
         * Id-only views at slots 5 to 7, which is why mapBindings is given a size of 8.
         */
        @JvmField
        val viewIdIndices: SparseIntArray? = SparseIntArray().apply {
            put(R.id.constraintLayout2, 5)
            put(R.id.title, 6)
            put(R.id.description, 7)
        }
    }

    constructor(root: View, component: DataBindingComponent?) : this(
        bindingComponent = component,
        root = root,
        bindings = ViewDataBinding.mapBindings(component, root, 8, null, viewIdIndices)
    )

    /**
     * On the scanner list, the whole-object change (0), property 615 and property 504 each set
     * their own bit; other ids return false.
     */
    fun onChangeScannerList(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        if (fieldId == 615) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        if (fieldId == 504) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Snapshot and reset under the lock, so changes made during binding stay pending for the
        // next pass.
        val dirtyLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model: BluetoothScannerViewModel? = viewModel
        var items: List<*>? = null
        var selectCallback: ScanCallback? = null
        var nextListener: NextClickListener? = null
        var progressVisibility = 0
        if ((0x3fL and dirtyLocal) != 0L) {
            if ((0x3dL and dirtyLocal) != 0L) {
                val scannerList: ScannerListObservable? = model?.state
                // Registers model.state as local field 0 so its changes are routed to
                // onChangeScannerList.
                updateRegistration(0, scannerList)
                // Items are read only for mask 0x2d. A change of property 504 alone re-registers
                // the list without reading its items.
                items = if ((dirtyLocal and 0x2dL) != 0L && scannerList != null) scannerList.items else null
            }
            if ((dirtyLocal and 0x2dL) != 0L && model != null) {
                var callback = itemsCallback
                if (callback == null) {
                    callback = ScanCallback()
                    itemsCallback = callback
                }
                callback.value = model
                selectCallback = callback
            }
            if ((dirtyLocal and 0x24L) != 0L && model != null) {
                var listener = nextClickListener
                if (listener == null) {
                    listener = NextClickListener()
                    nextClickListener = listener
                }
                listener.value = model
                nextListener = listener
            }
            if ((dirtyLocal and 0x26L) != 0L) {
                val loading: ObservableBoolean? = model?.loading
                // Registers the loading flag as local field 1, which onFieldChange maps to bit
                // 0x2.
                updateRegistration(1, loading)
                // A missing flag counts as not loading, so the progress bar is GONE.
                val isLoading = loading?.get() ?: false
                progressVisibility = if (!isLoading) View.GONE else View.VISIBLE
            }
        }
        if ((0x24L and dirtyLocal) != 0L) {
            // Without a view model, nextListener is null and the icon loses its click handler.
            iconView.setOnClickListener(nextListener)
        }
        if ((dirtyLocal and 0x2dL) != 0L) {
            // bindDropdownItems always receives a non-null list; a missing one becomes empty.
            BindingAdapters.bindDropdownItems(null, selectCallback, inputLayout, items ?: emptyList())
        }
        if ((0x35L and dirtyLocal) != 0L) {
            // Resets the input text for mask 0x35 (list, property 504, view model, full refresh);
            // a change of property 615 alone leaves the text as it is.
            TextViewBindingAdapter.setText(inputEditText, null)
        }
        if ((dirtyLocal and 0x26L) != 0L) {
            progressBar.visibility = progressVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x20, which is part of every mask in executeBindings.
            dirtyFlags = 32L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            // For the loading flag, only a whole-object change (field id 0) marks bit 0x2.
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
            return false
        }
        return onChangeScannerList(fieldId)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        // Only id 617 is handled: it stores the view model, marks bit 0x4 and requests a rebind;
        // other ids return false.
        if (617 == variableId) {
            viewModel = (variable as BluetoothScannerViewModel?)
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            variableSet = true
        }
        return variableSet
    }

    /**
     * Dropdown selection callback. value must be set before a selection, and each selection
     * launches a new coroutine in viewModelScope for the chosen item.
     */
    class ScanCallback : ValueCallback<Any> {
        var value: BluetoothScannerViewModel? = null

        override fun onValue(item: Any) {
            val model = value!!
            model.viewModelScope.launch {
                SelectVendorCoroutine(model, item).selectVendor()
            }
        }
    }

    class NextClickListener : View.OnClickListener {
        var value: BluetoothScannerViewModel? = null

        override fun onClick(view: View) {
            val model = value!!
            // With a selected scanner, navigates using its id; otherwise posts a fixed message to
            // model.infoMessage through ProviderHelper and stays on the screen.
            if (model.selectedScanner != null) {
                val controller: NavController = view.findNavController()
                val scanner: ScannerEntity = model.selectedScanner!!
                val id = scanner.id
                controller.navigate(ScannerConnectionToPagerAction(id))
            } else {
                ProviderHelper.postMessage(
                    "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u0435\u043d\u0434\u043e\u0440 \u0441\u043a\u0430\u043d\u0435\u0440\u0430",
                    model.infoMessage
                )
            }
        }
    }
}
