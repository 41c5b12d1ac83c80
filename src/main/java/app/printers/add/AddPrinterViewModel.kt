/*
 * Offers the printer drivers found through ServiceLoader for selection and turns the chosen
 * driver's connection parameters into list items the screen shows. Only drivers whose canConnect
 * is true are offered by name. When printerId is nonzero, init loads the stored settings and
 * preselects the driver whose artifactId matches. selectDriver builds the item list through
 * createParam. Every item shares the settings map and the params LiveData, and gets createParam
 * back so it can build its own children. Scan results are written into item states, and events go
 * out through Event-wrapped LiveData.
 */
package app.printers.add

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.base.ListItem
import app.database.migrations.ProviderHelper.postMessage
import app.params.BaseParamItem
import app.params.BooleanParamItem
import app.params.HeaderParamItem
import app.params.IntegerParamItem
import app.params.MenuParamItem
import app.params.PasswordParamItem
import app.params.ButtonParamItem
import app.repository.DevicesRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.ServiceLoader

class AddPrinterViewModel(
	val context: Context,
	val devicesRepository: DevicesRepository,
	val userContext: UserContext,
	state: SavedStateHandle
) : ViewModel() {
	/**
	 * The key must be present in saved state, or `!!` throws. A value of 0 means a new printer, so
	 * init loads nothing and the list stays empty until a driver is picked.
	 */
	val printerId: Long = state.get<Number>("printerId")!!.toLong()
	val formState: ObservableFormState = ObservableFormState()
	var printer: PrinterInterface? = null
	/**
	 * Drivers are found here by name and by artifactId, not only among the filtered ones offered
	 * in formState.items.
	 */
	val printerLoader: ServiceLoader<PrinterInterface> = ServiceLoader.load(PrinterInterface::class.java)
	/**
	 * One map is shared by init, which fills it from storage, by every parameter item, and by
	 * savePrinterCoroutine, which passes it to the repository.
	 */
	val settings: LinkedHashMap<String, String> = LinkedHashMap()
	val params: MutableLiveData<List<ListItem>> = MutableLiveData(listOf())
	val deviceVendor: MutableLiveData<Event<DeviceVendorInfo>> = MutableLiveData()
	val deviceSetting: MutableLiveData<Event<DeviceSetting>> = MutableLiveData()
	val driverName: MutableLiveData<Event<String>> = MutableLiveData()
	val connectionOk: MutableLiveData<Event<Boolean>> = MutableLiveData()
	val scanResult: MutableLiveData<Event<String>> = MutableLiveData()
	val bluetoothDevices: MutableLiveData<Event<List<String>>> = MutableLiveData()

	init {
		val drivers: List<PrinterInterface> = printerLoader.filter {
			it.canConnect()
		}
		formState.items = drivers.map { it.driverInfo().name }
		if (printerId != 0L) {
			viewModelScope.launch {
				val setting: PrinterSettingEntity = devicesRepository.printerSettingDao.getById(printerId)!!
				// Null stored settings count as an empty map.
				settings.putAll(setting.settings ?: mapOf())
				val driver: PrinterInterface? = printerLoader.find {
					it.driverInfo().artifactId == setting.artifactId
				}
				// If no driver matches the stored artifactId, the name is null and selectDriver
				// returns at once, leaving params empty.
				formState.errorMessage = driver?.driverInfo()?.name
				formState.notifyPropertyChanged(502)
				selectDriver(formState.errorMessage)
			}
		}
	}

	/**
	 * Returns the item for this parameter followed by its resolveSubItems. For example, a BOOLEAN
	 * item with two sub-items gives a list of three.
	 */
	fun createParam(paramInfo: ParamInfo): ArrayList<ListItem> {
		val firstParam: BaseParamItem = when (paramInfo.type) {
			ParamType.STRING -> ButtonParamItem(
				paramInfo,
				settings,
				params,
				this::createParam,
				{ postMessage(it, scanResult) },
				null,
				null
			)
			ParamType.INTEGER -> IntegerParamItem(
				paramInfo,
				settings,
				params,
				this::createParam
			)
			ParamType.BOOLEAN -> BooleanParamItem(
				paramInfo,
				settings,
				params,
				this::createParam
			)
			ParamType.PASSWORD -> PasswordParamItem(
				paramInfo,
				settings,
				params,
				this::createParam
			) { postMessage(it, scanResult) }
			ParamType.LIST -> {
				// A BLUETOOTH list parameter also posts the Bluetooth permission list from
				// AppSettings as an event.
				if (paramInfo.chooseType === ParamChooseType.BLUETOOTH) {
					bluetoothDevices.postValue(Event(AppSettings.getBluetoothPermissions()))
				}
				MenuParamItem(paramInfo, settings, params, this::createParam, null)
			}
			ParamType.HEADER -> HeaderParamItem(paramInfo, settings, params,
				this::createParam)
			// CALCULATION parameters are shown with the same header item as HEADER.
			ParamType.CALCULATION -> HeaderParamItem(paramInfo, settings, params,
				this::createParam)
		}
		val result: ArrayList<ListItem> = arrayListOf(firstParam)
		val subItems: List<ListItem> = firstParam.resolveSubItems()
		if (!subItems.isEmpty()) {
			result += subItems
		}
		return result
	}

	fun onScanResult(
		result: String,
		key: String?
	) {
		// A null or empty key means the whole scan is split by the driver into key/value pairs.
		// Otherwise the raw result goes to the one parameter with that key.
		if (key == null || key.isEmpty()) {
			// Common scan result
			val driver: PrinterInterface = printer!!
			// Needs a selected driver, or `!!` throws.
			val map: Map<String, String> = driver.splitScanResult(result)
			if (!map.isEmpty()) {
				for ((parameterKey: String, parameterValue: String) in map.entries) {
					// A key from the split result that matches no shown parameter is skipped.
					val paramItem: ListItem? = this.params.value?.find {
						it is BaseParamItem && it.param.key == parameterKey
					}
					(paramItem as? BaseParamItem)?.state?.setValue(parameterValue)
				}
			}
		} else {
			// Scan result for specific parameter
			if (printer == null) {
				return
			}
			val specParamItem: ListItem? = this.params.value?.find {
				it is BaseParamItem && it.param.key == key
			}
			(specParamItem as BaseParamItem).state.setValue(result)
		}
	}

	/**
	 * The argument is a driver name. It is ignored when null and cast to String otherwise. The
	 * form state is updated before the driver lookup, which throws if no driver has that name.
	 */
	fun selectDriver(
		item: Any?
	) {
		if (item == null) {
			return
		}
		formState.errorMessage = item as String
		formState.notifyPropertyChanged(502)
		formState.isBusy = false
		formState.notifyPropertyChanged(124)
		val driver: PrinterInterface = printerLoader.find {
			it.driverInfo().name == item
		}!!
		printer = driver
		val connectionParameters: List<ParamInfo> = driver.connectionParameters(context)
		// isValid is true when at least one connection parameter is a group scan.
		formState.isValid = connectionParameters.any(ParamInfo::isGroupScan)
		formState.notifyPropertyChanged(235)
		val paramItems: ArrayList<ListItem> = ArrayList()
		val subItems: ArrayList<ListItem> = ArrayList()
		// Each parameter's item and its sub-items are flattened into one list in parameter order.
		for (paramInfo: ParamInfo in connectionParameters) {
			subItems += createParam(paramInfo)
		}
		paramItems.addAll(subItems)
		// postValue applies the list later on the main thread, so params.value read straight after
		// this may still hold the old list.
		params.postValue(paramItems)
	}

	/**
	 * Lists the paired Bluetooth devices as "name - address" in every BLUETOOTH parameter; an
	 * adapter that is off is only switched on.
	 */
	@SuppressLint("MissingPermission")
	fun fillBt() {
		// Without a Bluetooth adapter nothing happens.
		val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
		if (!adapter.isEnabled) {
			adapter.enable()
		} else {
			val devices = adapter.bondedDevices.map { "${it.name} - ${it.address}" }
			params.value
				?.filter { (it as BaseParamItem).param.chooseType == ParamChooseType.BLUETOOTH }
				?.forEach { (it as BaseParamItem).param.entries = devices }
		}
	}
}
