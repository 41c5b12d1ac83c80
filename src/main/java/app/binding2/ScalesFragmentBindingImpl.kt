/*
 * Binds the scales setup screen to a ScalesViewModel and its observable form. The form is
 * registered in local slot 0, and onFormChange turns each reported property id into its own dirty
 * bit. executeBindings re-reads only the properties whose masks match those bits and writes them
 * into the text fields, dropdowns, visibilities and click listeners. Five listener classes are
 * cached in fields and re-pointed at the current view model on each pass. Their callbacks write
 * dropdown choices and button taps back into the form or view model.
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
import app.coroutines.CoroutineLauncher
import app.format.BindingAdapters
import app.hilt.viewbinding.save
import app.hilt.viewbinding.ScalesViewModel
import app.hilt.viewbinding.ScalesViewState
import com.melrinia.cashdesk.android.core.scale.ScaleType
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The mapped views by index: 0 root, 1 email layout, 2 name field, 3 phone layout, 4 manufacturer
 * field, 5 password layout, 6 type field, 7 message, 8 submit button, 9 progress bar.
 */
class ScalesFragmentBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    _children: Array<Any?>
    ) : ScalesFragmentBinding (_bindingComponent, _root,  _children[7] as TextView, _children[8] as Button, _children[3] as TextInputLayout, _children[9] as ProgressBar, _children[1] as TextInputLayout, _children[5] as TextInputLayout) {
    /**
     * All ones until init narrows it to 0x800. Bit 0x2 marks a new view model, 0x1 a change of the
     * whole form, and 0x4 through 0x400 single form properties.
     */
    var _dirtyFlags = -0x1L

    val nameEditText: TextInputEditText
    val manufacturerEditText: TextInputEditText
    val typeEditText: TextInputEditText

    init {
        this.messageText.setTag(null)
        this.submitButton.setTag(null)
        this.phoneInputLayout.setTag(null)
        val constraintLayout = _children[0] as ConstraintLayout
        constraintLayout.setTag(null)
        val nameInput = _children[2] as TextInputEditText
        this.nameEditText = nameInput
        nameInput.setTag(null)
        val manufacturerInput = _children[4] as TextInputEditText
        this.manufacturerEditText = manufacturerInput
        manufacturerInput.setTag(null)
        val editText = _children[6] as TextInputEditText
        this.typeEditText = editText
        editText.setTag(null)
        this.progressBar.setTag(null)
        this.emailInputLayout.setTag(null)
        this.passwordInputLayout.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Created on first need in executeBindings and reused afterwards; only their viewModel
     * reference is updated.
     */
    var scaleTypeListener: ScaleTypeListener? = null

    var scaleNameListener: ScaleNameListener? = null

    var usbDeviceListener: UsbDeviceListener? = null

    var searchClickListener: SearchClickListener? = null

    var connectClickListener: ConnectClickListener? = null

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFormChange(`object` as ScalesViewState?, fieldId)
        }
        return false
    }
    /**
     * Each listed form property id sets its own bit, and returning true makes the framework
     * request a rebind. Unknown ids return false and change nothing.
     */
    private fun onFormChange(Form: ScalesViewState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
                return true
            }
            54 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
                return true
            }
            502 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
                return true
            }
            280 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x10L
            }
                return true
            }
            493 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x20L
            }
                return true
            }
            543 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x40L
            }
                return true
            }
            544 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x80L
            }
                return true
            }
            499 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x100L
            }
                return true
            }
            398 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x200L
            }
                return true
            }
            124 -> {
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x400L
            }
                return true
            }
        }
        return false
    }

    /**
     * Only variable 617 is accepted. Storing the view model sets 0x2, and every mask in
     * executeBindings contains that bit, so the whole screen is re-read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            617 -> {
                this.mViewModel = variable as ScalesViewModel?
                synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
                this.notifyPropertyChanged(617)
                super.requestRebind()
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and zeroing the bits under the lock keeps changes that arrive during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val localViewModel = mViewModel
        var scaleNameListener: ScaleNameListener? = null
        var searchClickListener: SearchClickListener? = null
        var connectClickListener: ConnectClickListener? = null
        var scaleTypeListener: ScaleTypeListener? = null
        var usbDeviceListener: UsbDeviceListener? = null
        var localForm: ScalesViewState? = null
        var localFormNames: List<String>? = null
        var localFormSearchingGet = false
        var localFormStatusMessage: String? = null
        var localFormScaleTypeGetDescription: String? = null
        var localFormUsbDeviceGetManufacturerName: String? = null
        var localFormConnectedGet = false
        var progressBarVisibility = 0
        var localFormLoadingGetViewVISIBLEViewGONE = 0
        var localFormMessages: List<String>? = null
        var localFormLabels: List<String>? = null

        // Every mask below includes 0x800, so invalidateAll rewrites every view. All of them
        // except the click mask 0x802 also include 0x1, so a whole-form change redraws everything
        // but the click listeners.
        if ((dirtyFlags and 0xfffL) != 0L) {

            // With a null view model no listener is created, so the dropdowns and buttons below
            // get null listeners.
            if ((dirtyFlags and 0x807L) != 0L && localViewModel != null) {
                scaleNameListener = this.scaleNameListener ?: ScaleNameListener()
                this.scaleNameListener = scaleNameListener
                scaleNameListener.viewModel = localViewModel
            }
            if ((dirtyFlags and 0x802L) != 0L && localViewModel != null) {
                searchClickListener = this.searchClickListener ?: SearchClickListener()
                this.searchClickListener = searchClickListener
                searchClickListener.viewModel = localViewModel
                connectClickListener = this.connectClickListener ?: ConnectClickListener()
                this.connectClickListener = connectClickListener
                connectClickListener.viewModel = localViewModel
            }
            if ((dirtyFlags and 0x843L) != 0L && localViewModel != null) {
                scaleTypeListener = this.scaleTypeListener ?: ScaleTypeListener()
                this.scaleTypeListener = scaleTypeListener
                scaleTypeListener.viewModel = localViewModel
            }
            // Re-registered on each pass, so observation follows whichever form the current view
            // model holds. A null view model registers null and stops watching the previous form.
            localForm = localViewModel?.form
            updateRegistration(0, localForm)
            if ((dirtyFlags and 0x807L) != 0L && localForm != null) {
                localFormNames = localForm.names
            }
            if ((dirtyFlags and 0xc03L) != 0L && localForm != null) {
                localFormSearchingGet = localForm.searching
            }
            if ((dirtyFlags and 0x80bL) != 0L && localForm != null) {
                localFormStatusMessage = localForm.statusMessage
            }
            if ((dirtyFlags and 0x903L) != 0L) {
                localFormScaleTypeGetDescription = localForm?.scaleType?.description
            }
            // Example: a change reported as field 493 sets 0x20, which only the 0x823 mask
            // contains, so only the manufacturer name is re-read and written.
            if ((dirtyFlags and 0x823L) != 0L) {
                localFormUsbDeviceGetManufacturerName = localForm?.usbDevice?.manufacturerName
            }
            // Example: field 398 sets 0x200, which lies in 0xe03 and 0xa03, so connected is
            // re-read and both the progress bar and the message visibility are recomputed. A null
            // form counts as not connected.
            if ((dirtyFlags and 0xe03L) != 0L) {
                localFormConnectedGet = localForm?.connected ?: false
                if ((dirtyFlags and 0xa03L) != 0L) {
                    if (localFormConnectedGet) { dirtyFlags = dirtyFlags or 0x2000L } else { dirtyFlags = dirtyFlags or 0x1000L }

                }
                if ((dirtyFlags and 0xe03L) != 0L) {
                    if (localFormConnectedGet) { dirtyFlags = dirtyFlags or 0x8000L } else { dirtyFlags = dirtyFlags or 0x4000L }

                }
                progressBarVisibility = if ((dirtyFlags and 0xa03L) != 0L && !localFormConnectedGet) {View.GONE} else {View.VISIBLE}
            }
            if ((dirtyFlags and 0x883L) != 0L) {
                // A null form counts as not loading; the result sets the password layout's
                // visibility below.
                val localFormLoadingGet = localForm?.loading ?: false
                if (localFormLoadingGet) { dirtyFlags = dirtyFlags or 0x20000L } else { dirtyFlags = dirtyFlags or 0x10000L }
                localFormLoadingGetViewVISIBLEViewGONE = if (!localFormLoadingGet) {View.GONE} else {View.VISIBLE}
            }
            if ((dirtyFlags and 0x843L) != 0L && localForm != null) {
                localFormMessages = localForm.messages
            }
            if ((dirtyFlags and 0x813L) != 0L && localForm != null) {
                localFormLabels = localForm.labels
            }
            if ((dirtyFlags and 0x813L) != 0L && localViewModel != null) {
                usbDeviceListener = this.usbDeviceListener ?: UsbDeviceListener()
                this.usbDeviceListener = usbDeviceListener
                usbDeviceListener.viewModel = localViewModel
            }
        }
        // Bit 0x4000 is set above whenever the form is not connected, so searching is re-read even
        // when its own bits were clean.
        if ((dirtyFlags and 0x4000L) != 0L && localForm != null) {
            localFormSearchingGet = localForm.searching
        }
        var messageTextVisibility = 0
        // The message shows only when the form is neither connected nor searching. For example,
        // connected false with searching true hides it.
        if ((dirtyFlags and 0xe03L) != 0L) {
            val connectedOrSearching = localFormConnectedGet || localFormSearchingGet
            dirtyFlags = if (connectedOrSearching) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
            messageTextVisibility = if (!connectedOrSearching) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0xe03L) != 0L) {
            this.messageText.visibility = messageTextVisibility
        }
        if ((dirtyFlags and 0x802L) != 0L) {
            // Tapping the message runs the search listener and the submit button runs the connect
            // listener.
            this.messageText.setOnClickListener(searchClickListener)
            this.submitButton.setOnClickListener(connectClickListener)
        }
        if ((dirtyFlags and 0xc03L) != 0L) {
            // The button is enabled exactly while the form reports searching.
            this.submitButton.isEnabled = localFormSearchingGet
        }
        if ((dirtyFlags and 0x813L) != 0L) {
            // The form's labels fill the phone layout's dropdown, passed along with the USB device
            // listener. A missing form or list becomes an empty list.
            BindingAdapters.bindDropdownItems(null, usbDeviceListener, this.phoneInputLayout, localFormLabels ?: emptyList())
        }
        if ((dirtyFlags and 0x80bL) != 0L) {
            TextViewBindingAdapter.setText(this.nameEditText, localFormStatusMessage)
        }
        if ((dirtyFlags and 0x823L) != 0L) {
            TextViewBindingAdapter.setText(this.manufacturerEditText, localFormUsbDeviceGetManufacturerName)
        }
        if ((dirtyFlags and 0x903L) != 0L) {
            TextViewBindingAdapter.setText(this.typeEditText, localFormScaleTypeGetDescription)
        }
        if ((dirtyFlags and 0xa03L) != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
        if ((dirtyFlags and 0x807L) != 0L) {
            // Names fill the email layout's dropdown, paired with the scale name listener.
            BindingAdapters.bindDropdownItems(null, scaleNameListener, this.emailInputLayout, localFormNames ?: emptyList())
        }
        if ((dirtyFlags and 0x883L) != 0L) {
            // The password layout is visible only while loading. It also receives the scale type
            // dropdown filled from the form's messages just below.
            this.passwordInputLayout.visibility = localFormLoadingGetViewVISIBLEViewGONE
        }
        if ((dirtyFlags and 0x843L) != 0L) {
            BindingAdapters.bindDropdownItems(null, scaleTypeListener, this.passwordInputLayout, localFormMessages ?: emptyList())
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x800 alone is enough because every view mask contains it; requestRebind then schedules
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x800L
        }
        requestRebind()
    }


    /**
     * A null choice is ignored, and a non-String value fails the cast. The first USB device whose
     * manufacturer name equals the choice becomes the form's device (null if none matches).
     * Searching is cleared, then USB permission is requested for that device with a pending intent
     * from UsbUtils.
     */
    class UsbDeviceListener: ValueCallback<Any> {
        lateinit var viewModel: ScalesViewModel
        override fun onValue(value: Any?) {
            val viewModel = this.viewModel
            (value as String?)?.let { deviceName ->
                val device = viewModel.usbDevices.values.firstOrNull { it.manufacturerName == deviceName }
                viewModel.form.usbDevice = device
                viewModel.form.searching = false
                val systemService = viewModel.context.getSystemService(Context.USB_SERVICE) as UsbManager
                systemService.requestPermission(viewModel.form.usbDevice, UsbUtils.createPendingIntent(viewModel.context))
            }
        }
    }
    /**
     * Picks the first ScaleType whose description equals the chosen text, or stores null when none
     * matches. A null choice leaves the form unchanged.
     */
    class ScaleTypeListener : ValueCallback<Any> {
        lateinit var viewModel: ScalesViewModel
        override fun onValue(value: Any?) {
            val viewModel = this.viewModel
            (value as String?)?.let { deviceName ->
                val scaleType = ScaleType.values().firstOrNull { it.description == deviceName }
                viewModel.form.scaleType = scaleType
            }
        }
    }
    /**
     * The chosen name is stored as the status message, which the name field shows. Loading becomes
     * true only when the name equals the shtrich plugin driver's name. The driver is then the
     * loader entry whose name equals the status message; if none matches, the !! throws.
     */
    class ScaleNameListener : ValueCallback<Any> {
        lateinit var viewModel: ScalesViewModel
        override fun onValue(value: Any?) {
            val viewModel = this.viewModel
            (value as String?)?.let { scaleName ->
                viewModel.form.statusMessage = scaleName
                val casName = viewModel.scaleLoader.firstOrNull { it.driverInfo().artifactId == "com.melrinia.cashdesk.desktop.plugin.scale.cas" }?.driverInfo()?.name
                // the CAS match is not stored, only announced to the bindings
                viewModel.form.notifyPropertyChanged(53)
                val shtrichName = viewModel.scaleLoader.firstOrNull { it.driverInfo().artifactId == "com.melrinia.cashdesk.desktop.plugin.scale.shtrich" }?.driverInfo()?.name
                viewModel.form.loading = viewModel.form.statusMessage == shtrichName
                viewModel.driver = viewModel.scaleLoader.firstOrNull { it.driverInfo().name == viewModel.form.statusMessage }!!
            }
        }
    }

    /**
     * Marks the form connected, then posts an Event carrying the built scale settings. postValue
     * allows the call from any thread.
     */
    class SearchClickListener : View.OnClickListener {
        lateinit var viewModel: ScalesViewModel

        override fun onClick(v: View) {
            viewModel.form.connected = true
            viewModel.scaleSettingsLiveData.postValue(Event(viewModel.buildScaleSettings()))
        }
    }
    /**
     * Marks the form connected before saving, so the save sees the connected state.
     */
    class ConnectClickListener : View.OnClickListener {
        lateinit var viewModel: ScalesViewModel
        override fun onClick(v: View) {
            viewModel.form.connected = true
            viewModel.save()
        }
    }

    /**
     * Maps the 10 tagged views of the inflated layout into the array the primary constructor
     * indexes.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null))
}
