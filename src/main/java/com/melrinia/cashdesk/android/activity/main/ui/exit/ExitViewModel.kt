/*
 * Holds the state of an exit screen: one-shot result and shift-document events, four observable
 * flags that all start false, and the repositories, user context and preferences it was given. The
 * trade object repository and the logger are accepted but not kept as properties.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit

import app.base.BaseViewModel
import app.base.Event
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository as TradeObjectRepository
import app.util.AppSettings as DimensionUtils
import kotlinx.coroutines.launch
import app.common.log.FileLogger

class ExitViewModel(
  val userContext: UserContext,
  val receiptSessionsRepository: ReceiptSessionsRepository,
  tradeObjectRepository: TradeObjectRepository,
  val receiptsRepository: ReceiptsRepository,
  val organizationRepository: OrganizationRepository,
  val onlineOrdersRepository: OnlineOrdersRepository,
  val prefs: AppPreferences,
  logger: FileLogger
) : BaseViewModel() {

  val resultEvent = MutableLiveData<Event<Any>>()

  val reportsEvent = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

  val isLoading = ObservableField(false)
  val isBusy = ObservableField(false)

  val isVisible = ObservableField(false)
  val isEnabled = ObservableField(false)

  init {
    // The coroutine runs on viewModelScope, so it is cancelled when the view model is cleared; its
    // body only refers to the DimensionUtils alias.
    viewModelScope.launch { DimensionUtils }
  }
}
