/*
 * Holds the UTM settings screen state. On creation it starts utmLoader in viewModelScope, so that
 * work is cancelled when the view model is cleared. loadUtmInfo copies fields from utmEntity and
 * organization into the utmInfo observable for display, so both must be set before it is called.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm

import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.UtmEntity
import d8.UtmSettingsSource
import app.repository.OrganizationRepository
import app.repository.UtmRepository
import kotlinx.coroutines.launch
import u7.UtmInfoObservable

class UtmViewModel constructor(
    val context: Context,
    val userContext: UserContext,
    val organizationRepository: OrganizationRepository,
    val utmRepository: UtmRepository,
    val repository: UtmSettingsSource
) : ViewModel() {

    var utmEntity: UtmEntity? = null
    lateinit var organization: OrganizationEntity
    val utmLiveData = MutableLiveData<Any?>()
    val stateLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Refers to the same LiveData object as stateLiveData, not a copy.
     */
    val stateAlias = stateLiveData
    val eventLiveData = MutableLiveData<Event<Any?>>()
    val utmInfo = UtmInfoObservable()

    fun loadUtmInfo() {
        // Throws if utmEntity is still null, and reading organization before it is assigned also
        // throws.
        val utm = utmEntity!!
        with(utmInfo) {
            host = utm.hostAddress
            // The mode is always shown as full usage, whatever the entity holds.
            mode = UtmUsage.FULLY.description
            // A null or empty id leaves the previous fsrar value in place instead of clearing it.
            if (!utm.fsrarId.isNullOrEmpty()) {
                fsrar = utm.fsrarId.toString()
            }
            tin = organization.inn
            // A null address likewise keeps the earlier value.
            organization.address?.let { address = it }
            title = organization.name
        }
    }

    init {
        viewModelScope.launch {
            utmLoader()
        }
    }
}
