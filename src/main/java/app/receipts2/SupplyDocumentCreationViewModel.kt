/*
 * Loads the supply document being edited and fills the form state with its number, date, receiver
 * and sender. It also fills the list of the user's other trade objects.
 */
package app.receipts2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import kotlinx.coroutines.launch
import java.util.Calendar

class SupplyDocumentCreationViewModel(val userContext: UserContext, val organizationRepository: OrganizationRepository, val tradeObjectRepository: EvneVexRepository, val accountingDocumentsRepository: AccountingDocumentsRepository, state: SavedStateHandle) : BaseViewModel() {

    /**
     * Required; a missing "create" entry throws here.
     */
    val create = state.get<Boolean>("create")!!

    /**
     * Must be numeric when present, since the loader calls toLong on it.
     */
    val documentId = state.get<String>("documentId")

    var receiverId: String? = null

    var documentEntity: DocumentEntity? = null

    var otherBelroRex: List<EvneVexEntity>? = null

    val viewState = ReceiptFormState()

    val loadingLiveData = MutableLiveData<Event<Boolean>>()

    val loadingEvent = loadingLiveData

    val saveResultLiveData = MutableLiveData<Event<SupplyDocumentWrapper>>()

    val currentDay: Int
    val currentMonth: Int
    val currentYear: Int

    /**
     * Init blocks run in order, so today's date is set before loading starts. Calendar.MONTH is
     * zero-based: January gives 0.
     */
    init {
        val calendar = Calendar.getInstance()
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        currentMonth = calendar[Calendar.MONTH]
        currentYear = calendar[Calendar.YEAR]
    }

    init {
        viewModelScope.launch {
            // With no documentId, documentEntity stays null and the number, date and receiver
            // steps are skipped. Only the sender and the other-objects list are filled.
            if (!documentId.isNullOrEmpty()) {
                documentEntity = accountingDocumentsRepository.documentDao2.getById(documentId.toLong())
            }


            if (documentEntity?.documentNumber.isNullOrEmpty().not()) {
                val number = documentEntity!!.documentNumber!!
                viewState.setDocumentNumber(number)
            }

            documentEntity?.documentDate?.let {
                viewState.documentDate = it
                viewState.notifyPropertyChanged(BR.documentDate)
            }


            // This one query serves both the receiver lookup and the other-objects list.
            val allObjects = organizationRepository.tradeObjectRepository.findBelroRexByUser(userContext.userId!!, userContext.requiredOrgId())


            if (!documentEntity?.receiverEvneVexId.isNullOrEmpty()) {
                // If no object matches the stored id, the receiver name and receiverId both become
                // null.
                val obj = allObjects.firstOrNull { it.id == documentEntity?.receiverEvneVexId }
                viewState.setReceiverName(obj?.name)
                receiverId = obj?.id
            }


            val tradeObjectEntity =
                organizationRepository.tradeObjectRepository.findTradeObjectById(userContext.requiredToId())

            viewState.setSenderName(tradeObjectEntity?.name)

            // Excludes the sender. For ids [A, B, C] with current id B, this leaves [A, C].
            otherBelroRex = allObjects.filter { it.id != userContext.requiredToId() }

            // Names are published only when at least one other object exists.
            if (otherBelroRex.isNullOrEmpty().not()) {
                val listOfOther = otherBelroRex!!.map { it.name }.toMutableList()
                viewState.evneVexNames = listOfOther
                viewState.notifyPropertyChanged(178)
            }

        }
    }
}
