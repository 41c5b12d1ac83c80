/*
 * Builds the settings menu and routes taps on its rows. Construction fills a fixed list of rows,
 * adds the assistant row when its package is installed, and publishes the list through
 * itemsSource. A tap passes up to three checks in order: USB devices for displays and scales, the
 * WORKSPACE_EDIT permission for additional and workplace, and, for workplace only, a workplace
 * loaded for the current organization. Any failed check posts an error message instead of
 * navigating.
 */
package app.settings

import app.base.ItemClickCallback
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.Setting
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences

class SettingsViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val workplaceRepository: WorkplaceRepository,
    prefs: AppPreferences
): BaseViewModel(), ItemClickCallback {

    /**
     * Kept private and mutable; views observe only the read-only itemsSource view of it.
     */
    private val items: MutableLiveData<List<ListItem>> = MutableLiveData(listOf())
    val itemsSource: LiveData<List<ListItem>> = items

    init {
        val listItems = mutableListOf<ListItem>()
        listItems += listOf(
            Setting.KKM,
            Setting.TERMINAL,
            Setting.SCANNERS,
            Setting.PRINTERS,
            Setting.DISPLAYS,
            Setting.SCALES,
            Setting.UTM,
            Setting.WORKPLACE,
            Setting.ADDITIONAL
        ).map { SettingItemModel(it) }
        // getPackageInfo throws NameNotFoundException for a missing package, so the empty catch
        // simply leaves the row out.
        try {
            // The assistant's row is listed only when its app is installed.
            context.packageManager.getPackageInfo("ru.alfa.voiceassistant", 0)
            listItems += SettingItemModel(Setting.AI_ASSISTANT)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // postValue hands the list to observers on the main thread later rather than at once.
        items.postValue(listItems)
    }

    override fun onItemClick(view: View, item: ListItem) {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        // The cast assumes every clicked item is a SettingItemModel; any other ListItem throws
        // ClassCastException. After it, item.setting is usable below.
        when ((item as SettingItemModel).setting) {
            Setting.DISPLAYS, Setting.SCALES -> {
                // With no USB device attached, tapping Scales posts no_usb_devices and returns
                // before the permission check runs.
                if (usbManager.deviceList.isEmpty()) {
                    errorMessage.postValue(Event(context.getString(R.string.no_usb_devices)))
                    return
                }
            }
            else -> {}
        }

        if (item.setting == Setting.ADDITIONAL || item.setting == Setting.WORKPLACE) {
            if (!userContext.hasPermission(Permission.WORKSPACE_EDIT)) {
                errorMessage.postValue(Event(context.getString(R.string.section_no_permission_error)))
                return
            }
        }

        viewModelScope.launch {
            if (item.setting != Setting.WORKPLACE) {
                view.findNavController().navigate(item.setting.direction)
            } else {
                // Requires a selected organization; !! throws inside the coroutine when none is
                // set.
                val organization =
                    userContext.currentOrganization!!
                val workspace =
                    workplaceRepository.loadWorkplace(organization)
                // Workplace navigation happens only when loadWorkplace returns a workplace; null
                // shows workplace_error and the screen stays.
                if (workspace == null) {
                    errorMessage.postValue(Event(context.getString(R.string.workplace_error)))
                } else {
                    view.findNavController().navigate(item.setting.direction)
                }
            }
        }
    }
}
