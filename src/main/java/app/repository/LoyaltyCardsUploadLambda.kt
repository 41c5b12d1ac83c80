/*
 * Uploads a batch of loyalty cards for one shop in a single create-or-update request, and the
 * response carries only a status with no body.
 */
package app.repository

import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import retrofit2.Response

internal class LoyaltyCardsUploadLambda(private val repository: LoyaltyRepository,
                                        private val shopId: String,
                                        private val cards: List<LoyaltyCardContainer>) {
    suspend operator fun invoke(): Response<Void> =
            repository.api.createOrUpdateLoyaltyCards(shopId, cards).await()
}
