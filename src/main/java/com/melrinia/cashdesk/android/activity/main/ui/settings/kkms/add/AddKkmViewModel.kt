/*
 * A view model for adding or editing a KKM. It loads drivers through ServiceLoader, offers their
 * names in the form model and, once one is chosen, builds parameter items from that driver's
 * connection parameters. Every item shares the settings map and the params LiveData, and receives
 * createParam so it can build further items. When a KKM id is given, the stored settings and
 * driver are loaded in a coroutine before selectDriver runs, and scan results are routed to the
 * updaters of matching items.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import android.Manifest
import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import app.repository.DevicesRepository
import parameters.ParamItem
import app.params.IntegerParamItem
import app.params.BooleanParamItem
import parameters.ListParamItem
import parameters.StringParamItem
import app.params.PasswordParamItem
import app.params.HeaderParamItem
import utils.setError
import kotlinx.coroutines.launch
import model.FormModel
import java.util.ServiceLoader

class AddKkmViewModel(
    private val context: Context,
    private val devicesRepository: DevicesRepository,
    private val userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Both keys must be present in the saved state, or the !! throws; -1 marks a new KKM, since
     * init loads stored settings only for other ids.
     */
    private val kkmId: Long = state.get<Long>("kkmId")!!
    private val firstLaunch: Boolean = state.get<Boolean>("firstLaunch")!!

    val formModel = FormModel()

    private val drivers: ServiceLoader<KkmInterface> = ServiceLoader.load(KkmInterface::class.java)
    private var kkmInfo: KkmInfo? = null
    var inProgress = false

    val params: MutableLiveData<List<ListItem>> = MutableLiveData(listOf())
    val errorEvent: MutableLiveData<Event<String>> = MutableLiveData()

    private val deviceSettingEvent: MutableLiveData<Event<DeviceSetting>> = MutableLiveData()
    private val kkmInfoEvent: MutableLiveData<Event<KkmInfo>> = MutableLiveData()
    private val connectedEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val scanningEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val bluetoothPermissionsEvent: MutableLiveData<Event<List<String>>> = MutableLiveData()

    /**
     * Passed to every item built by createParam, and filled from the stored KKM when an existing
     * one is edited.
     */
    private val settings: MutableMap<String, String> = mutableMapOf()
    private var driver: KkmInterface? = null

    init {
        // Drivers whose artifactId equals BuildUtils.sigmaArtifactId() are left out of the names
        // offered.
        formModel.driverNames = drivers
            .filter { it.driverInfo().artifactId != BuildUtils.sigmaArtifactId() }
            .map { it.driverInfo().name }
        // An existing KKM is being edited: load its saved settings and driver
        if (kkmId != -1L) {
            viewModelScope.launch {
                val kkm = devicesRepository.getKkmSetting(kkmId)
                settings.putAll(kkm.settings ?: mapOf())
                // If no loaded driver has the stored artifactId, selectedName becomes null and
                // selectDriver returns at once, so the parameter list stays empty.
                formModel.selectedName = drivers.firstOrNull {
                    it.driverInfo().artifactId == kkm.artifactId
                }?.driverInfo()?.name
                formModel.notifyPropertyChanged(406)
                selectDriver(formModel.selectedName)
            }
        }
    }

    /**
     * Returns the item for one parameter followed by its child items; items get this method as a
     * callback so they can build nested items the same way.
     */
    fun createParam(param: ParamInfo): List<ListItem> {
        val paramItem: ParamItem = when (param.type) {
            ParamType.BOOLEAN -> BooleanParamItem(param, settings, params, this::createParam)
            ParamType.STRING -> StringParamItem(param, settings, params, this::createParam) {
                setError(it, errorEvent)
            }
            ParamType.INTEGER -> IntegerParamItem(param, settings, params, this::createParam)
            ParamType.PASSWORD -> PasswordParamItem(param, settings, params, this::createParam) {
                setError(it, errorEvent)
            }
            ParamType.LIST -> {
                if (param.chooseType == ParamChooseType.BLUETOOTH) {
                    val permissions = mutableListOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN
                    )
                    // From Android 12 (API 31), Bluetooth access also needs the runtime
                    // BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                        permissions.add(Manifest.permission.BLUETOOTH_SCAN)
                    }
                    bluetoothPermissionsEvent.postValue(Event(permissions))
                }
                if (param.chooseType == ParamChooseType.USB) {
                    val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                    val devices = mutableListOf<String>()
                    for (entry in usbManager.deviceList.entries) {
                        val usbDevice = entry.value
                        // Ids are upper-case hex padded to four digits, e.g. vendorId 4660 and
                        // productId 22136 give "1234:5678".
                        val id = "%04X:%04X".format(usbDevice.vendorId, usbDevice.productId)
                        devices.add(id)
                    }
                    // Offer the attached USB devices to every USB-bound parameter
                    params.value?.filter { (it as ParamItem).param.chooseType == ParamChooseType.USB }
                        ?.forEach { (it as ParamItem).param.entries = devices }
                    // The parameter being built is not yet in params.value, so it gets the list
                    // directly as well.
                    param.entries = devices
                }
                ListParamItem(param, settings, params, this::createParam)
            }
            ParamType.HEADER -> HeaderParamItem(param, settings, params, this::createParam)
        }
        val result = mutableListOf<ListItem>()
        result.add(paramItem)
        // Child items go right after their parent, so they are shown just below it.
        val extra = paramItem.childItems()
        if (extra.isNotEmpty()) result.addAll(extra)
        return result
    }

    /**
     * With no paramKey, the driver splits one combined scan into key/value pairs for several
     * parameters; otherwise the whole result goes to the single parameter with that key.
     */
    fun onScanResult(result: String, paramKey: String?) {
        if (paramKey.isNullOrEmpty()) {
            // Needs a selected driver, or the !! throws.
            val scanResult = driver!!.splitScanResult(result)
            if (scanResult.isNotEmpty()) {
                scanResult.forEach { (key, value) ->
                    (params.value?.firstOrNull {
                        // A key returned by the driver that matches no displayed parameter is
                        // skipped.
                        it is ParamItem && it.param.key == key
                    } as? ParamItem)?.updater?.update(value)
                }
            }
        } else {
            // With a key, the call is ignored until a driver has been selected.
            driver ?: return
            (params.value?.firstOrNull {
                it is ParamItem && it.param.key == paramKey
            } as ParamItem).updater.update(result)
        }
    }

    fun selectDriver(name: Any?) {
        name ?: return
        // The name must match a loaded driver, otherwise the !! throws.
        driver = drivers.firstOrNull { it.driverInfo().name == name }!!
        formModel.selectedName = name as String
        formModel.notifyPropertyChanged(406)
        formModel.fieldsEnabled = false
        formModel.notifyPropertyChanged(99)
        // Any KkmInfo from the previously selected driver is dropped whenever the driver changes.
        kkmInfo = null
        val params = driver!!.connectionParameters(context)
        // Turned on if at least one connection parameter has isGroupScan.
        formModel.groupScan = params.any { it.isGroupScan }
        formModel.notifyPropertyChanged(189)
        val paramList = mutableListOf<ListItem>()
        params
            .map(this::createParam)
            .forEach { paramList.addAll(it) }
        // postValue works from any thread, including the init coroutine, and replaces the whole
        // displayed list.
        this.params.postValue(paramList)
    }
}
