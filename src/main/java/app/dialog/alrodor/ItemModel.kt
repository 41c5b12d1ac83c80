/*
 * Loads the receipt, its organization and the printers of the current organization, then publishes
 * them together once as an event for the slip dialog. Construction reads two ids from the saved
 * state, and the init coroutine fills the lateinit fields in order before posting a single
 * AlroDorSlipInfo. Because dataState and slipInfo refer to the same LiveData, observers of either
 * receive it.
 */
package app.dialog.alrodor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.alrodor.AlroDorSlipInfo
import app.repository.DevicesRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch

class ItemModel(
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    private val devicesRepository: DevicesRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Both keys must be present in the saved state, or construction fails on the non-null
     * assertion; any Number is accepted and widened to Long.
     */
    private val receiptId = state.get<Number>("id")!!.toLong()
    private val createCopiesFor = state.get<Number>("serverId")!!.toLong()
    /**
     * Assigned only inside the init coroutine, so reading these fields before the event is posted
     * throws.
     */
    private lateinit var receiptContainer: ReceiptContainerEntity
    private lateinit var organization: OrganizationEntity

    @JvmField
    val dataState = MutableLiveData<Event<AlroDorSlipInfo>>()
    private lateinit var printers: List<PrinterSettingEntity>

    @JvmField
    val slipInfo: MutableLiveData<Event<AlroDorSlipInfo>> = dataState

    init {
        viewModelScope.launch {
            // A receipt without a local id is loaded through the server id
            receiptContainer = if (receiptId == 0L) {
                receiptsRepository.loadReceiptById(createCopiesFor)!!
            } else {
                receiptsRepository.receiptDao.findById(receiptId)!!
            }
            // The organization follows the receipt, whereas the printers below follow the user
            // context's current organization.
            organization = organizationRepository.fetchOrganization(receiptContainer.organizationId)
            printers = devicesRepository.getPrinters(userContext.currentOrganization!!)

            dataState.postValue(
                Event(
                    AlroDorSlipInfo(
                        organization,
                        receiptContainer,
                        printers
                    )
                )
            )
        }
    }
}
