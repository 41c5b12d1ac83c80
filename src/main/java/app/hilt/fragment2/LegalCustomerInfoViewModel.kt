/*
 * Holds the state for editing a legal customer's details tied to a receipt. It reads receiptId,
 * ffdVersion and receiptType from the saved state, seeds a form with starting values, and launches
 * loadData in viewModelScope as soon as it is constructed.
 */
package app.hilt.fragment2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences

class LegalCustomerInfoViewModel(
    val context: Context,
    state: SavedStateHandle,
    val organizationRepository: OrganizationRepository,
    val receiptsRepository: ReceiptsRepository,
    val prefs: AppPreferences,
    val userContext: UserContext,
) : BaseViewModel() {

    val receiptId: Long? = state.get("receiptId")
    val ffdVersion: String? = state.get("ffdVersion")
    /**
     * A missing receiptType falls back to SALE.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /**
     * The phone field starts as the "+7" prefix, and every other text and error field starts
     * empty.
     */
    val form = LegalCustomerFields().apply {
        phone = "+7"
        phoneError = ""
        inn = ""
        innError = ""
        name = ""
        addressHint = ""
        physicalAddress = ""
        email = ""
        emailError = ""
    }

    val saveResult = MutableLiveData<Event<Boolean>>()
    /**
     * This is the same object as saveResult, so a value posted through either name reaches
     * observers of both.
     */
    val saveStatus = saveResult
    val receiptLiveData = MutableLiveData<ReceiptContainerEntity?>()

    init {
        // loadData runs asynchronously, so observers may first see the seeded form values.
        viewModelScope.launch { loadData() }
    }
}
