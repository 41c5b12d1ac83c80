/*
 * Collects the USB devices attached at creation time and the scale drivers that can connect, then
 * exposes both through scaleState for the scales settings screen. The init block fills the device
 * map and the manufacturer list, starts loadScales in viewModelScope, and then sets the driver
 * names. Later, requestUsbPermission asks the system for access to the device chosen in
 * scaleState.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales

import app.base.Event
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import app.repository.DevicesRepository
import java.util.ServiceLoader
import kotlinx.coroutines.launch
import scalesui.ScaleBindingState
import scalesui.loadScales

class ScalesViewModel(
    val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository
) : ViewModel() {
    /**
     * Providers are created lazily, when the loader is iterated by the driver-name filter in init.
     */
    val scaleLoader = ServiceLoader.load(ScaleInterface::class.java)

    val permissionEvents = MutableLiveData<Event<String>>()
    val resultEvents = MutableLiveData<Event<Boolean>>()

    val scaleState = ScaleBindingState()

    // Все подключенные USB-устройства.
    val usbDevices: LinkedHashMap<String, UsbDevice> = LinkedHashMap()

    var selectedScale: ScaleInterface? = null

    val settingEvents = MutableLiveData<Event<DeviceSetting>>()

    val errorEvents = MutableLiveData<Event<Any>>()

    init {
        // Получаем список всех подключенных к устройству USB-устройств.
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val usbDevices = manager.deviceList
        // A LinkedHashMap keeps the order in which the devices were copied, so the manufacturers
        // list below matches usbDevices.values index by index.
        this.usbDevices.putAll(usbDevices)

        // A device without a manufacturer name gives an empty string, so there is still one entry
        // per device.
        scaleState.manufacturers = this.usbDevices.values
            .map { it.manufacturerName ?: "" }

        // Обновляем интерфейс.
        scaleState.notifyPropertyChanged(228)

        viewModelScope.launch {
            loadScales(this@ScalesViewModel)
        }

        // Имена драйверов весов, которые могут подключиться.
        scaleState.driverNames = scaleLoader
            .filter { it.canConnect() }
            .map { it.driverInfo().name }
    }

    /**
     * Expects scaleState.selectedDevice to be set already; the answer arrives through the pending
     * intent, not as a return value.
     */
    fun requestUsbPermission() {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        manager.requestPermission(scaleState.selectedDevice, UsbUtils.createPendingIntent(context))
    }
}
