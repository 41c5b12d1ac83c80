/*
 * Drives the form for adding or editing a card terminal. On creation it lists the connectable
 * drivers found through ServiceLoader. When terminalId is nonzero it also loads the stored
 * settings, picks the driver whose artifactId matches and runs the same selection path a user
 * choice would. Selecting a driver builds a settings map from organization data and stored values,
 * asks the driver for its connection parameters, turns each into list items and posts them to
 * paramModels. Scan results and validation then act on those posted items, so they expect a driver
 * to have been selected first.
 */
package app.terminal.add

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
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
import app.params.BaseParamItem as ParamModel
import app.params.PasswordParamItem
import app.params.ButtonParamItem
import app.repository.DevicesRepository
import app.repository.OrganizationRepository
import app.repository.PluginsRepository
import app.util.AppSettings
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
import java.util.ServiceLoader
import kotlinx.coroutines.launch

class AddTerminalViewModel(
    internal val context: Context,
    internal val devicesRepository: DevicesRepository,
    internal val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    internal val pluginsRepository: PluginsRepository,
    state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Both keys must be present in the saved state. A terminalId of zero means a new terminal, so
     * init loads no stored settings.
     */
    val terminalId: Long = state["terminalId"]!!
    val firstLaunch: Boolean = state["firstLaunch"]!!
    val formState = ObservableState()
    /**
     * Drivers come from service registrations. The selectable names, the lookup by artifactId in
     * init and the lookup by name in onTerminalSelected all iterate this same loader.
     */
    internal val drivers: ServiceLoader<TerminalInterface> =
        ServiceLoader.load(TerminalInterface::class.java)
    /**
     * Current setting values keyed by parameter key. Every param item created in createParam
     * shares this map, and it is merged last into the map sent to the driver.
     */
    val settingValues = LinkedHashMap<String, String>()
    val paramModels = MutableLiveData<List<ListItem>>(emptyList())
    val counterF = MutableLiveData<List<ListItem>>(emptyList())
    val vendorInfo = MutableLiveData<Event<DeviceVendorInfo>>()
    val deviceSetting = MutableLiveData<Event<DeviceSetting>>()
    val groupScanLiveData = MutableLiveData<Event<Boolean>>()
    val permissionLiveData = MutableLiveData<Event<Boolean>>()
    val stringLiveData = MutableLiveData<Event<String>>();
    val objectLiveData = MutableLiveData<Event<Any>>()
    val bluetoothDevices = MutableLiveData<Event<List<String>>>()
    /**
     * Feeds the hint built in toggleContent. An empty list clears the hint, a single entry gives
     * that provider's description, and more entries give a formatted count.
     */
    internal val selectedTypes = arrayListOf<String>()

    internal var cardTerminalProvider: CardTerminalProvider? = null

    /**
     * Maps trade object names to their ids; the map is filled each time a driver is selected.
     */
    internal val evneVexIds = mutableMapOf<String, String>()
    /**
     * Maps SBP provider names to their urls; the map is filled only when the iBank SBP entry is
     * selected.
     */
    internal val sbpProviderUrls = mutableMapOf<String, String>()

    internal var selectedDriver: TerminalInterface? = null

    init {
        formState.apply {
            // Only drivers reporting canConnect are offered, by display name. Selection later
            // finds the driver by that name with firstOrNull, so when two drivers share a name the
            // first in load order wins.
            selectables = drivers.filter { it.canConnect() }.map { it.driverInfo().name }
        }
        if (terminalId != 0L) {
            // Loading runs in a coroutine, so the selectable names are ready at once while the
            // stored selection arrives later.
            viewModelScope.launch {
                val setting =
                    devicesRepository.terminalSettingDao.getById(terminalId)
                // A missing stored row leaves settingValues empty and archId null.
                settingValues.putAll(setting?.settings ?: mapOf())
                val archId = setting?.artifactId
                val terminalName = drivers.find {
                    val driver = it.driverInfo()
                    driver.artifactId == archId
                }?.driverInfo()?.name
                formState.run {
                    selected = terminalName
                    notifyPropertyChanged(502)
                    // Editing is active only for users with the card terminal edit permission.
                    active = userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
                    notifyPropertyChanged(201)
                }
                // If no driver matches the stored artifactId the selection is null and selection does
                // nothing.
                onTerminalSelected(formState.selected)
            }
        }
    }

    /**
     * Returns the parameter's own model followed by any sub-items it resolves, in that order.
     * Callers can therefore concatenate the results and keep each parent directly above its
     * children.
     */
    fun createParam(info: ParamInfo): ArrayList<ListItem> {
        // Tap-on-phone authorization keeps its own editability
        if (selectedDriver?.getCardTerminalProvider() != CardTerminalProvider.TAPONPHONE ||
            info.key != "TAP_ON_PHONE_AUTHORIZATION"
        ) {
            info.editable = userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
        }
        val model: ParamModel = when (info.type) {
            ParamType.BOOLEAN -> BooleanParamItem(info, settingValues, paramModels, CreateParamAdapterG(this))
            ParamType.INTEGER -> IntegerParamItem(info, settingValues, paramModels, CreateParamAdapterH(this))
            ParamType.LIST -> {
                if (info.chooseType == ParamChooseType.BLUETOOTH) {
                    // Bonded Bluetooth device names are posted as a separate event rather than set
                    // as entries on this parameter.
                    bluetoothDevices.postValue(Event(AppSettings.bondedDeviceNames()))
                }
                if (info.chooseType == ParamChooseType.USB) {
                    val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                    val iterator = usbManager.deviceList.entries.iterator()
                    val devices = ArrayList<String>()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val device = entry.value as UsbDevice
                        // Each attached USB device becomes an uppercase hex vendor:product pair.
                        // For example, vendor 1027 and product 24577 give "0403:6001".
                        devices.add(String.format("%04X:%04X", device.vendorId, device.productId))
                    }
                    // Models already posted are updated, and so is the parameter built here,
                    // which is not yet in paramModels.
                    paramModels.value
                        ?.filter { (it as ParamModel).param.chooseType == ParamChooseType.USB }
                        ?.forEach { (it as ParamModel).param.entries = devices }
                    info.entries = devices
                }
                MenuParamItem(
                    info,
                    settingValues,
                    paramModels,
                    CreateParamAdapterI(this),
                    SelectListParamAdapter(this)
                )
            }
            ParamType.STRING -> ButtonParamItem(
                info,
                settingValues,
                paramModels,
                CreateParamAdapterJ(this),
                StringForwardLambda(this),
                null,
                selectedDriver
            )
            ParamType.PASSWORD -> PasswordParamItem(
                info,
                settingValues,
                paramModels,
                CreateParamAdapterK(this),
                StringForwardLambdaQ(this)
            )
            ParamType.HEADER -> HeaderParamItem(info, settingValues, paramModels, CreateParamAdapterM(this))
            ParamType.CALCULATION -> HeaderParamItem(info, settingValues, paramModels, CreateParamAdapterP(this))
        }
        // The parameter's own item comes first, and its sub-items are appended only when there are
        // any.
        val items = arrayListOf<ListItem>(model)
        val children = model.resolveSubItems()
        if (children.isNotEmpty()) {
            items.addAll(children)
        }
        return items
    }

    /**
     * Toggles the arrow image and the visibility of the content section, then refreshes the hint
     * from selectedTypes.
     */
    override fun toggleContent(context: Context, imageSwitcher: ImageSwitcher, content: View) {
        val rotationDown =
            AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
        val rotationUp =
            AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
        // The up rotation is used only when an in animation is already set and the switcher is not
        // on its first child. In every other case the down rotation is used.
        if (imageSwitcher.inAnimation != null && imageSwitcher.displayedChild != 0) {
            imageSwitcher.inAnimation = rotationUp
        } else {
            imageSwitcher.inAnimation = rotationDown
        }
        imageSwitcher.showNext()

        // Any visibility other than GONE, including INVISIBLE, becomes GONE.
        if (content.visibility == View.GONE) {
            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
        if (selectedTypes.isEmpty()) {
            formState.run {
                hint = null
                notifyPropertyChanged(57)
            }
        } else if (selectedTypes.size == 1) {
            formState.run {
                hint = selectedTypes.firstOrNull()?.let { CardTerminalProvider.fromName(it).description }
                notifyPropertyChanged(57)
            }
        } else {
            formState.run {
                // The count of selected types fills the format string; three selected types give
                // the argument 3.
                hint = String.format(context.getString(R.string.terminal_choiсe), selectedTypes.size)
                notifyPropertyChanged(57)
            }
        }
    }

    /**
     * With no key, the selected driver splits the whole scan into key/value pairs. With a key, the
     * raw result goes to the single model that has that key.
     */
    fun onScanResult(result: String, key: String?) {
        if (key.isNullOrEmpty()) {
            // This branch requires a selected driver.
            val driver = selectedDriver!!
            // An empty split result updates nothing; each pair is applied to the model with the
            // same key, and a key with no model is skipped.
            driver.splitScanResult(result).takeIf { it.isNotEmpty() }?.forEach {
                val key = it.key
                val newValue = it.value
                (paramModels.value?.find { item -> item is ParamModel && item.param.key == key } as? ParamModel)
                    ?.state?.setValue(newValue)
            }
        } else {
            // Without a selected driver, a keyed scan result is ignored.
            selectedDriver ?: return
            (paramModels.value
                ?.find { it is ParamModel && it.param.key == key } as ParamModel)
                .state.setValue(result)
        }
    }

    /**
     * Handles a driver choice made in the form or from init; a null item does nothing.
     */
    fun onTerminalSelected(item: Any?) {
        if (item == null) return
        val sbpName = context.resources.getString(R.string.pay_qr_sbp)
        // The SBP entry needs the NSPK_SBP permission. Without it an error message is posted and
        // the previous selection stays in place.
        if (item == sbpName && !userContext.hasPermission(Permission.NSPK_SBP)) {
            errorMessage.postValue(Event(context.resources.getString(R.string.sbp_permission_error)))
            return
        }
        formState.run {
            selected = item as String
            notifyPropertyChanged(502)
            // The form is disabled while the driver's parameters are loaded.
            enabled = false
            notifyPropertyChanged(124)
        }

        val driverSelected = drivers.firstOrNull { it.driverInfo().name == item }
        selectedDriver = driverSelected!!
        viewModelScope.launch {
            // Plugins load only for the iBank SBP entry, and errors during loading are posted to
            // errorMessage.
            val sbpProvider = if (item == context.resources.getString(R.string.ibank_sbp)) {
                pluginsRepository.loadPluginsFor { ProviderHelper.postMessage(it, errorMessage) }
            } else {
                null
            }

            val orgId = userContext.currentOrganization!!
            val org = organizationRepository.fetchOrganization(orgId)
            val tradeObjArr = organizationRepository.tradeObjectRepository.findBelroRexByOrganization(orgId)
            // Base settings passed to the driver. SBP_PROVIDER_LIST becomes an empty JSON list
            // when no providers were loaded.
            val setting = mutableMapOf(
                "organizationName" to org.name,
                "ACCESS_TOKEN" to userContext.accessToken!!,
                "TRADE_OBJECT_LIST" to tradeObjArr?.map { it.name }.toJson()!!,
                "SBP_PROVIDER_LIST" to (sbpProvider?.map { it.name }.toJson() ?: emptyList<String>().toJson()!!),
                "IS_RETAIL" to false.toString()
            )

            tradeObjArr?.forEach { obj -> evneVexIds[obj.name] = obj.id }
            sbpProvider?.forEach { provider ->
                sbpProviderUrls.put(
                    provider.name!!,
                    provider.url!!
                )
            }

            // Stored or entered values are merged last, so any value whose key matches a base key
            // replaces it.
            setting.putAll(settingValues)

            val driver = selectedDriver!!
            val params: List<ParamInfo>
            params =
                driver.connectionParameters(context, setting.toMap())
            // Loading is set when at least one parameter is a group scan and cleared otherwise.
            val isGroupScan = params.any { it.isGroupScan }
            formState.run {
                loading = isGroupScan
                notifyPropertyChanged(235)
            }
            val elements: MutableList<ListItem> = arrayListOf()
            // Each parameter adds its item and sub-items in turn, so elements keeps the order in
            // which the driver returned the parameters.
            params.fold(arrayListOf<ListItem>()) { acc, info ->
                acc += createParam(info)
                acc
            }.apply {
                elements += this
            }
            // The list is posted only after every item is built. During createParam,
            // paramModels.value still holds the earlier list, which is why the USB branch updates
            // it separately.
            paramModels.postValue(elements)
        }
    }

    /**
     * Without a driver the form is invalid. With a driver, every posted item must validate, and a
     * null list counts as valid.
     */
    fun hasAllParamsValid(): Boolean {
        if (selectedDriver == null) return false
        val allValid = paramModels.value?.all {
            it as ParamModel
            it.validate(context)
        } ?: true
        return allValid
    }
}
