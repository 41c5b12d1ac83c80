/*
 * Loads a receipt container, its organization and the printers once at creation, and publishes
 * them together as one AlroDorInfo event. The lateinit fields are assigned in order inside the
 * coroutine, so reading them before the event is posted throws.
 */
package app.alrodor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.DevicesRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch

class AlroDorViewModel(
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    private val devicesRepository: DevicesRepository,
state: SavedStateHandle
): BaseViewModel() {

    /**
     * Both keys must be present in the saved state, or construction throws.
     */
    val id = state.get<Long>("id")!!
    val serverId = state.get<Long>("serverId")!!

    val resultLiveData = MutableLiveData<Event<AlroDorInfo>>()
    lateinit var receiptContainer: ReceiptContainerEntity
    lateinit var organization: OrganizationEntity
    lateinit var printers: List<PrinterSettingEntity>

    val result: MutableLiveData<Event<AlroDorInfo>> = resultLiveData

    init {
        viewModelScope.launch {
            // When id is 0 the receipt is loaded by serverId; otherwise the DAO finds it by id. A
            // null result from either throws.
            val entity = if (id == 0L) {
                receiptsRepository.loadReceiptById(serverId)!!
            } else {
                receiptsRepository.receiptDao.findById(id)!!
            }
            receiptContainer = entity
            organization = organizationRepository.fetchOrganization(receiptContainer.organizationId)
            // Printers come from the user's current organization, which must be non-null, not from
            // the receipt's organizationId.
            printers = devicesRepository.getPrinters(userContext.currentOrganization!!)
            resultLiveData.postValue(Event(AlroDorInfo(organization, receiptContainer, printers)))
        }
    }
}
