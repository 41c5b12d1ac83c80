/*
 * Drives the screen for adding or editing a card or payment terminal. Terminal drivers come from a
 * ServiceLoader, and only those whose canConnect() is true are offered by name in formState. When
 * a type is chosen, it builds connection parameters from the organization, token, trade objects,
 * SBP providers and stored settings. The driver turns these into ParamInfo entries, which become
 * list models posted to paramModels. All models share the terminalSettings map, and scan results
 * and isFormValid work on whichever models were last posted.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.activity.main.params.BooleanParamModel
import com.melrinia.cashdesk.android.activity.main.params.HeaderParamModel
import com.melrinia.cashdesk.android.activity.main.params.IntegerParamModel
import com.melrinia.cashdesk.android.activity.main.params.ListParamModel
import app.params.BaseParamItem
import com.melrinia.cashdesk.android.activity.main.params.PasswordParamModel
import com.melrinia.cashdesk.android.activity.main.params.StringParamModel
import app.repository.DevicesRepository
import app.repository.OrganizationRepository
import repository.SbpRepository
import java.util.LinkedHashMap
import java.util.ServiceLoader
import kotlinx.coroutines.launch
import util.showError
import app.ui.period.FormState
import terminal.BooleanCallback
import terminal.HeaderCallback
import terminal.IntegerCallback
import terminal.ListChooseCallback
import terminal.ListSelectCallback
import terminal.PasswordCallback
import terminal.PasswordToggleCallback
import terminal.StringCallback
import terminal.StringLinkCallback
import terminal.StringTitleCallback

class AddTerminalViewModel(
    private val context: Context,
    private val devicesRepository: DevicesRepository,
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val sbpRepository: SbpRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A value of 0 means a new terminal, and init loads stored settings only when it is non-zero.
     * The key must be present, or the !! throws.
     */
    private val terminalId = (savedStateHandle.get<Number>("terminalId")!!).toLong()
    private val firstLaunch: Boolean = savedStateHandle["firstLaunch"]!!

    val formState = FormState()

    private var selectedTerminal: TerminalInterface? = null
    private var cardProvider: CardTerminalProvider? = null
    /**
     * Later filter and find calls iterate this loader again, and ServiceLoader reuses the driver
     * instances it has already created.
     */
    private val terminalLoader = ServiceLoader.load(TerminalInterface::class.java)
    /**
     * Every param model gets this same map to read and write. Its entries are also merged over the
     * default connection parameters in onSelectType.
     */
    private val terminalSettings: MutableMap<String, String> =
        LinkedHashMap()
    val paramModels: MutableLiveData<List<ListItem>> = MutableLiveData(emptyList())

    val vendorInfo: MutableLiveData<Event<DeviceVendorInfo>> = MutableLiveData()
    val deviceSetting = MutableLiveData<Event<DeviceSetting>>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    val isConnected = MutableLiveData<Event<Boolean>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val bluetoothPermissions = MutableLiveData<Event<List<String>>>()

    /**
     * Maps each trade object name from getBelroRex to its id, and is refilled on every type
     * selection.
     */
    val evneVexIds = mutableMapOf<String, String>()
    /**
     * Maps each SBP provider name to its URL, and is filled only when the ibank_sbp type is
     * chosen.
     */
    val sbpProviderUrls = mutableMapOf<String, String>()

    init {
        formState.terminalNames = terminalLoader.filter { it.canConnect() }.map { it.driverInfo().name }

        if (terminalId != 0L) {
            viewModelScope.launch {
                val terminalSetting = devicesRepository.getTerminalSetting(terminalId)
                terminalSettings.putAll(terminalSetting.settings ?: emptyMap())
                // The stored artifactId is matched against each driver's artifactId. If none
                // matches, the name is null and onSelectType does nothing.
                formState.selectedTerminalName = terminalLoader.find { it.driverInfo().artifactId == terminalSetting.artifactId }?.driverInfo()?.name
                formState.notifyPropertyChanged(406)
                // This runs only after the stored settings are in terminalSettings, so the
                // driver's parameters and the new models start from the saved values.
                onSelectType(formState.selectedTerminalName)
            }
        }
    }

    fun onScanResult(result: String, groupKey: String?) {
        // With no group key, the driver splits the scan into key/value pairs and sets each value
        // on the model with the same key. A key with no matching model is skipped.
        if (groupKey.isNullOrEmpty()) {
            // A terminal must already be selected here, or the !! throws.
            val splitResult = selectedTerminal!!.splitScanResult(result)
            splitResult
                .takeIf { it.isNotEmpty() }
                ?.forEach { (key, value) ->
                    (paramModels.value?.find { it is ParamModel && it.info.key == key } as? ParamModel)
                        ?.valueSetter
                        ?.set(value)
                }
        } else {
            // A group scan with no selected terminal is ignored. Otherwise the whole raw result
            // goes to the model whose key equals groupKey, and the hard cast requires that model
            // to exist.
            selectedTerminal ?: return
            (paramModels.value?.find { it is ParamModel && it.info.key == groupKey } as ParamModel)
                .valueSetter.set(result)
        }
    }


    fun onSelectType(value: Any?) {
        if (value == null) return

        // The SBP QR type needs the NSPK_SBP permission. Without it an error event is posted and
        // the current selection stays as it was.
        if (value == context.resources.getString(R.string.pay_qr_sbp) &&
            !userContext.hasPermission(Permission.NSPK_SBP)
        ) {
            errorEvent.postValue(Event(context.resources.getString(R.string.sbp_permission_error)))
            return
        }

        formState.selectedTerminalName = value as String?
        formState.notifyPropertyChanged(406)
        // After a type is chosen, the name field is disabled.
        formState.isNameEnabled = false
        formState.notifyPropertyChanged(99)
        // The value must equal one driver's display name, or the !! throws.
        selectedTerminal = terminalLoader.find { it.driverInfo().name == value }!!

        viewModelScope.launch {
            // Providers are fetched only for the ibank_sbp type. Fetch errors go to errorEvent
            // through showError.
            val availableSbpProviders = if (value == context.resources.getString(R.string.ibank_sbp)) {
                sbpRepository.getProviders { errorStr ->
                    showError(errorStr, errorEvent)
                }
            } else {
                null
            }
            val organization = organizationRepository.getOrganization(userContext.currentOrganization!!)
            val belroRex = organizationRepository.tradeObjectDao.getBelroRex(userContext.currentOrganization!!)
            // With no providers, SBP_PROVIDER_LIST falls back to the JSON of an empty list.
            // TRADE_OBJECT_LIST requires toJson to return non-null.
            val connectionParams: Map<String, String> = mutableMapOf(
                "organizationName" to organization.name,
                "ACCESS_TOKEN" to userContext.accessToken!!,
                "TRADE_OBJECT_LIST" to toJson(belroRex?.map { it.name })!!,
                "SBP_PROVIDER_LIST" to (toJson(availableSbpProviders?.map { it.name }) ?: toJson(
                    emptyList<String>()
                )!!),
                "IS_RETAIL" to false.toString()
            ).apply {
                // Stored settings are added last, so a stored key replaces the default. For
                // example, a stored IS_RETAIL of "true" overrides "false".
                putAll(terminalSettings)
            }
            belroRex?.forEach { evneVexIds[it.name] = it.id }
            availableSbpProviders?.forEach { sbpProviderUrls[it.name!!] = it.url!! }

            val connectionParameters: List<ParamInfo> =
                selectedTerminal!!.connectionParameters(context, connectionParams.toMap())
            // The group-scan control is shown when at least one parameter supports group scanning.
            formState.hasGroupScan = connectionParameters.any { it.isGroupScan }
            formState.notifyPropertyChanged(189)
            // Each ParamInfo expands to its model followed by that model's children, and the whole
            // list replaces paramModels.
            paramModels.postValue(connectionParameters.flatMap { createParamModel(this@AddTerminalViewModel, it) })
        }
    }

    /**
     * Returns false when no terminal is selected. When paramModels is null or empty the result is
     * true, because null != false. Every item must be a ParamModel or the cast throws.
     */
    fun isFormValid(): Boolean {
        selectedTerminal ?: return false
        return paramModels.value?.all {
            (it as ParamModel).isValid(context)
        } != false
    }

    companion object {
        /**
         * Picks the model class from param.type. Each model gets the shared settings map, the
         * paramModels LiveData, and callbacks bound to the view model.
         */
        private fun createParamModel(parent: AddTerminalViewModel, param: ParamInfo): MutableList<ListItem> {
            val paramModel: ParamModel = when (param.type) {
                ParamType.BOOLEAN -> BooleanParamModel(param, parent.terminalSettings, parent.paramModels,
                    BooleanCallback(parent))

                ParamType.INTEGER -> IntegerParamModel(param, parent.terminalSettings, parent.paramModels,
                    IntegerCallback(parent))

                ParamType.LIST -> {
                    // Bluetooth lists post a permission request. BLUETOOTH and BLUETOOTH_ADMIN are
                    // always included, and on API 31 (S) and above CONNECT and SCAN are added.
                    if (param.chooseType == ParamChooseType.BLUETOOTH) {
                        val permissions = arrayListOf(
                            android.Manifest.permission.BLUETOOTH,
                            android.Manifest.permission.BLUETOOTH_ADMIN
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            permissions.add(android.Manifest.permission.BLUETOOTH_CONNECT)
                            permissions.add(android.Manifest.permission.BLUETOOTH_SCAN)
                        }
                        parent.bluetoothPermissions.postValue(Event(permissions))
                    }
                    if (param.chooseType == ParamChooseType.USB) {
                        //Update param entries
                        val usbManager = parent.context.getSystemService(Context.USB_SERVICE) as UsbManager
                        // Each attached USB device becomes vendorId:productId as four uppercase
                        // hex digits each. For example, vendor 1155 and product 22336 give
                        // "0483:5740".
                        val usbDevices = ArrayList<String>().apply {
                            for ((_, value) in usbManager.deviceList) {
                                add("%04X:%04X".format(value.vendorId, value.productId))
                            }
                        }
                        // USB list models already posted get the same fresh device list, not only
                        // the parameter being built.
                        parent.paramModels.value?.forEach {
                            val paramModel = it as ParamModel
                            if (paramModel.info.chooseType == ParamChooseType.USB) {
                                paramModel.info.entries = usbDevices
                            }
                        }
                        param.entries = usbDevices
                    }
                    ListParamModel(param, parent.terminalSettings, parent.paramModels,
                        ListChooseCallback(parent), ListSelectCallback(parent))
                }

                ParamType.STRING -> StringParamModel(param, parent.terminalSettings, parent.paramModels,
                    StringCallback(parent), StringTitleCallback(parent), StringLinkCallback(parent)
                )

                ParamType.PASSWORD -> PasswordParamModel(param, parent.terminalSettings, parent.paramModels,
                    PasswordCallback(parent), PasswordToggleCallback(parent))

                ParamType.HEADER -> HeaderParamModel(param, parent.terminalSettings, parent.paramModels,
                    HeaderCallback(parent))
            }

            // The model comes first, followed by its children in their own order.
            return ArrayList<ListItem>().apply {
                this.add(paramModel)
                this.addAll(paramModel.children)
            }
        }
    }
}
