/*
 * Loads the data that a supply-document creation dialog shows and pushes it into a
 * SupplyDocumentCreationState for data binding. One coroutine, started at construction, first
 * reads an existing document when an id is given. It copies that document's number, date and
 * receiver into the state. It then fetches the organization's trade objects and the sender, and
 * offers every object except the sender as a receiver. The current calendar date is captured once,
 * at construction.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import app.repository.AccountingDocumentsRepository
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import utils.getOrganizationId
import kotlinx.coroutines.launch
import supplycreation.SupplyDocumentCreationState
import java.util.Calendar

class SupplyDocumentCreationViewModel(
    val userContext: UserContext,
    val organizationRepository: OrganizationRepository,
    val tradeObjectRepository: EvneVexRepository,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * The saved state must hold "create"; without it the !! throws and the view model cannot be
     * built.
     */
    val isCreate = state.get<Boolean>("create")!!

    /**
     * When this is null or empty, no document is read, so the state keeps its defaults for number,
     * date and receiver.
     */
    val documentId = state.get<String?>("documentId")

    var document: DocumentEntity? = null

    var belroRex: List<EvneVexEntity>? = null

    /**
     * Set only from a loaded document's receiver, and it stays null when that receiver id is not
     * in the fetched list.
     */
    var selectedTradeObjectId: String? = null

    val creationState = SupplyDocumentCreationState()

    val saveEvent = MutableLiveData<Event<Boolean>>()
    val saveEventView: LiveData<Event<Boolean>> = saveEvent

    val documentEvent = MutableLiveData<Event<SupplyDocumentWrapper>>()

    /**
     * Today's date as Calendar gives it; month is zero-based, so March gives 2.
     */
    val day: Int
    val month: Int
    val year: Int

    init {
        val cal = Calendar.getInstance()
        day = cal[Calendar.DAY_OF_MONTH]
        month = cal[Calendar.MONTH]
        year = cal[Calendar.YEAR]

        // Every step below runs after the constructor returns, so document, belroRex and
        // selectedTradeObjectId stay null until this coroutine has finished.
        viewModelScope.launch {
            if (!documentId.isNullOrEmpty()) {
                // documentId must parse as a Long. A null result from the repository skips every
                // document-dependent step below.
                document = accountingDocumentsRepository.getDocumentById(
                    documentId.toLong()
                )
            }

            if (document?.documentNumber?.isNotEmpty() == true) {
                creationState.setDocumentNumber(document!!.documentNumber)
            }
            if (document?.documentDate != null) {
                creationState.documentDate = document!!.documentDate!!
                //Уведомляем привязку об изменении даты
                creationState.notifyPropertyChanged(148)
            }

            //Получаем трейд объекты
            val receiverObjectList =
                organizationRepository.orgBelroRex.getBelroRex(
                    getOrganizationId(userContext),
                    userContext.requiredOrgId()
                )

            //Установка заранее загруженного объекта
            if (document?.receiverEvneVexId?.isNotEmpty() == true) {
                // Matching is by id; if nothing matches, both setReceiverName and
                // selectedTradeObjectId get null.
                val receiverObj = receiverObjectList
                    .firstOrNull { it.id == document?.receiverEvneVexId }
                creationState.setReceiverName(receiverObj?.name)
                selectedTradeObjectId = receiverObj?.id
            }
            //Получаем отправителя
            val senderObj = tradeObjectRepository.getEvneVex(
                userContext.requiredToId()
            )
            // A missing sender passes null as the name.
            creationState.setSenderName(senderObj?.name)


            //Возможные получатели
            belroRex = receiverObjectList.filter { it.id != userContext.requiredToId() }

            // On an empty receiver list evneVexNames keeps its previous value and no change is
            // signalled.
            if (belroRex?.isNotEmpty() == true) {
                // Names keep the receiver order, so index i of evneVexNames matches belroRex[i];
                // for example, objects A (the sender), B and C give the names [B, C].
                creationState.evneVexNames = belroRex!!.map { it.name }.toMutableList()
                //Уведомляем привязку об изменении списка имён
                creationState.notifyPropertyChanged(143)
            }
        }
    }
}
