/*
 * Loads three dashboards from the repository once, when the view model is created. Their payment
 * totals, margins, receipt counts and average receipt amounts are copied into three StatsHolder
 * objects that the view reads. Loading runs in viewModelScope, so the holders keep their initial
 * values until it finishes, and only then does state become ReadyState. applySelection restyles
 * four cell layouts passed in by the view and records the cells' text colours in selectionState.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import app.base.BaseViewModel
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboard
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import app.repository.EdoRepository
import statistics.SelectionState
import statistics.StatsHolder
import app.util.AppSettings as DimensionUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal

class DashBoardViewModel(
    private val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    val edoRepository: EdoRepository
) : BaseViewModel() {
    val state = MutableLiveData<UiState>()
    private var dashboard: PremiumDashboard? = null
    val revenueStats = StatsHolder(0)
    val receiptsStats = StatsHolder(0)
    val averageReceiptStats = StatsHolder(0)
    var selected = false
    val selectionState = SelectionState()

    /**
     * These pixel paddings are worked out once from the context and reapplied after every
     * background change in applySelection. Setting a background drawable can replace a view's
     * padding with the drawable's own.
     */
    private val verticalPadding: Int = DimensionUtils.dpToPx(8, context)
    private val horizontalPadding: Int = DimensionUtils.dpToPx(10, context)

    init {
        // Loads the dashboards of the compared periods and fills the statistics
        viewModelScope.launch {
            // Suspends until the repository returns. If the call throws, the lines below do not
            // run, so the holders and state stay as they were.
            val dashboards = edoRepository.loadDashboards(context)
            dashboard = dashboards.first
            updateStatistics(dashboards.first, dashboards.second, dashboards.third)
        }
    }

    /**
     * The triple's first, second and third dashboards arrive as dashboard, previousDashboard and
     * currentDashboard. They fill each holder's after, previous and current slots respectively.
     */
    private fun updateStatistics(
        dashboard: PremiumDashboard,
        previousDashboard: PremiumDashboard,
        currentDashboard: PremiumDashboard
    ) {
        revenueStats.apply {
            // Revenue is the only holder with a second figure: its main slots get the payments
            // total and its checksum slots get the margin amount.
            val currentRevenue = PriceFormat.formatIntValue(currentDashboard.paymentsTotal())
            val currentMarge = PriceFormat.formatIntValue(currentDashboard.report?.margeAmount)
            val previousRevenue = PriceFormat.formatIntValue(previousDashboard.paymentsTotal())
            val previousMarge = PriceFormat.formatIntValue(previousDashboard.report?.margeAmount)
            val afterRevenue = PriceFormat.formatIntValue(dashboard.paymentsTotal())
            val afterMarge = PriceFormat.formatIntValue(dashboard.report?.margeAmount)

            this.current = currentRevenue
            this.currentChecksum = currentMarge
            this.previous = previousRevenue
            this.previousChecksum = previousMarge
            this.after = afterRevenue
            this.afterChecksum = afterMarge
        }
        receiptsStats.apply {
            // A missing report or count falls back to 0. The receipts and average holders carry no
            // second figure, so their checksum slots are set to null.
            val currentCount = currentDashboard.report?.receiptsCount?.toInt() ?: 0
            val previousCount = previousDashboard.report?.receiptsCount?.toInt() ?: 0
            val afterCount = dashboard.report?.receiptsCount?.toInt() ?: 0

            current = currentCount
            currentChecksum = null
            previous = previousCount
            previousChecksum = null
            after = afterCount
            afterChecksum = null
        }
        averageReceiptStats.apply {
            // A missing average becomes BigDecimal.ZERO before formatting, so these slots always
            // receive a formatted zero rather than null.
            val currentCount = currentDashboard.report?.averageReceiptAmount ?: BigDecimal.ZERO
            val previousCount = previousDashboard.report?.averageReceiptAmount ?: BigDecimal.ZERO
            val afterCount = dashboard.report?.averageReceiptAmount ?: BigDecimal.ZERO

            current = PriceFormat.formatIntValue(currentCount)
            currentChecksum = null
            previous = PriceFormat.formatIntValue(previousCount)
            previousChecksum = null
            after = PriceFormat.formatIntValue(afterCount)
            afterChecksum = null
        }
        // This only moves state out of null. A state the view has already set is kept. Because
        // postValue is applied later on the main thread, the check sees only values already
        // delivered.
        if (state.value == null) {
            state.postValue(UiState.ReadyState.instance)
        }
    }

    // Sum of the cash and cashless payments; null when the dashboard has no payment statistics
    private fun PremiumDashboard.paymentsTotal(): BigDecimal? =
        paymentStatistics
            ?.filter {
                // Only entries whose paymentType exactly equals one of these two literals are
                // summed. If none match, the sum is zero, while a null paymentStatistics yields
                // null.
                it.paymentType == "\u0411\u0435\u0437\u043d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438" ||
                    it.paymentType == "\u041d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438"
            }
            ?.sumOf { it.amount }

    /**
     * Selects the revenue cell and deselects the receipts and average cells. Text colours act as
     * the selection flags. Revenue is restyled only while its text is colorText, and the other two
     * only while theirs is white, so repeated calls change nothing further.
     */
    fun applySelection(
        revenueRoot: ConstraintLayout,
        marginRoot: ConstraintLayout,
        receiptsRoot: ConstraintLayout,
        averageReceiptRoot: ConstraintLayout
    ) {
        state.postValue(UiState.ReadyState.instance)
        if (selectionState.revenueTextColor == R.color.colorText) {
            selectionState.revenueTextColor = R.color.white
            // Observers bound to selectionState are notified by the numeric id of the changed
            // property.
            selectionState.notifyPropertyChanged(383)

            revenueRoot.apply {
                background = ContextCompat.getDrawable(
                    this@DashBoardViewModel.context,
                    R.drawable.cell_12dp_accent_bg
                )
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
            // The margin cell gets the selected look under the same condition as revenue, using
            // its own drawable.
            marginRoot.apply {
                background = ContextCompat.getDrawable(
                    this@DashBoardViewModel.context,
                    R.drawable.cell_12dp_edo_selected_bg
                )
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }
        if (selectionState.receiptsTextColor == R.color.white) {
            selectionState.receiptsTextColor = R.color.colorText
            selectionState.notifyPropertyChanged(362)

            receiptsRoot.apply {
                background = ContextCompat.getDrawable(
                    this@DashBoardViewModel.context,
                    R.drawable.cell_12dp_border_edo_unselected_bg
                )
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }
        if (selectionState.averageReceiptTextColor == R.color.white) {
            selectionState.averageReceiptTextColor = R.color.colorText
            selectionState.notifyPropertyChanged(47)

            averageReceiptRoot.apply {
                background = ContextCompat.getDrawable(
                    this@DashBoardViewModel.context,
                    R.drawable.cell_12dp_border_edo_unselected_bg
                )
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }
    }

    /**
     * Each state exposes one shared instance, which is what this class posts.
     */
    sealed class UiState {
        class LoadingState : UiState() {
            companion object {
                val instance = LoadingState()
            }
        }

        class EmptyState : UiState() {
            companion object {
                val instance = EmptyState()
            }
        }

        class ReadyState : UiState() {
            companion object {
                val instance = ReadyState()
            }
        }
    }
}
