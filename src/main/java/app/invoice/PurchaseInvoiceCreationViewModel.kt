/*
 * Prepares the form for creating or editing a purchase invoice. Construction reads a create flag
 * and an optional document id from saved state and records today's date. A coroutine then loads
 * the stored invoice when an id is present, loads the current organization's contractors, and
 * fills formData with the supplier names, the selected title, the number and the date.
 */
package app.invoice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.ContractorDao
import app.db.dao.PurchaseInvoiceDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.ContractorGroupType
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import kotlinx.coroutines.launch
import purchase.invoice.ContractorSelection
import java.util.Calendar

class PurchaseInvoiceCreationViewModel(val context: Context,
                                       val userContext: UserContext,
                                       val contractorRepository: ContractorDao,
                                       val purchaseInvoiceRepository: PurchaseInvoiceDao,
                                       state: SavedStateHandle) :
        BaseViewModel() {

    /**
     * Throws if the saved state has no create entry, so every navigation to this screen must
     * supply it.
     */
    val isCreate = state.get<Boolean>("create")!!

    val documentId = state.get<String>("documentId")

    var contractors : MutableList<ContractorEntity>? = null

    var purchaseInvoice : PurchaseInvoiceEntity? = null

    val formData = PurchaseInvoiceFormState()

    val loadingStateSource = MutableLiveData<Event<Boolean>>()
    val loadingState = loadingStateSource

    /**
     * These are read once at construction, and month uses Calendar numbering, so January is 0.
     */
    val dayOfMonth: Int
    val month: Int
    val year: Int

    init {
        val calendar = Calendar.getInstance()
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)
    }

    val creationResult = MutableLiveData<Event<ContractorSelection>>()

    init {
        viewModelScope.launch {
            // The invoice is loaded before the title is chosen below, because the title depends on
            // its contractor id; an id that is not numeric fails in toLong.
            if (!documentId.isNullOrEmpty()) {
                purchaseInvoice = purchaseInvoiceRepository.getById(documentId.toLong())

            }
            contractors = contractorRepository.getByOrganizationId(userContext.currentOrganization!!).toMutableList()

            // Only suppliers are listed, and a fixed entry goes in at index 0, so two suppliers
            // give three names, with the fixed entry as the default title.
            val suppliersNames = contractors!!.filter { it.info.groupTypes.contains(ContractorGroupType.SUPPLIER) }.map { it.info.shortName }.toMutableList()
            suppliersNames.add(0, "\u0411\u0435\u0437 \u043a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430")
            formData.errors = suppliersNames
            formData.notifyPropertyChanged(130)

            if (purchaseInvoice?.contractorId != null) {
                // If the invoice's contractor is not among the loaded contractors, find returns
                // null and the title becomes null.
                formData.title = contractors!!.find { it.info.id == purchaseInvoice!!.contractorId }?.info?.shortName
            } else {
                formData.title = suppliersNames[0]
            }
            if (!purchaseInvoice?.documentNumber.isNullOrEmpty()) {
                formData.number = purchaseInvoice?.documentNumber
            }
            if (purchaseInvoice?.documentDate != null) {
                formData.createdAt = purchaseInvoice!!.documentDate
                formData.notifyPropertyChanged(183)
            }
        }
    }
}
