/*
 * Sends the current user's contact data, serialized to JSON, as the update body for one
 * organization promotion.
 */
package app.repository

import com.melrinia.cashdesk.android.core.toJson
import retrofit2.Response

class UpdateOrganizationPromotionLambda(
    private val repository: OrganizationPromotionsRepository,
    private val promotionId: Long,
) : suspend () -> Response<Void?> {

    override suspend fun invoke(): Response<Void?> {
        // Throws IllegalStateException before any request if the user context has no login or if
        // the JSON result is null.
        with(repository) {
            return api.updateOrganizationPromotion(
                promotionId,
                checkNotNull(
                    OrganizationPromotionsRepository.ContactData(
                        userContext.fio(),
                        checkNotNull(userContext.login),
                    ).toJson(),
                ),
            ).await()
        }
    }
}
