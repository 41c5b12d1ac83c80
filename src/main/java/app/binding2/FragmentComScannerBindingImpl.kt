/*
 * Binds a scanner connection form to a ComScannerViewModel and its observable state through a
 * bitmask of dirty flags. setViewConfig and state change callbacks routed through onFieldChange
 * each OR a bit into dirtyFlags under a lock and ask for a rebind. executeBindings then takes and
 * clears the mask, reads only the state values whose masks match, and writes only the views those
 * values feed. Three nested listeners, created once and repointed at the current model on each
 * pass, turn clicks and dropdown choices back into state changes, events and a USB permission
 * request.
 */
package app.binding2

import android.content.Context
import android.hardware.usb.UsbManager
import android.util.Log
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
import kotlinx.coroutines.launch
import app.errors.ExceptionUtils
import app.format.BindingAdapters
import app.scanner.SaveDeviceCoroutine
import app.scanner.ComScannerState
import app.scanner.ComScannerViewModel
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Views are taken from the mapped array by position: 0 root layout, 1 input layout, 2 manufacturer
 * editor, 3 title, 4 action button, 5 progress bar.
 */
class FragmentComScannerBindingImpl private constructor(view: View, component: DataBindingComponent?, objects: Array<Any?>) :
  FragmentComScannerBinding(view, objects[4] as Button, objects[5] as ProgressBar,
      objects[3] as TextView, objects[1] as TextInputLayout, component) {
  var deviceSelectListener: DeviceSelectListener? = null
  var connectListener: ConnectListener? = null
  var scanListener: ScanListener? = null
  /**
   * 0x1 marks the state object, 0x2 the view model, 0x4 to 0x20 single state properties and 0x40 a
   * full refresh. Starting at -1 keeps hasPendingBindings true until init's invalidateAll replaces
   * it with 0x40.
   */
  var dirtyFlags: Long = -1
  val manufacturerEditor: TextInputEditText

  constructor(view: View, component: DataBindingComponent?) :
      this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, null))

  init {
    titleText.tag = null
    actionButton.tag = null
    inputLayout.tag = null
    (objects[0] as ConstraintLayout).tag = null
    manufacturerEditor = objects[2] as TextInputEditText
    manufacturerEditor.tag = null
    progressBar.tag = null
    setRootTag(view)
    invalidateAll()
  }

  override fun setViewConfig(viewConfig: ComScannerViewModel?) {
    this.viewConfig = viewConfig
    synchronized(this) {
      // Every read mask in executeBindings includes 0x2, so a new view model refreshes all views
      // and repoints the listeners.
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed, because 0x40 is in every mask executeBindings checks, so any
      // bits set earlier would add nothing.
      dirtyFlags = 0x40L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) { if (dirtyFlags != 0L) return true }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      // 617 is the same id setViewConfig announces, so a generic setVariable with it takes the
      // same dirty-flag path, and any other id returns false.
      setViewConfig(variable as ComScannerViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldId1: Int): Boolean {
    // Local field 0 is the slot executeBindings registers the state under, so only changes from
    // the current state object arrive here.
    when (localFieldId) {
      0 ->
        return onChangeViewConfigState(localFieldObj as ComScannerState?, localFieldId1)
    }
    return false
  }

  private fun onChangeViewConfigState(ViewConfigState: ComScannerState?, fieldId: Int): Boolean {
    // Field id 0, a whole-object change, sets 0x1, which every state-reading mask includes. Ids
    // 280, 493, 398 and 124 set bits that, through the masks in executeBindings, refresh the
    // dropdown, the manufacturer text, the progress bar and title, and the button and title.
    // Unknown ids return false and request no rebind.
    when (fieldId) {
      0 ->
        {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
          }
          return true
        }
      280 ->
        {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
          }
          return true
        }
      493 ->
        {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
          }
          return true
        }
      398 ->
        {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
          }
          return true
        }
      124 ->
        {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
          }
          return true
        }
    }
    return false
  }

  public override fun executeBindings() {
    // Copying and clearing under the lock means a change arriving while views are written sets
    // fresh bits and schedules another pass instead of being lost.
    var dirtyFlagsLocal: Long = 0
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags
      dirtyFlags = 0
    }
    val viewConfig = viewConfig
    var deviceSelectListener: DeviceSelectListener? = null
    var connected = false
    var availablePorts: List<String>? = null
    var ViewConfigState: ComScannerState? = null
    var manufacturerName: String? = null
    var viewVisibility = 0
    var connectListener: ConnectListener? = null
    var scanListener: ScanListener? = null
    var scanning = false
    if (dirtyFlagsLocal and 0x7fL != 0L) {
      if (dirtyFlagsLocal and 0x42L != 0L && viewConfig != null) {
        // Listeners are created once and kept in fields, and later passes only repoint them at the
        // current view model.
        connectListener = this.connectListener
        if (connectListener == null) {
          connectListener = ConnectListener()

          this.connectListener = connectListener
        }
        connectListener.value = viewConfig

        scanListener = this.scanListener
        if (scanListener == null) {
          scanListener = ScanListener()

          this.scanListener = scanListener
        }
        scanListener.value = viewConfig
      }
      if (viewConfig != null) {
        ViewConfigState = viewConfig.state
      }
      // Registering on every pass moves observation from an old state object to the current one,
      // and a null state drops the previous registration.
      updateRegistration(0, ViewConfigState)
      if (dirtyFlagsLocal and 0x63L != 0L && ViewConfigState != null) {
        connected = ViewConfigState.isConnected
      }
      if (dirtyFlagsLocal and 0x4bL != 0L) {
        manufacturerName = ViewConfigState?.usbDevice?.manufacturerName
      }
      if (dirtyFlagsLocal and 0x73L != 0L) {
        if (ViewConfigState != null) {
          scanning = ViewConfigState.isScanning
        }
        if (dirtyFlagsLocal and 0x53L != 0L) {
          dirtyFlagsLocal = if (scanning) {
            dirtyFlagsLocal or 0x100L
          } else {
            dirtyFlagsLocal or 0x80L
          }
        }
        if (dirtyFlagsLocal and 0x73L != 0L) {
          if (scanning) {
            dirtyFlagsLocal = dirtyFlagsLocal or 0x400L
          } else {
            dirtyFlagsLocal = dirtyFlagsLocal or 0x200L
          }
        }
        if (dirtyFlagsLocal and 0x53L != 0L) {
          viewVisibility = if (scanning) View.VISIBLE else View.GONE
        }
      }
      if (dirtyFlagsLocal and 0x47L != 0L) {
        if (ViewConfigState != null) {
          availablePorts = ViewConfigState.availablePorts
        }
        if (viewConfig != null) {
          deviceSelectListener = this.deviceSelectListener
          if (deviceSelectListener == null) {
            deviceSelectListener = DeviceSelectListener()

            this.deviceSelectListener = deviceSelectListener
          }
          deviceSelectListener.value = viewConfig
        }
      }
    }
    // while not scanning, the connected state is read again for the title visibility
    if (dirtyFlagsLocal and 0x200L != 0L && ViewConfigState != null) {
      // Example: when only 0x10 is dirty because scanning stopped, the 0x63 block was skipped and
      // connected is still false, so without this read a connected device would bring the title
      // back.
      connected = ViewConfigState.isConnected
    }
    // With scanning false and connected true the title is GONE, and it shows only when both are
    // false.
    val dViewVisibility = if (scanning || connected) View.GONE else View.VISIBLE
    if (dirtyFlagsLocal and 0x73L != 0L) {
      titleText.visibility = dViewVisibility
    }

    if (dirtyFlagsLocal and 0x42L != 0L) {
      // With no view model the listener locals stay null, so these calls remove the click
      // handlers. The title starts the connection and the action button starts the scan.
      titleText.setOnClickListener(connectListener)
      actionButton.setOnClickListener(scanListener)
    }

    if (dirtyFlagsLocal and 0x63L != 0L) {
      actionButton.isEnabled = connected
    }

    if (dirtyFlagsLocal and 0x47L != 0L) {
      // A null state or port list reaches bindDropdownItems as an empty list, and the select
      // listener is null when no view model is set.
      BindingAdapters.bindDropdownItems(null, deviceSelectListener, inputLayout, availablePorts ?: emptyList())
    }

    if (dirtyFlagsLocal and 0x4bL != 0L) {
      TextViewBindingAdapter.setText(manufacturerEditor, manufacturerName)
    }

    if (dirtyFlagsLocal and 0x53L != 0L) {
      progressBar.visibility = viewVisibility
    }
  }

  /**
   * Handles a dropdown choice by matching the chosen value against device manufacturer names and
   * storing the first match, or null when none matches, as the state's device. It then selects the
   * first scanner in the model's list, or null, resets the connection flag and requests USB
   * permission through a pending intent. A null tag does nothing, and value must already be set by
   * executeBindings or the !! throws.
   */
  class DeviceSelectListener : ValueCallback<Any> {
    var value: ComScannerViewModel? = null

    override fun onValue(tag: Any?) {
      val model: ComScannerViewModel = this.value!!
      if (tag != null) {
        val app = model.usbDevices.values.find { it.manufacturerName == tag as String }
        model.state.usbDevice = app
        // Because this binding observes the state, these notifications set bits 0x8 and 0x20,
        // refreshing the manufacturer text, the button's enabled state and the title.
        model.state.notifyPropertyChanged(493)
        model.scanner = model.scanners.firstOrNull()
        model.state.isConnected = false
        model.state.notifyPropertyChanged(124)
        val usbService = model.context.getSystemService(Context.USB_SERVICE) as UsbManager
        val intent = UsbUtils.createPendingIntent(model.context)
        usbService.requestPermission(model.state.usbDevice, intent)
      }
    }
  }

  /**
   * Handles a title tap: with no scanner selected it posts an info message. Otherwise it marks the
   * state as scanning and posts a DeviceSetting built from the current USB device, using empty
   * strings for a missing manufacturer or device name and an empty settings map.
   */
  class ConnectListener : View.OnClickListener {
    var value: ComScannerViewModel? = null

    override fun onClick(view: View) {
      val model: ComScannerViewModel = value!!
      val state = model.state
      try {
        if (model.scanner == null) {
          model.infoMessage.postValue(Event("Выберите устройство"))
        } else {
          state.isScanning = true
          state.notifyPropertyChanged(398)
          val info = DeviceVendorInfo(state.usbDevice?.manufacturerName
                  ?: "", state.usbDevice?.deviceName
                  ?: "", "")
          val setting = DeviceSetting(info = info, artifactId = model.scanner!!.driverInfo().artifactId,
                  settings = emptyMap<String, String>())
          model.settingLiveData.postValue(Event(setting))
        }
      } catch (t: Exception) {
        state.isScanning = false
        state.notifyPropertyChanged(398)
        model.errorMessage.postValue(Event(t.message ?: "Ошибка подключения"))
        Log.e("POS_APP", ExceptionUtils.getStackTraceText(t))
        t.printStackTrace()
        model.logger.log(ExceptionUtils.getStackTraceText(t))
      }
    }
  }

  /**
   * Handles an action-button tap: the scanning flag is raised and notified before the save
   * coroutine is launched in the view model's scope, so the next binding pass shows the progress
   * bar and hides the title.
   */
  class ScanListener : View.OnClickListener {
    var value: ComScannerViewModel? = null

    override fun onClick(view: View) {
      val model: ComScannerViewModel = this.value!!
      val state = model.state
      state.isScanning = true
      state.notifyPropertyChanged(398)
      model.viewModelScope.launch { SaveDeviceCoroutine(model)() }
    }
  }
}
