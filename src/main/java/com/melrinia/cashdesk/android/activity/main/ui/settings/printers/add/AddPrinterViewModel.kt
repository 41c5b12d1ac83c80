/*
 * Drives a screen that adds or edits a printer setting by letting the user pick a printer driver
 * and then building that driver's connection parameters as a list of form items. The drivers come
 * from a ServiceLoader over PrinterInterface, and only those whose canConnect() is true are
 * offered. When an existing printer id is given, its stored values are loaded first and its driver
 * is then selected the same way a user choice would be. Every parameter model shares one
 * settingValues map and the params LiveData, and gets createParam to build nested items. Messages,
 * permission requests and scan results flow through this class to the UI or back into those
 * models.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.params.BooleanParamModel
import com.melrinia.cashdesk.android.activity.main.params.ChooseParamModel
import com.melrinia.cashdesk.android.activity.main.params.HeaderParamModel
import com.melrinia.cashdesk.android.activity.main.params.IntegerParamModel
import app.params.BaseParamItem
import com.melrinia.cashdesk.android.activity.main.params.PasswordParamModel
import com.melrinia.cashdesk.android.activity.main.params.StringParamModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import app.base.Event
import app.base.ListItem
import kotlinx.coroutines.launch
import model.FormModel
import app.repository.DevicesRepository
import app.base.postEvent
import java.util.ServiceLoader

class AddPrinterViewModel(
        private val context: Context,
        private val devicesRepository: DevicesRepository,
        private val userContext: UserContext,
        state: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing "printerId" key throws here, and 0 means a new printer, so nothing is loaded.
     */
    private val printerId = state.get<Number>("printerId")!!.toLong()

    var driver: PrinterInterface? = null

    val formModel = FormModel()
    val printerLoader = ServiceLoader.load(PrinterInterface::class.java)

    /**
     * This one mutable map is handed to every parameter model, so they all read and write the same
     * key/value settings that the stored printer setting pre-fills.
     */
    private val settingValues = mutableMapOf<String, String>()

    val params = MutableLiveData<List<ListItem>>(emptyList())

    val vendorInfoEvent = MutableLiveData<Event<DeviceVendorInfo>>()
    val deviceSettingEvent = MutableLiveData<Event<DeviceSetting>>()
    val textEvent = MutableLiveData<Event<String>>()
    val booleanEvent = MutableLiveData<Event<Boolean>>()
    val messageEvent = MutableLiveData<Event<String>>()

    val permissionsEvent = MutableLiveData<Event<List<String>>>()

    init {
        // Only drivers that report canConnect() appear as choices.
        formModel.driverNames = printerLoader.filter { it.canConnect() }.map { it.driverInfo().name }

        if (printerId != 0L) {
            viewModelScope.launch {
                val deviceSetting = devicesRepository.loadPrinterSetting(printerId)
                settingValues.putAll(deviceSetting.settings ?: mapOf())

                // The stored driver is matched by artifactId, not name; if none matches,
                // driverName becomes null and selectDriver below returns without building any
                // parameters.
                val driverInfo = printerLoader.find { it.driverInfo().artifactId == deviceSetting.artifactId }?.driverInfo()

                formModel.driverName = driverInfo?.name
                // binding id of driverName
                formModel.notifyPropertyChanged(406)

                this@AddPrinterViewModel.selectDriver(formModel.driverName)
            }
        }
    }

    fun createParam(param: ParamInfo): List<ListItem> {
        val items = when (param.type) {
            // createParam is passed along so a model can build item lists for parameters nested
            // under it.
            ParamType.STRING -> listOf(StringParamModel(param, settingValues = settingValues, params, this::createParam) { postEvent(it, messageEvent) })
            ParamType.BOOLEAN -> listOf(BooleanParamModel(param, settingValues = settingValues, params, this::createParam))
            ParamType.INTEGER -> listOf(IntegerParamModel(param, settingValues = settingValues, params, this::createParam))
            ParamType.HEADER -> listOf(HeaderParamModel(param, settingValues = settingValues, params, this::createParam))
            ParamType.PASSWORD -> listOf(PasswordParamModel(param, settingValues = settingValues, params, this::createParam) { postEvent(it, messageEvent) })
            ParamType.LIST -> {
                if (param.chooseType == ParamChooseType.BLUETOOTH) {
                    // BLUETOOTH and BLUETOOTH_ADMIN are always requested, plus BLUETOOTH_CONNECT
                    // and BLUETOOTH_SCAN on API level S and above, so the UI can ask before
                    // devices are listed.
                    permissionsEvent.postValue(Event(arrayListOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN) + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN) else emptyList())))
                }
                listOf(ChooseParamModel(param, settingValues = settingValues, params, this::createParam))
            }
        }

        // Each parameter's own item comes first, followed by the items its model returns from
        // items(); for example, a STRING parameter whose model yields two child items gives a list
        // of three.
        return arrayListOf<ListItem>().also { result ->
            result.addAll(items)
            items.flatMap { it.items() }.takeIf { it.isNotEmpty() }?.let { result.addAll(it) }
        }
    }

    /**
     * With no field key, the driver splits one scan into key/value pairs and each matching
     * parameter is updated, while unknown keys are skipped; with a key, the whole raw result goes
     * to that single field.
     */
    fun onScanResult(result: String, fieldKey: String?) {
        if (fieldKey.isNullOrEmpty()) {
            val values = driver!!.splitScanResult(result)
            if (values.isNotEmpty()) {
                for ((k, v) in values) {
                    (params.value?.find { it is ParamModel && it.entry.key == k } as? ParamModel)?.valueSink?.update(v)
                }
            }
        } else {
            if (driver == null) return
            (params.value?.find { it is ParamModel && it.entry.key == fieldKey } as ParamModel).valueSink.update(result)
        }
    }

    /**
     * driverName arrives untyped from the form and must be a String; a null value leaves the
     * current state untouched.
     */
    fun selectDriver(driverName: Any?) {
        if (driverName == null) return

        formModel.driverName = driverName as String
        // binding id of driverName
        formModel.notifyPropertyChanged(406)


        formModel.isBusy = false
        // binding id of busy
        formModel.notifyPropertyChanged(99)

        // Throws if no loaded driver has exactly this name.
        driver = this.printerLoader.find { it.driverInfo().name == driverName }!!
        driver!!.connectionParameters(context).also { driver ->
            formModel.hasGroupScan = driver.any { it.isGroupScan() }
            // binding id of hasGroupScan
            formModel.notifyPropertyChanged(189)

            // postValue replaces the whole parameter list, so items built for a previously
            // selected driver are dropped.
            params.postValue(arrayListOf<ListItem>().apply {
                driver.flatMap { createParam(it) }.also {
                    this.addAll(it)
                }
            })
        }
    }
}
