/*
 * Backs the receipt search for a period: it takes the keyword from saved state and exposes
 * ReceiptsSearchState together with LiveData channels for found receipts and loading events. On
 * creation it starts a coroutine that looks up the latest receipt session for the current trade
 * object and device. If one is found, it puts that session's internal session number into the
 * search text. The date click actions write into the same searchParams.
 */
package app.ui.period

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.ReceiptSessionDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class FormState @Inject constructor(
    private val receiptRepository: ReceiptSessionDao,
    private val userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {

    internal var receiptSession: ReceiptSessionEntity? = null

    /**
     * Read from the saved state key "keyWord", so it is null when that argument was not supplied.
     */
    val keyWord = state.get<String>("keyWord")
    val receipts = MutableLiveData<Event<FoundReceipts>>()
    val searchParams = ReceiptsSearchState()

    private val loadingState = MutableLiveData<Event<Boolean>>()
    val loadingEvents: LiveData<Event<Boolean>> = loadingState

    init {
        val c = Calendar.getInstance()
        val todayDay = c[Calendar.DAY_OF_MONTH]
        val todayMonth = c[Calendar.MONTH]
        val todayYear = c[Calendar.YEAR]

        // Prefill the search text with the internal session of the latest receipt session
        viewModelScope.launch {
            // With no current trade object the lookup is skipped, receiptSession stays null and
            // the search text is left as it was.
            userContext.currentTradeOject?.let {
                receiptSession = receiptRepository.findLatestByTradeObject(it, userContext.deviceIdentifier)
            }

            // This runs in the same coroutine after the suspending lookup, so it sees the stored
            // result.
            receiptSession?.let {
                searchParams.setSearchText(it.internalSession.toString())
            }
        }
    }
}
