/*
 * Lists attached USB devices and ServiceLoader display drivers into DisplayState, then restores
 * the organization's saved driver and device choice. The saved artifact id selects the driver, and
 * the saved vendor and model are matched against each device's manufacturer and device name, the
 * same fields save() writes. If that device is attached, USB permission is requested for it.
 */
package displays

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.DevicesRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import kotlinx.coroutines.launch
import java.util.ServiceLoader

class DisplayViewModel(
    val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository
) : BaseViewModel() {

    /**
     * Lazily provides every DisplayInterface implementation registered as a service, and it is
     * iterated again for each find and filter below.
     */
    val driverLoader = ServiceLoader.load(DisplayInterface::class.java)
    var selectedDriver: DisplayInterface? = null
    /**
     * Receives Event(true) only after a successful save().
     */
    val saveResult = MutableLiveData<Event<Boolean>>()

    val usbDevices = mutableMapOf<String, UsbDevice>()
    val displayState = DisplayState()
    val settingResult = MutableLiveData<Event<DeviceSetting>>()
    val commandResult = MutableLiveData<Event<Any?>>()

    init {
        // получим список доступных USB-адаптеров
        val usb = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val usbList = usb.deviceList
        usbDevices.putAll(usbList)
        // Null manufacturer names become empty strings, keeping one entry per device in map order.
        displayState.manufacturerNames = usbDevices.values.map { it.manufacturerName ?: "" }

        // загрузим сохранённые настройки дисплея
        viewModelScope.launch {
            val settings = devicesRepository.displaySettingDao
                .findByOrganizationId(userContext.requiredOrgId())
            // сохранённые настройки в наличии
            if (settings.isNotEmpty()) {
                // Only the first saved setting is used.
                var artid = settings[0].artifactId
                // Stays null when no loaded driver has the saved artifact id.
                displayState.selectedName = driverLoader.find { it.driverInfo().artifactId == artid }
                    ?.driverInfo()?.name

                // оповестим визуал об имени драйвера
                displayState.notifyPropertyChanged(502)

                // выберем найденный драйвер
                selectedDriver = driverLoader.find {
                    it.driverInfo().name == displayState.selectedName
                }

                // теперь получим устройство
                val setting = settings[0]
                // Null when no attached device has both the saved vendor and model, and then no
                // permission is requested.
                displayState.selectedDevice = usbDevices.values.find { usb ->
                    usb.manufacturerName == setting.info.vendor &&
                            usb.deviceName == setting.info.model
                }

                displayState.notifyPropertyChanged(493)
                // запросим разрешение на доступ к найденному устройству
                displayState.selectedDevice?.let { usbDevice ->
                    val usb = context.getSystemService(Context.USB_SERVICE) as UsbManager
                    // The grant or denial arrives through the pending intent, not as a result of
                    // this call.
                    usb.requestPermission(usbDevice, UsbUtils.createPendingIntent(context))
                }
            }
        }

        // получим список драйверов, способных подключиться
        displayState.driverNames = driverLoader.filter { it.canConnect() }
            .map { driver -> driver.driverInfo().name }
    }
}
