/*
 * Holds state for an about screen: two observable flags for progress and content, a LiveData of
 * organization properties wrapped in Event, and a version text. Its dependencies, which include an
 * API, repositories, loggers and the user context, are exposed as public properties. The init
 * block launches a coroutine in viewModelScope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import organization.OrganizationPropertyRepository
import app.repository.CrptRepository
import app.util.AppSettings as DimensionUtils
import kotlinx.coroutines.launch
import logging.CrptErrorReporter
import app.common.log.FileLogger

class AboutViewModel(
    val context: Context,
    val organizationApi: OrganizationApi,
    val organizationPropertyRepository: OrganizationPropertyRepository,
    val crptRepository: CrptRepository,
    val logger: FileLogger,
    val crptLogger: CrptErrorReporter,
    val userContext: UserContext
) : BaseViewModel() {
    /**
     * Progress starts shown and content hidden, so the screen opens in its loading state until
     * something flips both flags.
     */
    val showProgress: ObservableBoolean = ObservableBoolean(true)
    val showContent: ObservableBoolean = ObservableBoolean(false)

    /**
     * No value is set until something posts one, so observers get nothing at first.
     */
    val organizationProperties: MutableLiveData<Event<OrganizationPropertyEntity>> =
        MutableLiveData()
    val versionText: MutableLiveData<String> = MutableLiveData("")

    init {
        viewModelScope.launch {
            DimensionUtils
        }
    }
}
