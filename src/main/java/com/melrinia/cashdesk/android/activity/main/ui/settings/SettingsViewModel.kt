/*
 * Lists four settings sections and opens the one the user taps. ADDITIONAL and WORKPLACE are gated
 * by the WORKSPACE_EDIT permission, and WORKPLACE also needs a workplace found for the current
 * organization.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import app.settings.SettingItemModel
import e9.WorkplaceRepository2
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val workplaceRepository: WorkplaceRepository2
) : BaseViewModel() {

    private val settingItems = MutableLiveData<List<ListItem>>(listOf())
    val settingItemsView: LiveData<List<ListItem>> = settingItems

    init {
        val newItems = mutableListOf<ListItem>()
        newItems += listOf(
            Setting.SCANNERS,
            Setting.PRINTERS,
            Setting.WORKPLACE,
            Setting.ADDITIONAL
        ).map { SettingItemModel(it) }
        // postValue delivers the list asynchronously on the main thread, so observers briefly see
        // the empty initial list first.
        settingItems.postValue(newItems)
    }

    fun enter(view: View, item: ListItem) {
        // The item is cast to SettingItemModel, so any other ListItem type throws
        // ClassCastException. SCANNERS and PRINTERS skip the permission check.
        if ((item as SettingItemModel).setting in listOf(Setting.ADDITIONAL, Setting.WORKPLACE)
            && !userContext.hasPermission(Permission.WORKSPACE_EDIT)
        ) {
            errorEvents.postValue(Event(context.getString(R.string.section_no_permission_error)))
        } else {
            viewModelScope.launch {
                EnterSettingCoroutine(item, view)
            }
        }
    }

    private suspend fun EnterSettingCoroutine(item: ListItem, view: View) {
        with(item as SettingItemModel) {
            if (setting == Setting.WORKPLACE) {
                // currentOrganization must be set here, or the !! throws inside the coroutine.
                val workplace =
                    workplaceRepository.findWorkplace(userContext.currentOrganization!!)
                if (workplace == null) {
                    errorEvents.postValue(Event(context.getString(R.string.workplace_error)))
                } else {
                    // Navigation uses the view captured at tap time, after the suspending lookup
                    // has returned.
                    view.findNavController().navigate(setting.direction)
                }
            } else {
                view.findNavController().navigate(setting.direction)
            }
        }
    }
}
