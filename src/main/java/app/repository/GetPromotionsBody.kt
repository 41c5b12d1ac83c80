/*
 * Bundles the id list with the repository, so invoking it awaits the promotions API call and
 * returns the raw Retrofit response.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import retrofit2.Response

class GetPromotionsBody(
    private val repository: OrganizationPromotionsRepository,
    private val ids: List<Long>,
) {
    suspend operator fun invoke(): Response<List<Promotion>> = repository
        .api
        .getPromotions(ids)
        .await()
}
