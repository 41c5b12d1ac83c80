/*
 * Shows the organizations available to the user and prepares the session for the one they pick.
 * Picking a blocked organization only reports the reason; picking any other stores its id in
 * UserContext, then in one coroutine loads the user's profile for it, makes sure a device
 * identifier and token exist, and creates or restores the workplace. The device identifier is kept
 * in AppPreferences, so registration runs only when none is stored, and a failed registration
 * clears it so the next selection tries again. UI feedback goes out through LiveData streams for
 * errors, block reasons, progress and dialogs.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import app.base.Event
import app.base.ListItem
import app.db.dao.UserDao
import helpers.DeviceRegistrar
import app.util.AppSettings as DimensionUtils
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import organization.LoadingState
import organization.OrganizationSelection
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.OrganizationRepository
import repository.WorkplaceRepository2
import utils.PurchaseOrderUtils
import java.math.BigInteger
import java.util.UUID

class SelectOrganizationViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val deviceRepository: UserDao,
    private val organizationRepository: OrganizationRepository,
    private val workplaceRepository: WorkplaceRepository2,
    private val prefs: AppPreferences,
    private val profileApi: ProfileApi,
    private val logInterceptor: FileLogger
) : ViewModel() {
    /**
     * Each list starts as an empty list rather than null, so observers receive a usable value
     * right away; the public fields expose the same instances as their private counterparts.
     */
    private val mutableOrganizations = MutableLiveData<List<ListItem>>(emptyList())
    val organizations: MutableLiveData<List<ListItem>> = mutableOrganizations
    private val mutableWorkplaces = MutableLiveData<List<ListItem>>(emptyList())
    val workplaces: MutableLiveData<List<ListItem>> = mutableWorkplaces
    val loadingState = LoadingState()
    private val mutableErrorMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val errorMessage: MutableLiveData<Event<String>> = mutableErrorMessage
    private val mutableBlockedCause: MutableLiveData<Event<String>> = MutableLiveData()
    val blockedCause: MutableLiveData<Event<String>> = mutableBlockedCause
    private val mutableProgress: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val progress: MutableLiveData<Event<Boolean>> = mutableProgress
    private val mutableDialogs: MutableLiveData<Event<Any>> = MutableLiveData<Event<Any>>()
    val dialogs: MutableLiveData<Event<Any>> = mutableDialogs

    init {
        if (context.resources.getBoolean(R.bool.add_new_organization)) {
            DimensionUtils
        }
        // The loading indicator is hidden before the organizations load starts.
        with(loadingState) {
            visibility = View.GONE
            notifyPropertyChanged(12)
        }
        viewModelScope.launch {
            // loadOrganizations receives the view model so it can fill these LiveData fields.
            loadOrganizations(this@SelectOrganizationViewModel)
        }
    }

    /**
     * Posts false on the progress stream so observers can close the progress view.
     */
    fun onDismissClick(view: View) {
        mutableProgress.postValue(Event(false))
    }

    fun onOrganizationSelected(listItem: OrganizationSelection) {
        val organization = listItem.organization
        // A blocked organization posts its cause (an empty string when null) and returns without
        // changing currentOrganization or loading anything.
        if (organization.blocked) {
            mutableBlockedCause.postValue(Event(organization.blockedCause ?: ""))
            return
        }
        // Сохранение выбранной организации
        userContext.currentOrganization = organization.id
        // The steps run in sequence: session first, so createWorkplace gets a userContext already
        // filled by loadUserSession, then the workplace, then the event post, and only then is
        // loading cleared.
        viewModelScope.launch {
            loadingState.run {
                isLoading = true
                notifyPropertyChanged(317)
            }
            val userId = PurchaseOrderUtils.getUserId(userContext)
            loadUserSession(userId, organization.id)
            loadWorkplace(organization.id)
            PurchaseOrderUtils.postEvent(organization.id, mutableErrorMessage)
            loadingState.run {
                isLoading = false
                notifyPropertyChanged(317)
            }
        }
    }
    /**
     * Copies the profile fetched for this user and organization into userContext, then sets up the
     * device identifier and token.
     */
    private suspend fun loadUserSession(id: Long, organizationId: String) {
        val userProfile = organizationRepository.getUserProfile(id, organizationId)
        // INN is overwritten only by a non-blank value, so a null or blank one keeps whatever was
        // already there.
        if (userProfile.inn != null && !userProfile.inn.isBlank())
            userContext.inn = userProfile.inn
        userContext.firstName = userProfile.firstName
        userContext.lastName = userProfile.lastName
        userContext.patronymic = userProfile.patronymic
        userContext.position = userProfile.position
        userContext.userRole = userProfile.userRole
        // The permission text is parsed as a decimal BigInteger; non-numeric text throws
        // NumberFormatException out of this method.
        userContext.permissions = BigInteger(userProfile.permissions)
        // The stored user row supplies the device token and receives a new token if registration
        // succeeds.
        val userEntity= deviceRepository.getById(id)
        val identifier = prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER)
        // A stored identifier is reused and no registration call is made.
        if (identifier != null) userContext.deviceIdentifier = prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER)
        else {
            try {
                // The new identifier is saved to prefs and userContext before the network call, so
                // the request and the local state carry the same value.
                val deviceIdentifier = UUID.randomUUID().toString()
                val registerDeviceParams = DimensionUtils.getDeviceInfo().apply {
                    this.deviceIdentifier = deviceIdentifier
                }
                prefs.putString(StringPref.COURIER_DEVICE_IDENTIFIER, deviceIdentifier)
                userContext.deviceIdentifier = deviceIdentifier
                val response=DeviceRegistrar.execute { profileApi.registerDevice(registerDeviceParams) }
                userEntity.deviceToken = (response.body() as DeviceInfo).deviceToken!!
                deviceRepository.update(userEntity)
            } catch (e: Exception) {
                // On any failure the identifier is cleared in both places, so the next selection
                // generates and registers a new one; the stack trace is logged.
                prefs.putString(StringPref.COURIER_DEVICE_IDENTIFIER, null)
                userContext.deviceIdentifier = null
                logInterceptor.log(e.stackTraceToString(), true)
            }
        }

        // Whichever path ran, userContext takes the entity's token: the one already stored, or the
        // one just saved after registration.
        userContext.deviceToken = userEntity.deviceToken
    }

    /**
     * Creates a workplace when none exists for the organization and restores the existing one
     * otherwise.
     */
    private suspend fun loadWorkplace(organizationId: String) {
        val workplaceEntity = workplaceRepository.findByOrganizationId(organizationId)
        if (workplaceEntity == null)
            workplaceRepository.createWorkplace(userContext, context)
        else workplaceRepository.restoreWorkplace(workplaceEntity, context)
    }

    fun onAddClick(view: View) {
        // Posts a dataless event that observers answer by showing the add dialog.
        mutableDialogs.postValue(Event(Any()))
    }
}
