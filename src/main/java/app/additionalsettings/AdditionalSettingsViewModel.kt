/*
 * Holds the state of the additional settings screen. It builds the settings rows, loads the
 * workplace and its template values in the background, and collects edited values. It also offers
 * helpers that push those values into the user context or turn them into template value records.
 * The init block starts loading and fills items at once. putSettingValue writes edits into
 * settingValues, which both companion helpers read.
 */
package app.additionalsettings

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.db.dao.WorkplaceDao
import app.db.dao.WorkplaceTemplateDao
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.WorkplaceRepository
import app.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSetting
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplate
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateValue
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import kotlinx.coroutines.launch

class AdditionalSettingsViewModel(
    internal val context: Context,
    val userContext: UserContext,
    internal val workplaceApi: WorkplaceApi,
    val workplaceTemplatesRepository: WorkplaceTemplatesRepository,
    internal val workplaceTemplateDao: WorkplaceTemplateDao,
    val workplaceRepository: WorkplaceRepository,
    internal val workplaceDao: WorkplaceDao,
    val prefs: AppPreferences
) : BaseViewModel() {

    var workplace: Workplace? = null

    var workplaceTemplate: WorkplaceTemplate? = null

    var isLoadingTemplate = false

    /**
     * Both maps keep insertion order. templateValues holds the values as loaded, while
     * settingValues starts with the same values and then takes edits.
     */
    val templateValues: LinkedHashMap<String, String> = LinkedHashMap()
    val settingValues: LinkedHashMap<String, String> = LinkedHashMap()

    private val _events = MutableLiveData<Event<Any>>()
    val events: MutableLiveData<Event<Any>> = _events

    private val _items = MutableLiveData<List<ListItem>>(emptyList())
    val items: MutableLiveData<List<ListItem>> = _items

    init {
        // Loading runs asynchronously, so workplace, workplaceTemplate and both maps may still be
        // empty right after construction.
        viewModelScope.launch { InitWorkplaceTemplateCoroutine(this@AdditionalSettingsViewModel).run() }

        // Every enum entry except the nine listed becomes a row, in enum declaration order.
        // postValue hands the list to observers later, on the main thread.
        _items.postValue(
            AdditionalSetting.values().mapNotNull {
                when (it) {
                    AdditionalSetting.FREE_PRICE,
                    AdditionalSetting.KKM,
                    AdditionalSetting.ALCOHOL,
                    AdditionalSetting.PAYMENT,
                    AdditionalSetting.SHIFT,
                    AdditionalSetting.CPS,
                    AdditionalSetting.RECEIPT,
                    AdditionalSetting.ORDER,
                    AdditionalSetting.PERMISSIVE_REGIME -> null
                    else -> AdditionalSettingItemModel(it)
                }
            }
        )
    }

    /**
     * The cast throws ClassCastException for any ListItem other than AdditionalSettingItemModel.
     * The setting's stored direction drives navigation.
     */
    fun navigateToItem(view: View, item: ListItem) {
        val safeArgsDirection = (item as AdditionalSettingItemModel).additionalSetting.direction
        view.findNavController().navigate(safeArgsDirection)
    }

    fun putSettingValue(key: String, settingValue: String) {
        // An existing key is overwritten, so the last value put wins.
        settingValues[key] = settingValue
    }

    companion object {

        /**
         * Replaces both property maps of the user context with the current setting values, rather
         * than merging into them.
         */
        fun applySettingsToUserContext(viewModel: AdditionalSettingsViewModel) {
            viewModel.run {
                userContext.properties.clear()
                userContext.serverProperties.clear()
                userContext.properties.putAll(settingValues)
                userContext.serverProperties.putAll(settingValues)
            }
        }

        /**
         * Creates one WorkplaceTemplateValue per setting value, in map order, each linked to the
         * loaded template's id. It throws NullPointerException when workplaceTemplate is null and
         * settingValues is not empty.
         */
        fun buildTemplateValueList(viewModel: AdditionalSettingsViewModel) =
            viewModel.run {
                val result = mutableListOf<WorkplaceTemplateValue>()
                settingValues.forEach { entry ->
                    val newWorkplaceTemplateValue = WorkplaceTemplateValue()
                    result.add(newWorkplaceTemplateValue.apply {
                        workplaceTemplateId = workplaceTemplate!!.id
                        name = entry.key
                        templateValue = entry.value
                    })
                }
                result
            }

    }

    var ignoredElteTec: List<String> = emptyList()

    /**
     * JvmName gives this setter a JVM name that does not clash with the setter generated for the
     * ignoredElteTec property.
     */
    @JvmName("putIgnoredElteTec")
    fun setIgnoredElteTec(ignoredElteTec: List<String>) {
        this.ignoredElteTec = ignoredElteTec
    }

}
