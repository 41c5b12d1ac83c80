package workplace

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.base.ListItem
import app.database.migrations.ProviderHelper
import app.printer.PrinterManager
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import app.repository.WorkplaceRepository
import app.repository.WorkplaceTemplateRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the current organization's workplaces on creation and exposes one-shot message, success
 * and unlink events.
 */
@HiltViewModel
class WorkplaceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userContext: UserContext,
    private val printerManager: PrinterManager,
    private val workplaceRepository: WorkplaceRepository,
    organizationRepository: OrganizationRepository,
    private val belroRexRepository: EvneVexRepository,
    private val workplaceTemplatesRepository: WorkplaceTemplateRepository,
) : ViewModel() {

    private val messageEvents = MutableLiveData<Event<String>>()
    val messages = messageEvents

    private val successEvents = MutableLiveData<Event<Boolean>>()
    val success = successEvents

    private val unlinkResult = MutableLiveData<Event<Any>>()

    private val workplaceItems = MutableLiveData<List<ListItem>>(emptyList())
    val workplaceList = workplaceItems

    /**
     * Insertion-ordered, so iteration follows the order entries were put in.
     */
    val workplaceCache = LinkedHashMap<Any, Any>()

    val loadingState = WorkplaceModel()

    var workplace: WorkplaceEntity? = null

    var currentWorkplaceName: String? = null

    init {
        // Runs once per ViewModel instance. Nothing is loaded when no organization is current.
        // Each suspend call finishes before the next starts.
        viewModelScope.launch {
            val currentOrganizationId = userContext.currentOrganizationId
            if (currentOrganizationId != null) {
                val currentWorkplaceId = userContext.currentWorkplace?.id
                workplaceRepository.loadWorkplacesData(currentOrganizationId)
                belroRexRepository.updateBelroRex()
                val workplaceId = workplaceRepository.getOrCreateWorkplace(currentOrganizationId)
                val currentWorkplace =
                    if (workplaceId == currentWorkplaceId) workplaceRepository.getWorkplace(
                        workplaceId
                    ) else workplaceRepository.getWorkplace(
                        workplaceId
                    )
                // Stored even when the lookup returned null. The template is only created for a
                // non-null workplace.
                userContext.storeCurrentWorkplace(currentWorkplace)
                currentWorkplace?.let {
                    workplaceTemplatesRepository.createOrUpdateTemplateKrist(
                        organizationId = currentOrganizationId,
                        workplaceId = currentWorkplace.id,
                    )
                }
            }
        }
    }

    /**
     * Needs a current organization and a set workplace. The loading flag stays on for the whole
     * call and is cleared on both exits.
     */
    fun unlinkWorkplace() {
        viewModelScope.launch {
            loadingState.enabled = true
            val organization = userContext.currentOrganization!!
            val result =
                workplaceRepository.sendFilesToServer(organization, listOf(workplace!!.id)) {
                    // Messages produced while sending are forwarded to the messages stream.
                    ProviderHelper.postMessage(
                        it,
                        messageEvents
                    )
                }

            // A failed send keeps the local workplace, so nothing is deleted and no unlink event
            // fires.
            if (!result) {
                loadingState.enabled = false
                return@launch
            }

            // Local delete happens only after the server send reported success.
            workplaceRepository.delete(workplace!!.id)

            unlinkResult.postValue(Event(Any()))

            loadingState.enabled = false
        }
    }

    /**
     * Null or blank names are ignored silently, with no message posted.
     */
    fun saveCurrentWorkplaceName(name: String?) {
        if (name.isNullOrBlank()) return
        viewModelScope.launch {
            currentWorkplaceName = name
            userContext.setWorkplace(name)
            userContext.currentWorkplace?.let {
                // Copies every field of the current workplace except the name, which is read back
                // from userContext after setWorkplace.
                workplaceRepository.saveWorkplace(
                    WorkplaceEntity(
                        id = it.id,
                        name = userContext.workplaceName,
                        workplace = it.workplace,
                        belroRex = it.belroRex,
                        creatorLogin = it.creatorLogin,
                        updatedAt = it.updatedAt,
                        createdAt = it.createdAt,
                        company = it.company,
                        companyName = it.companyName,
                        ndsVersion = it.ndsVersion,
                        ffdVersion = it.ffdVersion,
                        tradeId = it.tradeId,
                        workplaceId = it.workplaceId,
                        taxSystem = it.taxSystem
                    )
                )
            }
        }
    }
}
