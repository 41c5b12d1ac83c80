/*
 * Screen state for one workplace, with work run as coroutines in viewModelScope. Loading runs once
 * from init and then notifies the model. Unlinking sends the workplace id to the server and
 * deletes the workplace locally only if that succeeds, then posts a one-shot event. model.enabled
 * is true while an unlink is running.
 */
package workplace

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.base.ListItem
import app.database.migrations.ProviderHelper
import app.repository.EvneVexRepository
import app.repository.WorkplaceRepository
import app.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The current organization's workplace: loads it on creation (LoadWorkplaceDataContinuation), saves
 * its name and trade objects (SaveWorkplaceContinuation) and unlinks it, with one-shot message, save and unlink events.
 */
@HiltViewModel
class WorkplaceViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val workplaceRepository: WorkplaceRepository,
    val tradeObjectRepository: EvneVexRepository,
    val workplaceTemplateRepository: WorkplaceTemplatesRepository,
) : ViewModel() {

    val errorEvent = MutableLiveData<Event<String>>()

    val saveResult = MutableLiveData<Event<Boolean>>()

    val unlinkResult = MutableLiveData<Event<Any>>()

    val items = MutableLiveData<List<ListItem>>(emptyList())

    /** Trade object id to whether the workplace serves it. */
    val checkedBelroRex = LinkedHashMap<String, Boolean>()

    val model = WorkplaceModel()

    /**
     * unlinkWorkplace dereferences this with !! and throws if it is still null.
     */
    var workplace: WorkplaceEntity? = null

    var originalName: String? = null

    init {
        // notifyChange runs only after loadData finishes, so bound views refresh with the loaded
        // values.
        viewModelScope.launch { LoadWorkplaceDataContinuation(this@WorkplaceViewModel).loadData(); model.notifyChange() }
    }

    fun unlinkWorkplace() {
        viewModelScope.launch {
            model.enabled = true
            // Throws inside the coroutine when no organization is current.
            val organization = userContext.currentOrganization!!
            // Errors reported by the repository go through ProviderHelper.postMessage into
            // errorEvent. The Boolean result tells whether the server call succeeded.
            val result =
                workplaceRepository.sendFilesToServer(organization, listOf(workplace!!.id)) {
                    ProviderHelper.postMessage(
                        it,
                        errorEvent
                    )
                }

            // When the server call fails, the method returns before the local delete, so the
            // workplace stays stored and enabled is reset.
            if (!result) {
                model.enabled = false
                return@launch
            }

            workplaceRepository.delete(workplace!!.id)

            // postValue delivers the event on the main thread from whichever dispatcher this
            // coroutine runs on.
            unlinkResult.postValue(Event(Any()))

            model.enabled = false
        }
    }
}
