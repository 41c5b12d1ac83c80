/*
 * Drives the organization picker screen. On creation it loads the current user's organizations
 * into two LiveData lists and decides whether the add option is visible. Choosing an entry through
 * enter either reports its block cause or makes it the current organization in UserContext, then
 * reports expiring tariffs and runs syncWorkplaceProcess in a coroutine. That process copies
 * member details into UserContext, registers the device when no identifier is stored, and then
 * loads or creates the workplace. Outcomes for the UI go out as Event wrappers on separate
 * LiveData streams, while ObservableState carries the visibility and loading flags.
 */
package app.selectorg.nav

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.common.log.FileLogger
import app.database.migrations.ProviderHelper
import app.db.dao.UserDao
import app.repository.OrganizationRepository
import app.repository.WorkplaceRepository
import app.util.ApiCallWrapper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import kotlinx.coroutines.launch
import java.math.BigInteger
import java.util.UUID

class SelectOrganizationViewModel(
    val context: Context,
    val userContext: UserContext,
    val userDao: UserDao,
    val organizationRepository: OrganizationRepository,
    private val workplaceRepository: WorkplaceRepository,
    private val prefs: AppPreferences,
    private val profileApi: ProfileApi,
    private val logInterceptor: FileLogger
) : BaseViewModel() {

    /**
     * Starts empty so observers get a list before loading ends; init fills it and items from the
     * same list.
     */
    private val _organizations = MutableLiveData<List<ListItem>>(emptyList())
    val organizations: LiveData<List<ListItem>> = _organizations

    private val _items = MutableLiveData<List<ListItem>>(emptyList())
    val items: LiveData<List<ListItem>> = _items

    /**
     * Exposed through getState; holds the add-option visibility set in init and the loading flag
     * toggled by syncWorkplaceProcess.
     */
    private val observableState = ObservableState()
    fun getState() = observableState

    private val _errorEvent = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>> = _errorEvent

    private val _blockedEvent = MutableLiveData<Event<String>>()
    val blockedEvent: LiveData<Event<String>> = _blockedEvent

    private val _loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvent: LiveData<Event<Boolean>> = _loadingEvent

    private val _dataEvent = MutableLiveData<Event<Any>>()
    val dataEvent: LiveData<Event<Any>> = _dataEvent

    private val _expirationEvent = MutableLiveData<Event<String>>()
    val expirationEvent: LiveData<Event<String>> = _expirationEvent

    init {
        // Adding an organization is offered only when enabled and not in terminal mode
        if (context.resources.getBoolean(R.bool.add_new_organization) && !prefs.getBoolean(
                BoolPref.NO_WEBSERVER_TERMINAL_MODE
            )
        ) {
            observableState.spanCount = View.VISIBLE
        } else {
            observableState.spanCount = View.GONE
        }
        // Runs the DAO query in viewModelScope, so the load is cancelled with the view model and
        // its results arrive via postValue.
        viewModelScope.launch { init() }
    }

    fun onCloseClick(view: View) {
        _loadingEvent.postValue(Event(false))
    }

    /**
     * A blocked organization stops here with its cause, or an empty string when none is set, and
     * the current organization stays unchanged.
     */
    fun enter(item: OrganizationItemModel) {
        val org = item.org
        if (org.blocked) {
            _blockedEvent.postValue(Event(org.blockedCause ?: ""))
            return
        }
        val orgId = org.id
        // Set synchronously before the coroutine starts, so the rest of the flow reads this
        // organization from userContext.
        userContext.currentOrganization = orgId
        userContext.tariffTypes = org.tariffTypes
        viewModelScope.launch {
            val expires = organizationRepository.fetchExpiringTariffs(orgId)
            // A null result, or a null or empty infos list, posts nothing; otherwise the result is
            // sent as JSON.
            if (expires != null && !expires.infos.isNullOrEmpty()) {
                _expirationEvent.postValue(Event(expires.toJson()!!))
            }
            syncWorkplaceProcess(orgId)
        }
    }

    fun onAddClick(view: View) {
        _dataEvent.postValue(Event(Any()))
    }

    /**
     * Each item carries a null userRole; the role reaches userContext only later, through
     * fillMemberInfo.
     */
    private suspend fun init() {
        val list = organizationRepository.organizationDao.findByUserId(userContext.requiredUserId())
            .map { organization ->
                OrganizationItemModel(organization, null)
            }
        _organizations.postValue(list)
        _items.postValue(list)
    }

    private suspend fun fillMemberInfo(userId: Long, orgId: String) {
        val member = organizationRepository.fetchMemberEntity(userId, orgId)
        with(userContext) {
            // A blank inn from the member keeps the value userContext already held; the other
            // fields are always overwritten.
            if (!member.inn.isNullOrBlank()) inn = member.inn
            firstName = member.firstName
            lastName = member.lastName
            patronymic = member.patronymic
            position = member.position
            userRole = member.userRole
            permissions = BigInteger(member.permissions)
        }
        val userEntity = userDao.getById(userId)
        val deviceIdentifierPref = prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER)
        if (deviceIdentifierPref == null) {
            // First run on this device: create an identifier and register the device
            try {
                val deviceIdentifier = UUID.randomUUID().toString()
                val deviceInfo = AppSettings.getDeviceInfo()
                deviceInfo.deviceIdentifier = deviceIdentifier
                prefs.putString(StringPref.COURIER_DEVICE_IDENTIFIER, deviceIdentifier)
                userContext.deviceIdentifier = deviceIdentifier

                val token = ApiCallWrapper.safeApiCall { profileApi.registerDevice(deviceInfo).await() }
                val registeredDevice = token.getOrThrow()
                userEntity!!.deviceToken = registeredDevice.deviceToken!!
                userDao.update(userEntity)
            } catch (e: Exception) {
                prefs.putString(StringPref.COURIER_DEVICE_IDENTIFIER, null)
                userContext.deviceIdentifier = null
                logInterceptor.log(e.stackTraceToString())
            }
        } else {
            userContext.deviceIdentifier =
                prefs.getString(StringPref.COURIER_DEVICE_IDENTIFIER)
        }
        // Reads the entity fetched before registration; after a successful registration that same
        // object holds the new token.
        userContext.deviceToken = userEntity!!.deviceToken
    }

    private suspend fun syncWorkplace(orgId: String) {
        // With no stored workplace for this organization a new one is created; an existing one has
        // its tasks run and is synced.
        val entity = workplaceRepository.loadWorkplace(orgId)
        if (entity == null) {
            workplaceRepository.createWorkplace(userContext, context)
        } else {
            workplaceRepository.executeTasksAndSyncWorkplace(entity, context)
        }
    }

    /**
     * Member info is filled first so userContext holds the member and device data before the
     * workplace is loaded or created.
     */
    suspend fun syncWorkplaceProcess(orgId: String) {
        observableState.loading = true
        val userId = userContext.requiredUserId()
        fillMemberInfo(userId, orgId)
        syncWorkplace(orgId)
        ProviderHelper.postMessage(orgId, _errorEvent)
        observableState.loading = false
    }
}
