/*
 * Backs a screen that either creates a new organization or edits an existing one, depending on
 * whether saved state holds "org_id". In edit mode, init loads the stored organization into the
 * form. create validates the form, then takes one of two paths. The create path builds the
 * organization, makes it current, binds the user's membership, device identity and workplace to
 * it, and emits its id. The edit path updates the organization and may emit its id. Results go to
 * observers as one-shot LiveData events, and the form's loading flag brackets each normal run of
 * create.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import app.db.dao.UserDao
import app.repository.OrganizationRepository
import repository.WorkplaceRepository2
import utils.PurchaseOrderUtils
import common.DimensionUtils
import common.DispatcherProvider
import kotlinx.coroutines.launch
import forms.ClientSaveCoroutine
import app.common.log.FileLogger
import java.math.BigInteger
import java.util.UUID
import java.util.regex.Pattern

class CreateOrganizationViewModel(
    val context: Context,
    val userContext: UserContext,
    val organizationRepository: OrganizationRepository,
    val workplaceRepository: WorkplaceRepository2,
    val userDao: UserDao,
    val profileApi: ProfileApi,
    val prefs: AppPreferences,
    val logInterceptor: FileLogger,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * A null or empty value means create mode. Any other value means edit mode, which drives
     * actionTitle, the loading in init and the branch in create.
     */
    val orgId: String? = state["org_id"]

    /**
     * Holds the field values, error texts and loading flag. Data binding observes them, so each
     * change needs a matching notifyPropertyChanged call.
     */
    val form = ClientSaveCoroutine(context)

    private val finishEvent = MutableLiveData<Event<Any>>()
    val finish: LiveData<Event<Any>> = finishEvent

    private val nextEvent = MutableLiveData<Event<Any>>()
    val next: LiveData<Event<Any>> = nextEvent

    // Пока для сохранения только
    private val organizationSavedEvent = MutableLiveData<Event<String?>>()
    /**
     * Carries the organization id after a create, or after an update only when checkOrganization
     * succeeds.
     */
    val organizationSaved: LiveData<Event<String?>> = organizationSavedEvent

    private val loadedNameEvent = MutableLiveData<Event<String?>>()

    /**
     * Labels the action button "create" in create mode and "save" in edit mode.
     */
    val actionTitle: String
        get() = if (orgId.isNullOrEmpty()) context.getString(R.string.create) else context.getString(R.string.save)


    init {
        val isWizard: Boolean? = state["isWizard"]

        viewModelScope.launch {
            // In create mode the form keeps its initial values and nothing is loaded.
            if (orgId.isNullOrEmpty()) return@launch
            val org = organizationRepository.getOrganizationById(orgId)
            // Null fields become empty strings, so the form never holds null. The empty-string
            // checks in create then treat missing data as not filled in.
            form.setAddress(org.address ?: "")
            form.setName(org.name ?: "")
            form.setKpp(org.kpp ?: "")
            form.setPartnerKey(org.partnerKey ?: "")
            form.setEmail(org.email ?: "")
            form.setInn(org.inn ?: "")

            loadedNameEvent.postValue(Event(org.name))
        }
    }

    private suspend fun bindUserToOrganization(userId: Long, organizationId: String) {
        val orgMember = organizationRepository.getMember(userId, organizationId)
        // A blank member INN leaves the INN already in userContext unchanged.
        if (!orgMember.inn.isNullOrBlank()) {
            userContext.inn = orgMember.inn
        }
        userContext.firstName = orgMember.firstName
        userContext.lastName = orgMember.lastName
        userContext.patronymic = orgMember.patronymic
        userContext.position = orgMember.position
        userContext.userRole = orgMember.userRole
        userContext.permissions = BigInteger(orgMember.permissions)
        val user = userDao.getUser(userId)
        // A stored device identifier is reused. Otherwise a new UUID is generated and registered
        // with the server.
        val deviceId = prefs.get(StringPref.COURIER_DEVICE_IDENTIFIER)
        if (deviceId != null) {
            userContext.deviceIdentifier = prefs.get(StringPref.COURIER_DEVICE_IDENTIFIER)
        } else {
            try {
                val identifier = UUID.randomUUID().toString()
                val deviceInfo = DimensionUtils.createDeviceInfo()
                deviceInfo.setDeviceIdentifier(identifier)
                // The identifier is saved before the server call. If any step fails, the catch
                // block resets it to null, so a later bind generates and registers a new
                // identifier.
                prefs.put(StringPref.COURIER_DEVICE_IDENTIFIER, identifier)
                userContext.deviceIdentifier = identifier
                val result = DispatcherProvider.runRequest { profileApi.saveDeviceInfo(deviceInfo) }
                // A missing token throws here and takes the same rollback path, so the user row is
                // updated only after a full success.
                user.deviceToken = result.value.deviceToken!!
                userDao.updateUser(user)
            } catch (e: Exception) {
                prefs.put(StringPref.COURIER_DEVICE_IDENTIFIER, null)
                userContext.deviceIdentifier = null
                logInterceptor.report(e.stackTraceToString(), true)
            }
        }
        // Runs on both branches, so in the reuse branch userContext receives the token already
        // stored on the user record.
        userContext.deviceToken = user.deviceToken
    }

    private suspend fun bindWorkplace(organizationId: String) {
        // Привязать к рабочему столу
        // Создать рабочий стол если еще не создан
        val workplace = workplaceRepository.getWorkplace(organizationId)
        // Creates a workplace when the organization has none yet; otherwise refreshes the existing
        // one.
        if (workplace == null) {
            workplaceRepository.createWorkplace(userContext, context)
        } else {
            workplaceRepository.updateWorkplace(workplace, context)
        }
    }

    fun create(view: View) {
        viewModelScope.launch {
            // The numbers passed to notifyPropertyChanged are data binding property ids
            form.isLoading = true
            form.notifyPropertyChanged(317)
            // Every check runs without stopping early, so the user sees all field errors at once.
            var isFormValid = true
            val minInnLength = context.resources.getInteger(R.integer.min_inn_length)
            val maxInnLength = context.resources.getInteger(R.integer.max_inn_length)

            if (PurchaseOrderUtils.length(form.innValue) == 0) {
                form.innError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(211)
                isFormValid = false
            } else if (PurchaseOrderUtils.length(form.innValue) == minInnLength || PurchaseOrderUtils.length(form.innValue) == maxInnLength) {

            } else {
                form.innError = context.getString(R.string.error_incorrect_length_strictly_range, minInnLength,  maxInnLength)
                form.notifyPropertyChanged(211)
                isFormValid = false
            }

            if (PurchaseOrderUtils.length(form.nameValue) == 0) {
                form.nameError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(252)
                isFormValid = false
            }
            if (PurchaseOrderUtils.length(form.emailValue) == 0) {
                form.emailError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(163)
                isFormValid = false
            }

            if (PurchaseOrderUtils.length(form.addressValue) == 0) {
                form.addressError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(18)
                isFormValid = false
            }

            // KPP is optional, but a non-empty value must match the whole pattern: four digits,
            // two uppercase letters or digits, then three digits. "7701AB001" passes; "7701ab001"
            // fails because of the lowercase letters.
            if (PurchaseOrderUtils.length(form.kppValue) > 0) {
                val pattern = Pattern.compile("([0-9]{4}[A-Z0-9]{2}[0-9]{3})").matcher(form.kppValue)
                if (!pattern.matches()) {
                    form.kppError = context.getString(R.string.kpp_incorrect)
                    form.notifyPropertyChanged(222)
                    isFormValid = false
                }
            }
            // Any failed check clears the loading flag and stops before anything is sent.
            if (!isFormValid) {
                form.isLoading = false
                form.notifyPropertyChanged(317)
                return@launch
            }
            // The id stays null for the repository to assign. An empty KPP or partner key is sent
            // as null.
            val organization = Organization(
                null,
                form.nameValue,
                form.innValue,
                if (form.kppValue.isEmpty()) null else form.kppValue,
                form.addressValue,
                form.emailValue,
                if (form.partnerKeyValue.isEmpty()) null else form.partnerKeyValue
            )
            if (orgId.isNullOrEmpty()) {
                // The callback posts an error with the repository's detail. A null result
                // additionally logs and posts a generic error, then stops.
                val org = organizationRepository.createOrganization(organization, userContext) { error ->
                    errorEvent.postValue(
                        Event(
                            context.getString(R.string.create_organization_error) + ": " + error
                        )
                    )
                }
                if (org == null) {
                    logInterceptor.report(context.getString(R.string.create_organization_error), true)
                    errorEvent.postValue(Event(context.getString(R.string.create_organization_error)))
                    form.isLoading = false
                    form.notifyPropertyChanged(317)
                    return@launch
                }
                val tenantId = org.id
                // Set before binding, so the userContext passed to createWorkplace already names
                // the new organization.
                userContext.currentOrganization = tenantId

                // Throws if no user id is set, which ends this coroutine before the loading flag
                // is cleared.
                val userId = userContext.userId!!
                bindUserToOrganization(userId, tenantId!!)
                bindWorkplace(tenantId)
                PurchaseOrderUtils.postStringEvent(tenantId, organizationSavedEvent)

            } else {
                // In edit mode no membership, device or workplace binding is done; only the
                // organization is updated.
                organizationRepository.updateOrganization(orgId, organization)
                if (organizationRepository.checkOrganization(PurchaseOrderUtils.currentUserId(userContext))) {
                    organizationSavedEvent.postValue(Event(orgId))
                }
            }
            form.isLoading = false
            form.notifyPropertyChanged(317)
        }
    }


    fun onContinueClick(v: View) {
        // Only posts the event; observers of next perform the navigation.
        nextEvent.postValue(Event(Any()))
    }

    fun onBackClick(v: View) {
        // Only posts the event; observers of finish close the screen.
        finishEvent.postValue(Event(Any()))
    }

}
