/*
 * Prepares the form for creating or editing a displacement document that moves goods from the
 * user's current trade object to another one. Today's date is captured synchronously at
 * construction. The rest is filled in by one coroutine: it loads the existing document when an id
 * is given, copies its number and date into the form, and fetches the candidate trade objects for
 * the user's purchase type. It then resolves the destination and source names. It stores the
 * candidate list in belroRex, whose order matches the names list in the form, so a selected index
 * maps back to an entity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import app.repository.AccountingDocumentsRepository
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.launch
import forms.DocumentForm
import navigation.NavigationTarget
import java.util.Calendar

class DisplacementDocumentCreationViewModel(
    val userContext: UserContext,
    val organizationRepository: OrganizationRepository,
    val tradeObjectRepository: EvneVexRepository,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
): BaseViewModel() {

    var belroRex: List<EvneVexEntity>? = null
    var selectedTradeObjectId: String? = null
    var document: DisplacementDocumentEntity? = null
    /**
     * The "create" flag must be present in the saved state, or construction throws.
     */
    val isCreate = state.get<Boolean>("create")!!
    /**
     * May be null or empty; then no document is loaded, and every later step that reads document
     * skips itself through the safe calls.
     */
    val documentId = state.get<String>("documentId")
    private val documentForm = DocumentForm()
    private val mutableSaveState = MutableLiveData<Event<Boolean>>()
    val saveState: LiveData<Event<Boolean>> = mutableSaveState
    private val navigationEvents = MutableLiveData<Event<NavigationTarget>>()

    val day: Int
    val month: Int
    val year: Int

    init {
        val calendar = Calendar.getInstance()
        day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, so January is stored as 0.
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)

        viewModelScope.launch {

            if (!documentId.isNullOrEmpty()) {
                // toLong throws NumberFormatException if the saved id is not a decimal number.
                document = accountingDocumentsRepository.displacementDocumentDao.getById(documentId.toLong())
            }

            if (!document?.documentNumber.isNullOrEmpty()) {
                documentForm.setDocumentNumber(document!!.documentNumber)
            }

            if (document?.documentDate != null) {
                documentForm.documentDate = document!!.documentDate
            }

            val purchaseType = PurchaseOrderUtils.getPurchaseType(userContext)
            val evneVexIdFrom = userContext.requiredToId()
            val allBelroRex = organizationRepository.tradeObjectDao.getBelroRex(purchaseType, evneVexIdFrom)

            // The destination is looked up in the unfiltered list; if no entry matches, both the
            // form name and selectedTradeObjectId become null.
            if (!document?.evneVexIdTo.isNullOrEmpty()) {
                val selectedTradeObjectTo = allBelroRex.find { it.id == document?.evneVexIdTo };
                documentForm.setEvneVexToName(selectedTradeObjectTo?.name)
                selectedTradeObjectId = selectedTradeObjectTo?.id
            }

            // The same requiredToId value identifies the source for both the candidate query and
            // this name lookup.
            val tradeObjectFrom = tradeObjectRepository.getById(userContext.requiredToId())?.name
            documentForm.setEvneVexName(tradeObjectFrom)

            // The source trade object is removed so it cannot be chosen as its own destination;
            // belroRex and the names list stay in the same order, so a name's index selects
            // its entity.
            val filteredBelroRex = allBelroRex
                    .filter { it.id != userContext.requiredToId() }

            belroRex = filteredBelroRex

            // With no remaining candidates, the form keeps whatever names list it already had.
            if (filteredBelroRex.isNotEmpty()) {
                documentForm.evneVexNames = filteredBelroRex.map(EvneVexEntity::name).toMutableList()
            }
        }
    }

}
