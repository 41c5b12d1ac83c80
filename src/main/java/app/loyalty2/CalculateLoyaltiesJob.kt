/*
 * Applies a points write-off to the online order's loyalty. It reloads the order, rebuilds its
 * applied loyalty from the view model's current cards, sets the scoring entry's scores to
 * writeOffAmount, and checks that amount against the available write-off. On success the
 * repository result goes to UpdateDiscountJob in the view model scope and applyResult fires. The
 * loading flag is raised first and cleared on both the rejection and the normal return.
 */
package app.loyalty2

import androidx.lifecycle.viewModelScope
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage as postErrorMessage
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CalculateLoyaltiesJob(
        private val viewModel: LoyaltyOnlineOrderViewModel,
        private val writeOffAmount: BigDecimal
) {
    suspend fun run() {
        viewModel.loading.set(true)

        val order = viewModel.onlineOrdersRepository.loadOrderById(viewModel.container.onlineOrder.id)
        val appliedLoyalty = viewModel.appliedLoyalty.value!!
        val appliedCards = appliedLoyalty.cards as MutableList<String>
        order.clearLoyalty()
        val loyalty = order.convertToAppliedLoyalty(appliedCards)

        var scoringKey: String? = null
        // If several loyalties are SCORING, the last one iterated wins; with none, scoringKey
        // stays null.
        appliedLoyalty.loyalties.entries.forEach { (key, loyaltyData) ->
            if (loyaltyData.type == LoyaltyV2Type.SCORING) {
                scoringKey = key
            }
        }
        var scoreCardLoyalty = appliedLoyalty.scoreCardLoyaltyMap?.get(scoringKey)
        // Mutates the shared entry inside the view model's appliedLoyalty, so the new scores
        // remain there even when the check below rejects them.
        scoreCardLoyalty?.let { it.scores = writeOffAmount }
        scoreCardLoyalty = appliedLoyalty.scoreCardLoyaltyMap?.get(scoringKey)!!
        // Rejects the request before calling the repository, clearing the loading flag.
        if (scoreCardLoyalty.availableScoresWriteOff < writeOffAmount) {
            viewModel.errorMessage.postValue(Event("Максимум можно списать ${scoreCardLoyalty.availableScoresWriteOff} баллов"))
            viewModel.loading.set(false)
            return
        }
        loyalty.scoreCardLoyaltyMap = appliedLoyalty.scoreCardLoyaltyMap
        // A null result skips the discount update and the event; errors are posted to
        // errorMessage.
        viewModel.loyaltyRepository.applyCodes(viewModel.userContext.requiredOrgId(), loyalty, { postErrorMessage(it, viewModel.errorMessage) })?.let {
            viewModel.viewModelScope.launch {
                UpdateDiscountJob(viewModel, it).run()
            }

            // just to fire event
            viewModel.applyResult.postValue(Event(Any()))
        }

        viewModel.loading.set(false)
    }
}
