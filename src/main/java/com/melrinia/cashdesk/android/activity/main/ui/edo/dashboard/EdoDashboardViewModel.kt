/*
 * Loads today's dashboard figures, plus the same span of time one day and one week earlier, and
 * writes them as formatted values into three DashboardChartData cards. It also sets the texts of a
 * ChartLabelsState and a uiState LiveData. Loading runs in viewModelScope at construction and on
 * each refresh. loadDashboard fetches the three dashboards one after another, then updateCards
 * fills the cards and posts LoadedState, and then the highlight texts are read from today's card
 * values. updateCardBackgrounds restyles four layout roots by checking and flipping colors held in
 * highlightState.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.hilt.fragment.DashboardChartData
import app.hilt.fragment.ChartLabelsState
import app.repository.EdoRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.report.PaymentStatistic
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboard
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal
import java.util.Calendar
import app.base.Event
import kotlinx.coroutines.launch

class EdoDashboardViewModel(
    val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    val edoRepository: EdoRepository
) : BaseViewModel() {
    var expanded: Boolean = false
    /**
     * Starts with no value, so the first successful load always passes the LoadedState check in
     * updateCards and posts.
     */
    val uiState: MutableLiveData<DashboardState> = MutableLiveData()


    /**
     * Each card holds a first and a second value for week ago, yesterday and today. Only the
     * revenue card fills the second slot, with margeAmount; the other two cards set it to null.
     */
    val revenueCard = DashboardChartData(0)
    val receiptsCard = DashboardChartData(0)
    val averageReceiptCard = DashboardChartData(0)

    val highlightState: ChartLabelsState = ChartLabelsState()

    /**
     * Holds today's dashboard after a successful load. It stays null before then, and it keeps the
     * previous result when a later load fails.
     */
    var premiumDashboard: PremiumDashboard? = null

    /**
     * Converted from dp once, at construction. updateCardBackgrounds reapplies these to every side
     * of each restyled root.
     */
    val verticalPadding =
            AppSettings.dpToPx(8, context)
    val horizontalPadding = AppSettings.dpToPx(10, context)


    /**
     * Loading starts as soon as the view model exists, without waiting for a view or a refresh
     * call.
     */
    init {
        viewModelScope.launch {
            loadDashboard()
        }
    }

    private fun updateCards(
        todayDashboard: PremiumDashboard,
        yesterdayDashboard: PremiumDashboard,
        weekAgoDashboard: PremiumDashboard
    ) {
        // Sums only non-cash and cash payments
        fun List<PaymentStatistic>?.getPaymentSum(): BigDecimal? {
            // A null list yields null rather than zero, so missing statistics stay distinct from a
            // list with no matching payments.
            if (this == null) return null

            var sum = BigDecimal.valueOf(0L)
            // Only the two exact paymentType strings count; every other type is skipped. For
            // example, matching amounts of 100 and 50 plus one other type of 30 give 150.
            filter {
                it.paymentType == "\u0411\u0435\u0437\u043d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438" ||
                        it.paymentType == "\u041d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438"
            }
                    .forEach {
                        sum = sum.add(it.amount)
                    }
            return sum
        }

        revenueCard.run {
            weekAgoFirst = PriceFormat.formatIntValue(weekAgoDashboard.paymentStatistics.getPaymentSum())
            weekAgoSecond = PriceFormat.formatIntValue(weekAgoDashboard.report?.margeAmount)
            yesterdayFirst = PriceFormat.formatIntValue(yesterdayDashboard.paymentStatistics.getPaymentSum())
            yesterdaySecond = PriceFormat.formatIntValue(yesterdayDashboard.report?.margeAmount)
            todayFirst = PriceFormat.formatIntValue(todayDashboard.paymentStatistics.getPaymentSum())
            todaySecond = PriceFormat.formatIntValue(todayDashboard.report?.margeAmount)
        }

        receiptsCard.run {
            // A missing report or count gives 0 here, not null, unlike the revenue values.
            weekAgoFirst = weekAgoDashboard.report?.receiptsCount?.toInt() ?: 0
            weekAgoSecond = null
            yesterdayFirst = yesterdayDashboard.report?.receiptsCount?.toInt() ?: 0
            yesterdaySecond = null
            todayFirst = todayDashboard.report?.receiptsCount?.toInt() ?: 0
            todaySecond = null
        }

        averageReceiptCard.run {
            // A missing average falls back to BigDecimal.ZERO before formatting, so the formatter
            // always gets a number here.
            weekAgoFirst =
                    PriceFormat.formatIntValue(weekAgoDashboard.report?.averageReceiptAmount
                            ?: BigDecimal.ZERO)
            weekAgoSecond = null
            yesterdayFirst =
                    PriceFormat.formatIntValue(yesterdayDashboard.report?.averageReceiptAmount
                            ?: BigDecimal.ZERO)
            yesterdaySecond = null
            todayFirst =
                    PriceFormat.formatIntValue(todayDashboard.report?.averageReceiptAmount
                            ?: BigDecimal.ZERO)
            todaySecond = null
        }
        // Loaded is posted only when the state is not already Loaded, so refreshes that keep it
        // loaded do not notify uiState observers again.
        if (uiState.value != DashboardState.LoadedState) uiState.postValue(DashboardState.LoadedState)
    }

    fun updateCardBackgrounds(
        revenueRoot: ConstraintLayout,
        marginRoot: ConstraintLayout,
        receiptsRoot: ConstraintLayout,
        averageReceiptRoot: ConstraintLayout
    ) {
        uiState.postValue(DashboardState.LoadedState)
        // The revenue and margin roots get their selected backgrounds only while backgroundColor
        // is colorText. Setting it to white right after means a repeat call skips this block
        // unless something resets the color.
        if (this.highlightState.backgroundColor == R.color.colorText) {
            this.highlightState.backgroundColor = R.color.white
            this.highlightState.notifyPropertyChanged(474)

            revenueRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.cell_12dp_accent_bg)
            // Padding is set again after the background change, because assigning a drawable
            // background can replace the view's padding with the drawable's own.
            revenueRoot.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            )

            marginRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.cell_12dp_edo_selected_bg)
            marginRoot.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            )
        }
        // Restyles the receipts root with the unselected border, guarded and flipped by labelColor
        // in the same way as the block above.
        if (this.highlightState.labelColor == R.color.white) {
            this.highlightState.labelColor = R.color.colorText
            this.highlightState.notifyPropertyChanged(445)

            receiptsRoot.background =
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.cell_12dp_border_edo_unselected_bg
                    )
            receiptsRoot.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            )
        }
        // Same pattern for the average receipt root, keyed on secondaryColor.
        if (this.highlightState.secondaryColor == R.color.white) {
            this.highlightState.secondaryColor = R.color.colorText
            this.highlightState.notifyPropertyChanged(55)
            averageReceiptRoot.background =
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.cell_12dp_border_edo_unselected_bg
                    )
            averageReceiptRoot.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            )
        }
    }


    /**
     * Today's dashboard from midnight until now, and the same span one day and one week earlier;
     * today's revenue, margin, receipts and average receipt are the cards' texts.
     */
    private suspend fun loadDashboard() {
        try {
            // Midnight of the current day in the device's default time zone.
            val dayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val now = System.currentTimeMillis()
            // The earlier windows are shifted by a fixed 24 hours, so all three cover spans of
            // equal length. For example, at 14:30 the yesterday window runs from 00:00 to 14:30
            // the day before.
            val day = 24 * 60 * 60 * 1000L
            // The three requests run in sequence. If any one throws, none of the cards change and
            // control goes straight to the catch block.
            val today = edoRepository.getGlobalDashboardTabsInfo2(dayStart, now)
            val yesterday = edoRepository.getGlobalDashboardTabsInfo2(dayStart - day, now - day)
            val weekAgo = edoRepository.getGlobalDashboardTabsInfo2(dayStart - 7 * day, now - 7 * day)
            premiumDashboard = today
            updateCards(today, yesterday, weekAgo)
            // These are read only after updateCards, so they show the values just loaded; a null
            // value renders as "0".
            highlightState.setTitle("${revenueCard.todayFirst ?: 0}")
            highlightState.setSubtitle("${revenueCard.todaySecond ?: 0}")
            highlightState.setLabel("${receiptsCard.todayFirst ?: 0}")
            highlightState.setUnit("${averageReceiptCard.todayFirst ?: 0}")
        } catch (e: Exception) {
            // On failure the state becomes EmptyState and an error event is always emitted, even
            // when the exception carries no message.
            uiState.postValue(DashboardState.EmptyState)
            errorMessage.postValue(Event(e.message ?: ""))
        }
    }

    /**
     * Values for uiState: updateCards posts LoadedState after a successful card update, and the
     * catch block posts EmptyState after a failed load.
     */
    sealed class DashboardState {
        object IdleState : DashboardState()
        object EmptyState : DashboardState()
        object LoadedState : DashboardState()
    }


    /**
     * Runs the same full load as init, re-fetching all three spans.
     */
    fun refresh() {
        viewModelScope.launch {
            loadDashboard()
        }
    }

    var navigationEnabled: Boolean = true

    val selectedGraph = MutableLiveData<SelectedGraph>()

    enum class SelectedGraph { Receipts, AverageReceipt }
}
