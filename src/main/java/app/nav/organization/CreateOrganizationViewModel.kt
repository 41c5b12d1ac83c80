/*
 * Drives a form that either creates a new organization or edits an existing one, chosen by whether
 * an org_id is present in the saved state. In edit mode the init block loads the organization into
 * the shared formState, and onCreateClick validates the fields before creating or updating.
 * Creation then runs sync, member and device loading, and workplace setup in that order. Results
 * reach the UI only through one-shot Event LiveData: the created or saved id, back, cancel, the
 * loaded name and the inherited errorMessage.
 */
package app.nav.organization

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import app.db.dao.UserDao
import app.database.migrations.ProviderHelper.postMessage
import androidx.core.text.trimmedLength
import java.math.BigInteger
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.OrganizationRepository
import app.repository.WorkplaceRepository
import app.util.ApiCallWrapper
import app.util.AppSettings

class CreateOrganizationViewModel(
    val context: Context,
    private val userContext: UserContext,
    val organizationRepository: OrganizationRepository,
    private val workplaceRepository: WorkplaceRepository,
    private val userRepository: UserDao,
    internal val profileApi: ProfileApi,
    private val prefs: AppPreferences,
    private val logInterceptor: FileLogger,
    state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Null or empty means create mode, and anything else means edit mode; init, onCreateClick and
     * getActionLabel all branch on this same test.
     */
    val orgId: String? = state["org_id"]
    /**
     * Backing state for the bound views, mapped as follows: title holds the INN, detail the name,
     * caption the address, body the email, footer the KPP and hint the partner key. subtitle and
     * the pending fields hold validation messages, and enabled serves as the loading flag.
     */
    val formState: ViewState = ViewState()

    /**
     * Cancel clicks are published to the UI through resultLiveData; each post wraps a fresh Any()
     * in an Event.
     */
    private val cancelEvent = MutableLiveData<Event<Any>>()
    val resultLiveData: LiveData<Event<Any>> = cancelEvent

    private val backEventMutable = MutableLiveData<Event<Any>>()
    val backEvent: LiveData<Event<Any>> = backEventMutable

    private val createdOrgIdMutable = MutableLiveData<Event<String>>()
    val createdOrgIdEvent: LiveData<Event<String>> = createdOrgIdMutable

    /**
     * Posted once, with the loaded name, after the organization has been fetched in edit mode.
     */
    val organizationNameEvent = MutableLiveData<Event<String>>()

    init {
        // The wizard flag is read but not used.
        val isWizard = state.get<Boolean>("isWizard")
        formState.title = ""
        formState.selected = true
        formState.subtitle = ""
        formState.detail = ""
        formState.pendingDetail = ""
        formState.caption = ""
        formState.pendingCaption = ""
        formState.body = ""
        formState.pendingBody = ""
        formState.footer = ""
        formState.pendingFooter = ""
        formState.hint = ""
        formState.pendingHint = ""
        formState.message = ""

        viewModelScope.launch {
            if (orgId.isNullOrEmpty()) return@launch
            // Runs only in edit mode; the form fields stay empty until this fetch returns.
            val organization = organizationRepository.fetchOrganization(orgId)

            formState.caption = organization.address.orEmpty()
            formState.detail = organization.name.orEmpty()
            formState.footer = organization.kpp.orEmpty()
            formState.hint = organization.partnerKey.orEmpty()
            formState.body = organization.email.orEmpty()
            formState.title = organization.inn.orEmpty()

            // Clearing selected switches the form to edit mode. It stays true when creating. The
            // bound views then read every field again, the filled ones with it.
            formState.selected = false
            formState.notifyChange()
            organizationNameEvent.postValue(Event(organization.name))
        }
    }

    /**
     * Copies the member's profile for this organization into userContext, then makes sure the
     * device has an identifier and a device token. It expects userRepository to hold a row for
     * userId, because the final line dereferences it outside the try.
     */
    private suspend fun loadUserMemberAndDevice(userId: Long, orgId: String) {
        val user = organizationRepository.fetchMemberEntity(userId, orgId)

        // A blank INN from the member row leaves the INN already in userContext in place.
        if (!user.inn.isNullOrBlank()) {
            userContext.inn = user.inn
        }

        userContext.firstName = user.firstName
        userContext.lastName = user.lastName
        userContext.patronymic = user.patronymic
        userContext.position = user.position
        userContext.userRole = user.userRole
        userContext.permissions = BigInteger(user.permissions)

        val userEntity = userRepository.getById(userId)

        var deviceId = prefs.getValue(StringPref.COURIER_DEVICE_IDENTIFIER)

        // A stored identifier is reused as it is, and registration is skipped.
        if (deviceId != null) {
            userContext.deviceIdentifier = prefs.getValue(StringPref.COURIER_DEVICE_IDENTIFIER)
        } else {
            // A new device identifier is generated, registered and its token stored for the user.
            try {
                deviceId = UUID.randomUUID().toString()
                val deviceInfo = AppSettings.getDeviceInfo()
                deviceInfo.deviceIdentifier = deviceId
                // The identifier is stored in prefs and userContext before registration. The catch
                // block then clears both, so the next call generates and registers a new
                // identifier.
                prefs.setValue(StringPref.COURIER_DEVICE_IDENTIFIER, deviceId)
                userContext.deviceIdentifier = deviceId

                val callWrapper = ApiCallWrapper.safeApiCall {
                    profileApi.registerDevice(deviceInfo).await()
                }

                val result = callWrapper.getOrThrow() as DeviceInfo
                userEntity!!.deviceToken = result.deviceToken!!
                userRepository.update(userEntity)
            } catch (e: Exception) {
                prefs.setValue(StringPref.COURIER_DEVICE_IDENTIFIER, null)
                userContext.deviceIdentifier = null
                logInterceptor.write(e.stackTraceToString())
            }
        }

        // This is either the token just returned by registration or, on reuse or failure, the
        // token already stored on the user row.
        userContext.deviceToken = userEntity!!.deviceToken
    }

    /**
     * Creates a workplace for the organization if none exists; otherwise runs the workplace tasks
     * and syncs the one that was found.
     */
    private suspend fun loadWorkplace(orgId: String) {
        val possibleWorkplace = workplaceRepository.loadWorkplace(orgId)

        if (possibleWorkplace == null) {
            workplaceRepository.createWorkplace(userContext, context)
        } else {
            workplaceRepository.executeTasksAndSyncWorkplace(possibleWorkplace, context)
        }
    }

    fun onCreateClick(view: View) {
        viewModelScope.launch {
            // Raised while validation and saving run. Each branch below that finishes lowers it
            // again.
            formState.enabled = true
            formState.notifyPropertyChanged(BR.disabledLoading)

            val minLength = context.resources.getInteger(R.integer.min_inn_length)
            val maxLength = context.resources.getInteger(R.integer.max_inn_length)

            // titleValid ends up as the overall validity flag, because the three checks that
            // follow also clear it. The INN passes only when its trimmed length equals the minimum
            // or the maximum exactly. If the resources were 10 and 12, a length of 11 would fail
            // with the range message.
            var titleValid = when {
                formState.title.trimmedLength() == 0 -> {
                    formState.subtitle = context.getString(R.string.field_empty_error)
                    formState.notifyPropertyChanged(BR.errors)
                    false
                }
                (formState.title.trimmedLength() == minLength) || (formState.title.trimmedLength() == maxLength) -> {
                    true
                }
                else -> {
                    formState.subtitle = context.getString(R.string.error_incorrect_length_strictly_range, minLength, maxLength)
                    formState.notifyPropertyChanged(BR.errors)
                    false
                }
            }

            // These checks do not stop at the first failure, so every empty required field gets
            // its message in a single click.
            if (formState.detail.trimmedLength() == 0) {
                formState.pendingDetail = context.getString(R.string.field_empty_error)
                formState.notifyPropertyChanged(BR.caption)
                titleValid = false
            }

            if (formState.body.trimmedLength() == 0) {
                formState.pendingBody = context.getString(R.string.field_empty_error)
                formState.notifyPropertyChanged(BR.submit)
                titleValid = false
            }

            if (formState.caption.trimmedLength() == 0) {
                formState.pendingCaption = context.getString(R.string.field_empty_error)
                formState.notifyPropertyChanged(BR.helper)
                titleValid = false
            }

            // The KPP is optional, but a non-blank one must match the whole pattern: four digits,
            // two uppercase letters or digits, then three digits. For example, 1234AB567 passes
            // and 12345678 fails. This check returns before titleValid is tested, and the messages
            // set above stay set.
            if (formState.footer.trimmedLength() > 0 && !
                    Pattern.compile("([0-9]{4}[A-Z0-9]{2}[0-9]{3})").matcher(formState.footer).matches()
            ) {
                formState.pendingFooter = context.getString(R.string.kpp_incorrect)
                formState.notifyPropertyChanged(BR.hint)

                formState.enabled = false
                formState.notifyPropertyChanged(BR.disabledLoading)

                return@launch
            }

            if (!titleValid) {
                formState.enabled = false
                formState.notifyPropertyChanged(BR.disabledLoading)
                return@launch
            }

            // ifEmpty turns only the empty string into null for the optional KPP and partner key.
            val org = Organization(
                name = formState.detail,
                inn = formState.title,
                kpp = formState.footer.ifEmpty { null },
                address = formState.caption,
                email = formState.body,
                partnerKey = formState.hint.ifEmpty { null },
            )

            if (orgId.isNullOrEmpty()) {
                // The callback reports the server's error text; a null return additionally posts
                // the generic error and stops.
                val address = organizationRepository.createOrganization(org, userContext) { error ->
                    errorMessage.postValue(Event("${context.getString(R.string.create_organization_error)}: $error"))
                }

                if (address == null) {
                    logInterceptor.write(context.getString(R.string.create_organization_error))
                    errorMessage.postValue(Event(context.getString(R.string.create_organization_error)))

                    formState.enabled = false
                    formState.notifyPropertyChanged(BR.disabledLoading)

                    return@launch
                }

                val newOrgId = address.id

                // The new organization is made current before the loaders run, so anything reading
                // userContext during sync and workplace setup sees it.
                userContext.currentOrganization = newOrgId
                // The user's member row of the new organization comes from the server with the sync.
                organizationRepository.sync(userContext.userId!!)
                loadUserMemberAndDevice(userContext.userId!!, newOrgId!!)
                // Runs after loadUserMemberAndDevice, so createWorkplace receives a userContext
                // that already holds the member and device fields.
                loadWorkplace(newOrgId)

                // Hands the new id to postMessage together with the same LiveData that the edit
                // path posts to.
                postMessage(newOrgId, createdOrgIdMutable)
                formState.enabled = false
                formState.notifyPropertyChanged(BR.disabledLoading)
            } else {
                organizationRepository.updateOrganization(orgId, org)
                val result = organizationRepository.sync(userContext.userId!!)

                // The saved id is posted only when the sync reports success. Otherwise the form
                // just leaves loading and stays open.
                if (result) {
                    createdOrgIdMutable.postValue(Event(orgId))
                }

                formState.enabled = false
                formState.notifyPropertyChanged(BR.disabledLoading)
            }
        }
    }

    fun launchSearch(query: String) {
        // The search runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch { SearchOrganizationCoroutine(this@CreateOrganizationViewModel, query).search() }
    }

    /**
     * Uses the same orgId test as the save branch, so the button label matches the action it
     * performs.
     */
    fun getActionLabel(): String {
        return if (orgId.isNullOrEmpty()) {
            context.getString(R.string.create)
        } else {
            context.getString(R.string.save)
        }
    }

    /**
     * The view argument is unused; this only emits a one-shot back event.
     */
    fun onBackClick(v: View) {
        backEventMutable.postValue(Event(Any()))
    }

    fun onCancelClick(v: View) {
        cancelEvent.postValue(Event(Any()))
    }
}
