/*
 * Prepares the form for creating or editing a displacement document, filling a
 * DisplacementFormState from saved arguments and repositories. Construction reads the create flag
 * and an optional document id, records today's day, zero-based month and year, and launches a
 * coroutine in viewModelScope. That coroutine loads any stored document, copies its number, date
 * and destination into the form, sets the description from the current trade object, and lists the
 * user's other trade objects as choices. The document, belroRex and selectedTradeObjectId fields
 * may stay null.
 */
package app.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import kotlinx.coroutines.launch
import model.DataWrapper
import java.util.Calendar

class DisplacementCreationViewModel(
    val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val tradeObjectRepository: EvneVexRepository,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    var belroRex: List<EvneVexEntity>? = null
    var selectedTradeObjectId: String? = null

    var document: DisplacementDocumentEntity? = null

    /**
     * The create argument is required; if it is absent from the saved state, the !! throws while
     * the view model is built.
     */
    val isCreate: Boolean = savedStateHandle.get<Boolean?>("create")!!
    private val documentId: String? = savedStateHandle.get<String?>("documentId")

    val formState = DisplacementFormState()

    private val _loadingState = MutableLiveData<Event<Boolean>>()
    val loadingState: MutableLiveData<Event<Boolean>> = _loadingState

    val resultState = MutableLiveData<Event<DataWrapper>>()

    val day: Int
    val month: Int
    val year: Int

    init {
        val calendar: Calendar = Calendar.getInstance()
        day = calendar.get(Calendar.DAY_OF_MONTH)
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)

        viewModelScope.launch {
            // An empty or missing id leaves document null, which is the create case, and a
            // non-numeric id makes toLong throw inside the coroutine.
            if (!documentId.isNullOrEmpty()) {
                document = accountingDocumentsRepository.displacementDocumentDao.getById(documentId.toLong())
            }
            if (document?.documentNumber.isNullOrEmpty().not()) {
                formState.setTitle(document!!.documentNumber)
            }
            if (document?.documentDate != null) {
                formState.createdAt = document!!.documentDate
                formState.notifyPropertyChanged(183)
            }

            val userId = userContext.requiredUserId()
            val orgId = userContext.requiredOrgId()
            val belroRex =
                organizationRepository.tradeObjectRepository.findBelroRexByUser(userId, orgId)
            if (document?.evneVexIdTo.isNullOrEmpty().not()) {
                // The destination is looked up in the unfiltered list, so it is still found when
                // it is the current trade object; if no entry matches, the comment and
                // selectedTradeObjectId both become null.
                val evneVex = belroRex.find { it.id == document?.evneVexIdTo }
                formState.setComment(evneVex?.name)
                selectedTradeObjectId = evneVex?.id
            }
            val tradeObjectFrom = organizationRepository.tradeObjectRepository.findTradeObjectById(userContext.requiredToId())
            formState.setDescription(tradeObjectFrom?.name)

            // The current trade object is removed from the choices, so the list index of a picked
            // name matches belroRex, not the unfiltered list.
            belroRex
                .filter { it.id != userContext.requiredToId() }
                .let {
                    this@DisplacementCreationViewModel.belroRex = it

                    // With no other trade objects, items keep their earlier value and no change is
                    // notified, although belroRex is still replaced by the empty list.
                    if (it.isNotEmpty()) {
                        formState.items = it
                            .map { item -> item.name }
                            .toMutableList()

                        formState.notifyPropertyChanged(178)
                    }
                }
        }
    }
}
