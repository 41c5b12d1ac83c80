/*
 * Builds the editing list for one device's connection settings, driven by whichever KkmInterface
 * driver is chosen. Drivers are found through ServiceLoader, and their names fill the picker. For
 * an existing record, init loads the stored settings into the shared settings map and resolves the
 * driver by artifactId before calling selectDriver. selectDriver asks the driver for its
 * connection parameters and passes each through createParam, which builds a typed item and its
 * sub-items, all sharing the settings map and the params LiveData. onScanResult then writes
 * scanned text into the matching items.
 */
package app.kkm.add

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.database.migrations.ProviderHelper
import app.params.BooleanParamItem
import app.params.HeaderParamItem
import app.params.IntegerParamItem
import app.params.MenuParamItem
import app.params.PasswordParamItem
import app.params.ButtonParamItem
import app.repository.DevicesRepository
import app.util.AppSettings
import app.params.BaseParamItem
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.permission.Permission
import java.util.ServiceLoader
import kotlinx.coroutines.launch

class AddKkmViewModel(
    val context: Context,
    val devicesRepository: DevicesRepository,
    val userContext: UserContext,
    state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Both keys must be present in the saved state, or the !! throws; a kkmId of -1 means no
     * stored record is loaded.
     */
    val kkmId: Long = state["kkmId"]!!
    val firstLaunch: Boolean = state["firstLaunch"]!!
    var kkmDriver: KkmInterface? = null

    /**
     * selectDriver looks drivers up by driverInfo().name, so when two drivers share a name the
     * first one found wins.
     */
    val kkmDrivers = ServiceLoader.load(KkmInterface::class.java)
    val paramState = AddKkmViewState()
    /**
     * One map is shared by every param item and is prefilled from the stored record, so the items
     * start from the saved values; LinkedHashMap keeps insertion order.
     */
    val settings = LinkedHashMap<String, String>()

    val params = MutableLiveData<List<ListItem>>(listOf())
    val deviceSettingsState = MutableLiveData<Event<DeviceSetting>>()
    val kkmInfoState = MutableLiveData<Event<KkmInfo>>()
    val saveEnabledState = MutableLiveData<Event<Boolean>>()
    val testEnabledState = MutableLiveData<Event<Boolean>>()
    val scanResultState = MutableLiveData<Event<String>>()
    val bluetoothDeviceNames = MutableLiveData<Event<List<String>>>()
    val usbTrigger = MutableLiveData<Event<Unit>>()

    var selectedKkm: KkmInfo? = null
    var busy = false

    init {
        paramState.deviceNames = kkmDrivers.map { it.driverInfo().name }
        if (kkmId != -1L) {
            viewModelScope.launch {
                // Runs in viewModelScope, and the !! throws if no record exists for kkmId.
                val devSett = devicesRepository.kkmSettingDao.findById(kkmId)!!
                settings.putAll(devSett.settings ?: mapOf())
                // Yields null when no loaded driver has the stored artifactId, and selectDriver
                // then returns without building any params.
                val deviceName = kkmDrivers
                    .find { it.driverInfo().artifactId == devSett.artifactId }
                    ?.driverInfo()
                    ?.name
                paramState.errorMessage = deviceName
                paramState.notifyPropertyChanged(502)
                paramState.showHints = userContext.hasPermission(Permission.KKM_EDIT)
                paramState.notifyPropertyChanged(201)
                selectDriver(paramState.errorMessage)
            }
        }
    }

    /**
     * With no key, the driver splits the scan into key/value pairs and each value goes to the item
     * whose param key matches; with a key, the whole result goes to that one item.
     */
    fun onScanResult(result: String, key: String?) {
        // Обработка результата сканирования
        if (key.isNullOrEmpty()) {
            // A scanned key that matches no shown param is skipped.
            kkmDriver!!.splitScanResult(result)
                .takeIf { it.isNotEmpty() }
                ?.forEach { (scanKey, scanValue) ->
                    (params.value
                        ?.firstOrNull { it is BaseParamItem && it.param.key == scanKey } as? BaseParamItem)
                        ?.state?.value = scanValue
                }
        } else {
            // With a key, an item with that key must be in params, because the non-null cast
            // throws otherwise.
            kkmDriver ?: return
            (params.value
                ?.firstOrNull { it is BaseParamItem && it.param.key == key } as BaseParamItem)
                .state.value = result
        }
    }

    fun selectDriver(selected: Any?) {
        // Выбор вендора ККМ из списка доступных
        selected ?: return
        // The !! throws if no driver carries the given name.
        kkmDriver = kkmDrivers.find { it.driverInfo().name == selected }!!
        val driverName = selected as String
        paramState.errorMessage = driverName
        paramState.notifyPropertyChanged(502)
        paramState.loading = false
        paramState.notifyPropertyChanged(124)
        // Switching drivers drops any previously chosen device.
        selectedKkm = null
        val connectionParameters = kkmDriver!!.connectionParameters(context)
        // connected is true as soon as one connection parameter is a scan group.
        paramState.connected = connectionParameters.any { it.isGroupScan }
        paramState.notifyPropertyChanged(235)
        val vendorParams = mutableListOf<ListItem>()
        // Each parameter expands to its own item followed by its sub-items; for example, three
        // parameters where the second has two sub-items give five rows in that order.
        val internalFields = connectionParameters.flatMap {
            createParam(it)
        }
        vendorParams.addAll(internalFields)
        // postValue allows this to run from the init coroutine, and it replaces the whole list
        // rather than merging.
        params.postValue(vendorParams)
    }

    /**
     * The method reference this::createParam is handed to each item, so items can build nested
     * rows through this same path.
     */
    fun createParam(paramInfo: ParamInfo): MutableList<ListItem> {
        // Editability is written into the ParamInfo itself, from the KKM_EDIT permission, before
        // the item is built.
        paramInfo.editable = userContext.hasPermission(Permission.KKM_EDIT)
        val paramItem = when (paramInfo.type) {
            ParamType.BOOLEAN -> {
                BooleanParamItem(
                    paramInfo,
                    settings,
                    params,
                    this::createParam,
                )
            }
            ParamType.INTEGER -> {
                IntegerParamItem(
                    paramInfo,
                    settings,
                    params,
                    this::createParam,
                )
            }
            ParamType.LIST -> {
                if (paramInfo.chooseType == ParamChooseType.BLUETOOTH) {
                    // Building a Bluetooth list posts an event with the permissions to request;
                    // DeviceSearchCallback in mode 0 later fills the list entries.
                    bluetoothDeviceNames.postValue(Event(AppSettings.getBluetoothPermissions()))
                }
                if (paramInfo.chooseType == ParamChooseType.USB) {
                    // A USB list only posts a signal; the device names arrive later through
                    // DeviceSearchCallback.
                    usbTrigger.postValue(Event(Unit))
                }
                MenuParamItem(
                    paramInfo,
                    settings,
                    params,
                    this::createParam,
                    null,
                )
            }
            ParamType.STRING -> {
                ButtonParamItem(
                    paramInfo,
                    settings,
                    params,
                    this::createParam,
                    {
                        // Text from this item is forwarded to scanResultState through
                        // ProviderHelper.postMessage.
                        ProviderHelper.postMessage(it, scanResultState)
                    },
                    null,
                    null,
                )
            }
            ParamType.PASSWORD -> {
                PasswordParamItem(
                    paramInfo,
                    settings,
                    params,
                    this::createParam,
                    onTextChanged = {
                        ProviderHelper.postMessage(it, scanResultState)
                    },
                )
            }
            ParamType.HEADER -> {
                HeaderParamItem(
                    paramInfo,
                    settings,
                    params,
                    this::createParam,
                )
            }
            // CALCULATION parameters are shown with the same item type as HEADER.
            ParamType.CALCULATION -> {
                HeaderParamItem(
                    paramInfo,
                    settings,
                    params,
                    this::createParam,
                )
            }
        }
        // Sub-items are placed directly after their parent item.
        val internalFields = paramItem
            .resolveSubItems()
        return mutableListOf<ListItem>(paramItem)
            .apply {
                if (internalFields.isNotEmpty()) {
                    addAll(internalFields)
                }
            }
    }
}
