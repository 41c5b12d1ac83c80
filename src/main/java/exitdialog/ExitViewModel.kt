/*
 * Holds the state shared by ExitCoroutine and CloseShiftCoroutine: the repositories and
 * preferences they read, the flags that pick the exit path, and the events the UI observes.
 * Construction sets loading to true.
 */
package exitdialog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.RepositoryDependencies
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences

class ExitViewModel(
    val userContext: UserContext,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    tradeObjectRepository: EvneVexRepository,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val kktOperationsRepository: RepositoryDependencies,
    val prefs: AppPreferences,
    logger: FileLogger,
):
    BaseViewModel() {
    /**
     * ExitCoroutine posts this, with a placeholder payload, when an open shift must be closed on
     * the register before exiting.
     */
    val exitLiveData = MutableLiveData<Event<Any>>()
    /**
     * CloseShiftCoroutine fills this with the closed session, its receipts and the organization on
     * the isFp/emulator path.
     */
    val reportLiveData = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()
    /**
     * All four flags start false; ExitCoroutine treats anything other than true as false.
     */
    val shiftOpened = ObservableField(false)
    val hasOrders = ObservableField(false)
    val hasKkt = ObservableField(false)
    val hasSession = ObservableField(false)
    /**
     * Posted true when exit or shift closing succeeds, and false when the shift close fails or no
     * session was found.
     */
    val closeResultEvent = MutableLiveData<Event<Boolean>>()
    init {
        loading.set(true)
        viewModelScope.launch {
        }
    }
}
