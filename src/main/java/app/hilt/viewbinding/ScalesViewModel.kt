/*
 * Backs a screen for choosing and configuring a USB scale. At construction it snapshots the
 * attached USB devices, then builds the device labels, the scale-type descriptions and the names
 * of connectable drivers found through ServiceLoader. It also asynchronously restores the
 * organization's saved settings: it selects the driver and the matching USB device, then requests
 * USB permission. The save extension later reads driver and form through buildScaleSettings.
 */
package app.hilt.viewbinding

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.DevicesRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.core.scale.ScaleType
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.ServiceLoader

class ScalesViewModel(
    val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository,
) : BaseViewModel() {

    /**
     * Null until a driver is chosen; buildScaleSettings and save dereference it with !!.
     */
    var driver: ScaleInterface? = null

    val scaleLoader: ServiceLoader<ScaleInterface> = ServiceLoader.load(ScaleInterface::class.java)
    /**
     * Insertion order keeps form.labels index-aligned with this map's values.
     */
    val usbDevices = LinkedHashMap<String, UsbDevice>()
    val form = ScalesViewState()
    val saveResult = MutableLiveData<Event<Boolean>>()
    val scaleSettingsLiveData = MutableLiveData<Event<ScaleSettings?>>()

    init {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        usbDevices.putAll(manager.deviceList)
        // A device without a manufacturer name gets an empty label.
        form.labels = usbDevices.values.mapTo(ArrayList(usbDevices.values.size)) { usbDevice -> usbDevice.manufacturerName ?: "" }
        form.messages = listOf(ScaleType.SHTRIH_SLIM_3_6.description, ScaleType.SHTRIH_SLIM_6_12.description)
        viewModelScope.launch {
            val list = devicesRepository.scaleSettingDao.getByOrganizationId(userContext.requiredOrgId())
            if (list.isNotEmpty()) {
                // Only the first saved entry is used; if it has no scaleSettings, the restore
                // stops before touching the form.
                val scaleSettings = list[0].scaleSettings ?: return@launch
                val driver = scaleLoader.find { scale ->
                    scale.driverInfo().artifactId == scaleSettings.artifactId
                }
                form.statusMessage = driver?.driverInfo()?.name
                // loading is true only for this artifactId, and only then is the saved scaleType
                // restored; otherwise scaleType is cleared.
                form.loading = list[0].artifactId == "com.melrinia.cashdesk.desktop.plugin.scale.shtrich"
                form.scaleType = if (form.loading) scaleSettings.scaleType else null
                // This second lookup matches by display name instead of artifactId and leaves
                // driver null if no driver has that name.
                this@ScalesViewModel.driver = scaleLoader.find { scale ->
                    scale.driverInfo().name == form.statusMessage
                }
                // The device is matched by manufacturer and device name against the saved vendor
                // and model.
                form.usbDevice = usbDevices.values.find { usbDevice ->
                    usbDevice.manufacturerName == list[0].info.vendor && usbDevice.deviceName == list[0].info.model
                }
                form.notifyChange()
                // USB permission is requested only when a matching device was found.
                val usbDevice = form.usbDevice ?: return@launch
                val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                manager.requestPermission(usbDevice, UsbUtils.createPendingIntent(context))
            }
        }
        // Lists, in loader order, only the drivers whose canConnect returns true; the hasNext
        // guard makes an empty loader yield an empty list.
        form.names = buildList {
            val it = scaleLoader.iterator()
            if (!it.hasNext()) return@buildList
            do {
                val el = it.next()
                if (el.canConnect()) add(el)
            } while (it.hasNext())
        }.map { scale -> scale.driverInfo().name }
    }

    /**
     * Requires driver and form.usbDevice to be set. The device id is formatted as
     * vendorId:productId with Locale.ROOT, so vendorId 1234 and productId 5678 give "1234:5678".
     * The type comes from form.scaleType when loading is true; otherwise the cas artifact maps to
     * CAS, the massaK artifact maps to MASSA_K, and any other artifact maps to null.
     */
    fun buildScaleSettings(): ScaleSettings {
        val artifactId = driver!!.driverInfo().artifactId
        return ScaleSettings(
            artifactId,
            String.format(Locale.ROOT, "%d:%d", form.usbDevice!!.vendorId, form.usbDevice!!.productId),
            if (form.loading) form.scaleType else if (artifactId == "com.melrinia.cashdesk.desktop.plugin.scale.cas") ScaleType.CAS else if (artifactId == "com.melrinia.cashdesk.desktop.plugin.scale.massaK") ScaleType.MASSA_K else null
        )
    }
}
