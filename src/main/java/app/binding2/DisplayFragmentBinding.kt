/*
 * Binds a display-setup screen to a DisplayViewModel and its observable DisplayState. The view
 * model arrives through setVariable or setProgressState, and each change to it, to the state
 * object or to one of the state's observed properties sets a bit in dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock and refreshes only the views
 * whose masks intersect them: two drop-downs, two text inputs, a loading bar, a message view and a
 * retry button. Four nested listeners hold the view model and write user choices back into
 * DisplayState. They fire property ids that onFieldChange turns back into dirty bits, so each user
 * action leads to a partial rebind.
 */
package app.binding2

import android.content.Context
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.base.ValueCallback
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import displays.DisplayState
import displays.DisplayViewModel
import displays.save
import kotlinx.coroutines.launch

/**
 * Passes five of the eight mapped views to the superclass; index 0 is the root layout, and indices
 * 2 and 4 are the two text inputs kept in this class.
 */
class DisplayFragmentBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>) : FragmentDisplayBinding(component, view, bindings[5] as TextView, bindings[6] as Button,
        bindings[3] as TextInputLayout, bindings[7] as ProgressBar, bindings[1] as TextInputLayout) {

    /**
     * Each listener is created lazily in executeBindings and then reused across rebinds, with only
     * its viewModel reassigned, so the same object stays attached to its view.
     */
    var nameSelectionListener: NameSelectionListener? = null
    var connectClickListener: ConnectClickListener? = null
    var usbSelectionListener: UsbSelectionListener? = null
    var searchClickListener: SearchClickListener? = null

    // One bit per observed field and variable; 0x100 forces a full rebind
    var dirtyFlags = -1L
    /**
     * Assigned from mapped views in init rather than passed to the superclass; the first shows the
     * selected driver name and the second the selected device's manufacturer name.
     */
    val nameInput: TextInputEditText
    val manufacturerInput: TextInputEditText

    /**
     * Maps eight views from the layout into the array that the primary constructor indexes.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, null))

    /**
     * Clears each mapped view's tag, marks the root, then calls invalidateAll, which replaces the
     * all-ones start value with the single full-rebind bit 0x100 and schedules the first bind.
     */
    init {
        messageView.tag = null
        retryButton.tag = null
        inputLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        nameInput = bindings[2] as TextInputEditText
        nameInput.tag = null
        manufacturerInput = bindings[4] as TextInputEditText
        manufacturerInput.tag = null
        loadingBar.tag = null
        errorLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bit 2 is in every mask of executeBindings, so a new view model rebinds all views and
     * re-registers its displayState; 617 is the same id that setVariable accepts.
     */
    override fun setProgressState(progressState: DisplayViewModel?) {
        this.progressState = progressState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so changes that arrive during the bind are
     * kept for the next pass. Each mask is one output's bit plus 1 (state object notified), 2
     * (view model replaced) and 0x100 (full rebind): 0x107 adds 4 for driver names, 0x10b adds 8
     * for the selected name, 0x113 adds 0x10 for manufacturers, 0x123 adds 0x20 for the selected
     * device, 0x143 adds 0x40 for busy, and 0x183 adds 0x80 for connectEnabled.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = progressState
        var nameSelectionListener: NameSelectionListener?
        var connectClickListener: ConnectClickListener?
        var searchClickListener: SearchClickListener?
        var displayState: DisplayState?
        var driverNames: List<*>?
        var connectEnabled: Boolean
        var selectedName: String?
        var manufacturerName: String?
        var busy: Boolean
        var manufacturerNames: List<*>?
        var usbSelectionListener: UsbSelectionListener?
        var loadingVisibility: Int
        // 0x1ff covers bits 1 through 0x100, so any pending change enters here; otherwise every
        // value takes its default, and no view setter runs because each setter's mask lies inside
        // 0x1ff.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            val driverNamesDirty = dirtyFlags and 0x107L
            // Listeners are refreshed only when the driver-list bits are dirty and a view model
            // exists; with no view model they stay null and are handed to the views as null.
            if (driverNamesDirty != 0L && viewModel != null) {
                nameSelectionListener = this.nameSelectionListener
                if (nameSelectionListener == null) {
                    nameSelectionListener = NameSelectionListener()
                    this.nameSelectionListener = nameSelectionListener
                }
                nameSelectionListener.viewModel = viewModel
            } else {
                nameSelectionListener = null
            }
            // Both click listeners share mask 0x102, so they are refreshed together, and only when
            // the view model changes or a full rebind is pending.
            if ((dirtyFlags and 0x102L) != 0L && viewModel != null) {
                connectClickListener = this.connectClickListener
                if (connectClickListener == null) {
                    connectClickListener = ConnectClickListener()
                    this.connectClickListener = connectClickListener
                }
                connectClickListener.viewModel = viewModel
                searchClickListener = this.searchClickListener
                if (searchClickListener == null) {
                    searchClickListener = SearchClickListener()
                    this.searchClickListener = searchClickListener
                }
                searchClickListener.viewModel = viewModel
            } else {
                connectClickListener = null
                searchClickListener = null
            }
            // Registering displayState as local field 0 routes its notifyPropertyChanged calls to
            // onFieldChange; passing a different object or null replaces the earlier registration.
            displayState = viewModel?.displayState
            updateRegistration(0, displayState)
            driverNames = if (driverNamesDirty != 0L && displayState != null) displayState.driverNames else null
            connectEnabled = if ((dirtyFlags and 0x183L) != 0L && displayState != null) displayState.connectEnabled else false
            selectedName = if ((dirtyFlags and 0x10bL) != 0L && displayState != null) displayState.selectedName else null
            manufacturerName = if ((dirtyFlags and 0x123L) != 0L) displayState?.selectedDevice?.manufacturerName else null
            // Example: a busy change (id 398) sets only 0x40, so busy is re-read and the loading
            // bar and message visibility are recomputed, while the retry button's enabled state is
            // left alone.
            if ((dirtyFlags and 0x1c3L) != 0L) {
                busy = displayState?.busy ?: false
                if ((dirtyFlags and 0x143L) != 0L) {
                    dirtyFlags = dirtyFlags or if (busy) 1024L else 512L
                }
                if ((dirtyFlags and 0x1c3L) != 0L) {
                    // When busy is false, bit 0x800 is added, and the check after this block then
                    // reads connectEnabled even if its own bit 0x80 was clean.
                    dirtyFlags = dirtyFlags or if (busy) 0x1000L else 0x800L
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the loading bar shows only while
                // busy.
                loadingVisibility = if ((dirtyFlags and 0x143L) != 0L) {
                    if (busy) 0 else 8
                } else {
                    0
                }
            } else {
                busy = false
                loadingVisibility = 0
            }
            // Manufacturer names and the USB selection listener share mask 0x113, so whenever
            // either may have changed the drop-down is rebuilt with both.
            val manufacturersDirty = dirtyFlags and 0x113L
            manufacturerNames = if (manufacturersDirty != 0L && displayState != null) displayState.manufacturerNames else null
            if (manufacturersDirty != 0L && viewModel != null) {
                usbSelectionListener = this.usbSelectionListener
                if (usbSelectionListener == null) {
                    usbSelectionListener = UsbSelectionListener()
                    this.usbSelectionListener = usbSelectionListener
                }
                usbSelectionListener.viewModel = viewModel
            } else {
                usbSelectionListener = null
            }
        } else {
            loadingVisibility = 0
            usbSelectionListener = null
            nameSelectionListener = null
            connectClickListener = null
            searchClickListener = null
            driverNames = null
            selectedName = null
            displayState = null
            connectEnabled = false
            manufacturerName = null
            busy = false
            manufacturerNames = null
        }
        // Example: busy false with only 0x40 dirty leaves connectEnabled false above, and this
        // step then reads the state's real value so message visibility is computed from it.
        if ((dirtyFlags and 0x800L) != 0L && displayState != null) {
            connectEnabled = displayState.connectEnabled
        }
        val messageDirty = dirtyFlags and 0x1c3L
        val messageVisibility: Int
        if (messageDirty != 0L) {
            // The message view is hidden while busy or while connecting is enabled; for example,
            // busy false with connectEnabled true gives View.GONE.
            val hidden = busy || connectEnabled
            if (messageDirty != 0L) {
                dirtyFlags = dirtyFlags or if (hidden) 16384L else 8192L
            }
            messageVisibility = if (hidden) View.GONE else View.VISIBLE
        } else {
            messageVisibility = View.VISIBLE
        }
        if ((dirtyFlags and 0x1c3L) != 0L) {
            messageView.visibility = messageVisibility
        }
        if ((dirtyFlags and 0x102L) != 0L) {
            // The message view triggers the connect action and the retry button triggers the
            // search action; with no view model both listeners are set to null.
            messageView.setOnClickListener(connectClickListener)
            retryButton.setOnClickListener(searchClickListener)
        }
        if ((dirtyFlags and 0x183L) != 0L) {
            retryButton.isEnabled = connectEnabled
        }
        if ((dirtyFlags and 0x113L) != 0L) {
            // A null list is replaced by an empty one, so the drop-down is cleared rather than
            // left with old items.
            BindingAdapters.setDropDownItems(null, usbSelectionListener, inputLayout, manufacturerNames ?: emptyList())
        }
        if ((dirtyFlags and 0x10bL) != 0L) {
            TextViewBindingAdapter.setText(nameInput, selectedName)
        }
        if ((dirtyFlags and 0x123L) != 0L) {
            TextViewBindingAdapter.setText(manufacturerInput, manufacturerName)
        }
        if ((dirtyFlags and 0x143L) != 0L) {
            loadingBar.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x107L) != 0L) {
            BindingAdapters.setDropDownItems(null, nameSelectionListener, errorLayout, driverNames ?: emptyList())
        }
    }

    /**
     * Any nonzero bit, including the full-rebind bit set at construction, counts as a pending
     * bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns rather than ORs, so earlier partial bits are dropped; 0x100 alone is enough because
     * every mask includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Only the registered displayState (local field 0) is handled. Each known property id sets the
     * bit of the output it feeds; id 0 sets bit 1, which every mask includes, so a whole-object
     * notification refreshes everything. Unknown ids return false and schedule nothing.
     */
    public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        when (fieldId) {
            0 -> synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            54 -> synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            502 -> synchronized(this) { dirtyFlags = dirtyFlags or 8L }
            280 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            493 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            398 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            124 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            else -> return false
        }
        return true
    }

    /**
     * Only variable id 617 is accepted; a value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setProgressState(variable as DisplayViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Writes a picked driver name into the state and notifies id 502 so nameInput rebinds, then
     * selects the first loaded driver with that name; the !! throws if none matches. A null value
     * changes nothing.
     */
    class NameSelectionListener : ValueCallback<Any> {
        var viewModel: DisplayViewModel? = null

        override fun onValue(it: Any?) = viewModel!!.run {
            val value = it as String?
            if (value != null) {
                displayState.selectedName = value
                displayState.notifyPropertyChanged(502)
                selectedDriver = driverLoader.firstOrNull { driver ->
                    driver.driverInfo().name == displayState.selectedName
                }!!
            }
        }
    }

    /**
     * Does nothing until a driver is selected. Otherwise it marks the state busy (id 398 shows the
     * loading bar and hides the message) and posts a one-shot Event holding a DeviceSetting. That
     * setting uses the selected device's names, or empty strings when no device is chosen,
     * together with the driver's artifactId.
     */
    class ConnectClickListener : View.OnClickListener {
        var viewModel: DisplayViewModel? = null

        override fun onClick(view: View) = viewModel!!.run {
            if (selectedDriver != null) {
                displayState.busy = true
                displayState.notifyPropertyChanged(398)

                val deviceInfo = DeviceVendorInfo(
                    displayState.selectedDevice?.manufacturerName ?: "",
                    displayState.selectedDevice?.deviceName ?: "",
                    ""
                )
                val setting = DeviceSetting(
                    info = deviceInfo,
                    artifactId = selectedDriver!!.driverInfo().artifactId,
                    settings = emptyMap()
                )
                settingResult.postValue(Event(setting))
            }
        }
    }

    /**
     * Marks the state busy and notifies id 398 before save is called, so the busy views are
     * requested first.
     */
    class SearchClickListener : View.OnClickListener {
        var viewModel: DisplayViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.run {
                displayState.busy = true
                displayState.notifyPropertyChanged(398)

                save()
            }
        }
    }

    /**
     * Selects the first USB device whose manufacturer name equals the picked string, which may be
     * null, and notifies ids 493 and 124 so manufacturerInput and the retry button rebind.
     * connectEnabled is reset to false before USB permission is requested for that device with a
     * pending intent from UsbUtils.
     */
    class UsbSelectionListener : ValueCallback<Any> {
        var viewModel: DisplayViewModel? = null

        override fun onValue(it: Any?) = viewModel!!.run {
            if (it != null) {
                val device = usbDevices.values.firstOrNull { device ->
                    device.manufacturerName == it as String
                }

                displayState.selectedDevice = device
                displayState.notifyPropertyChanged(493)
                displayState.connectEnabled = false
                displayState.notifyPropertyChanged(124)

                (context.getSystemService(Context.USB_SERVICE) as UsbManager).requestPermission(
                    displayState.selectedDevice, UsbUtils.createPendingIntent(context)
                )
            }
        }
    }
}
