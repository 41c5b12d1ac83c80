/*
 * Drives the cash entry or payout form held in an IntroductionPaymentData. A required
 * "isEntryCash" flag from saved state decides, in a coroutine started at construction, whether the
 * form opens on the ENTRY or the PAY type. addAmount lets quick-amount actions add a whole number
 * to the amount text and then tells binding to refresh. The repositories and the two LiveData
 * events are kept as public fields for other users.
 */
package app.payments.intro

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.RepositoryDependencies
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal

class IntroductionPaymentViewModel(
    val context: Context,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    tradeObjectRepository: EvneVexRepository,
    val organizationRepository: OrganizationRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val kktOperationsRepository: RepositoryDependencies,
    state: SavedStateHandle
): BaseViewModel() {

    /**
     * The flag must be in the saved state: when it is absent, !! throws and the view model cannot
     * be built.
     */
    private val entryCash = state.get<Boolean>("isEntryCash")!!

    val paymentData = IntroductionPaymentData()
    val resultEvent = MutableLiveData<Event<Any>>()
    val navigationEvent = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

    init {
        viewModelScope.launch {
            if (entryCash) {
                paymentData.selectedType = PayCashType.ENTRY.description
            } else {
                paymentData.selectedType = PayCashType.PAY.description
            }
        }
    }

    /**
     * An empty total counts as zero, so the first call starts from 0 plus sum.
     */
    fun addAmount(sum: Int) {
        var defaultSum = BigDecimal.ZERO
        if (paymentData.total.isNotEmpty())
            // BigDecimal throws NumberFormatException when the text is not a plain decimal, for
            // example "1,5" typed with a comma.
            defaultSum = BigDecimal(paymentData.total)
        paymentData.total = MathUtils.sum(defaultSum, BigDecimal.valueOf(sum.toLong())).toString()
        paymentData.notifyPropertyChanged(583)
    }
}
