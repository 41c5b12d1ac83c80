/*
 * Lists the user's belroRex trade objects for the organization whose id arrives in the saved-state
 * key org_id. Loading starts once at construction and can be repeated through loadData. Each run
 * replaces the whole list and also publishes the organization entity as a one-shot Event.
 */
package belrorex

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.repository.OrganizationRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import evnevex.TradeObjectItemModel

@HiltViewModel
class BelroRexViewModel @Inject constructor(@ApplicationContext context: Context,
                                                private val organizationRepository: OrganizationRepository,
                                                private val userContext: UserContext,
                                                state: SavedStateHandle) : BaseViewModel() {

    /**
     * It is read once, and loadData needs it to be present.
     */
    private val orgId: String? = state.get("org_id")

    /**
     * The list starts empty, so observers see no items before the first load ends.
     */
    private val _belroRexView = MutableLiveData<List<ListItem>>(listOf())

    /**
     * This exposes the same mutable instance, not a read-only view.
     */
    val belroRexView = _belroRexView
    val openTradeObjectEvent = MutableLiveData<Event<String>>()

    val _organizationResult = MutableLiveData<Event<OrganizationEntity>>()
    init {
        loadData {}
    }

    /**
     * onFinish runs inside the coroutine after both values are posted and is skipped if either
     * lookup throws.
     */
    fun loadData(onFinish: () -> Unit) {
            viewModelScope.launch {
                val resultList = mutableListOf<ListItem>()
                // The user id is passed as the first argument of findBelroRexByUser.
                val organizationKrId = userContext.userId!!
                val belroRex = organizationRepository.tradeObjectRepository.findBelroRexByUser(organizationKrId, orgId!!)
                // Each trade object is wrapped in a TradeObjectItemModel so it fits the ListItem
                // list.
                val tradeObjectItemModels = belroRex.map { TradeObjectItemModel(it) }
                resultList.addAll(tradeObjectItemModels)
                val organizationEntity = organizationRepository.fetchOrganization(orgId)
                _organizationResult.postValue(Event(organizationEntity))
                _belroRexView.postValue(resultList)
                onFinish()
            }
    }
}
